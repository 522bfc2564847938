/* Stand-in for the ad SDK's landing-page ad: c() is its detail URL. */
package com.bytedance.sdk.openadsdk.core.ugeno.d;

public class b_2 {
    private final String detailUrl;

    public b_2(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String c() {
        return detailUrl;
    }
}
