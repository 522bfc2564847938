/* Stand-in for the ad SDK's ad-request result: c() is the list of ads. */
package com.bytedance.sdk.openadsdk.core.s;

import java.util.List;

public class a_2 {
    private final List<z> ads;

    public a_2(List<z> ads) {
        this.ads = ads;
    }

    public List<z> c() {
        return ads;
    }
}
