/*
 * Stand-in for the ad SDK's ad request service: there is no ad server here, so it answers from the
 * request: slot.adCount ads carrying the request's extra (with a video part when g is 2), or an
 * error when there is no slot.
 */
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTAdSlot;
import com.bytedance.sdk.openadsdk.core.s.a_2;
import com.bytedance.sdk.openadsdk.core.s.aa_2;
import com.bytedance.sdk.openadsdk.core.s.b_2;
import com.bytedance.sdk.openadsdk.core.s.z;

import java.util.ArrayList;
import java.util.List;

public class ab {
    private static final ab INSTANCE = new ab();

    public static ab a() {
        return INSTANCE;
    }

    public void a(TTAdSlot slot, aa_2 request, int type, ad.b_2 listener) {
        if (slot == null) {
            listener.a(-1, "no ad slot", new b_2());
            return;
        }
        List<z> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new z("ad-" + i, slot, request.g == 2 ? new Object() : null, request.l, type));
        }
        listener.a(new a_2(ads), new b_2());
    }
}
