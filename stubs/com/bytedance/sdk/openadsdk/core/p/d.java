/* Stand-in for the ad SDK's ads callback. */
package com.bytedance.sdk.openadsdk.core.p;

import com.bytedance.sdk.openadsdk.core.s.z;

import java.util.List;

public interface d {
    void a(boolean ok, List<z> ads);
}
