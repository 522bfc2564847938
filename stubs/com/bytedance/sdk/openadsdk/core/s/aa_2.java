/* Stand-in for the ad SDK's ad request: g is the request kind, l the extra. */
package com.bytedance.sdk.openadsdk.core.s;

import org.json.JSONObject;

public class aa_2 {
    public int g;
    public JSONObject l;
}
