/* Stand-in for the ad SDK's ad: a plain holder (aN id, H slot, ai video part, ba extra). */
package com.bytedance.sdk.openadsdk.core.s;

import com.bytedance.sdk.openadsdk.TTAdSlot;

import org.json.JSONObject;

public class z {
    private final String id;
    private final TTAdSlot slot;
    private final Object video;
    private final JSONObject extra;
    public final int type;

    public z(String id, TTAdSlot slot, Object video, JSONObject extra, int type) {
        this.id = id;
        this.slot = slot;
        this.video = video;
        this.extra = extra;
        this.type = type;
    }

    public String aN() {
        return id;
    }

    public TTAdSlot H() {
        return slot;
    }

    public Object ai() {
        return video;
    }

    public JSONObject ba() {
        return extra;
    }
}
