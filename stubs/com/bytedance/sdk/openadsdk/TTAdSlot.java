/* Stand-in for the ad SDK's ad slot: a plain holder. */
package com.bytedance.sdk.openadsdk;

public class TTAdSlot {
    public int adCount = 1;
}
