/* Stand-in for the ad SDK's ad helpers: g is the ad's type. */
package com.bytedance.sdk.openadsdk.core.z;

import com.bytedance.sdk.openadsdk.core.s.z;

public class y {
    public static int g(z ad) {
        return ad.type;
    }
}
