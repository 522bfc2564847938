/* Stand-in for the ad SDK's store of landing-page ad details, keyed by ad. */
package com.bytedance.sdk.openadsdk.core.ugeno;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public final Map<com.bytedance.sdk.openadsdk.core.ugeno.d.b_2, String> details = new HashMap<>();

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(com.bytedance.sdk.openadsdk.core.ugeno.d.b_2 ad, String json) {
        details.put(ad, json);
    }
}
