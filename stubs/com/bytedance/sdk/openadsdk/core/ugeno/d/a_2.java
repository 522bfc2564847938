/* Stand-in for the ad SDK's parsed landing-page ad: the answer's data and the time it took. */
package com.bytedance.sdk.openadsdk.core.ugeno.d;

import org.json.JSONObject;

public class a_2 {
    public final JSONObject data;
    public final long cost;

    private a_2(JSONObject data, long cost) {
        this.data = data;
        this.cost = cost;
    }

    public static a_2 a(JSONObject data, long cost) {
        return new a_2(data, cost);
    }
}
