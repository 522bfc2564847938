/*
 * Stand-in for the Xiaomi ad SDK's start-up: there is no ad service to register with, so init
 * succeeds for a non-empty app id and fails for an empty one, answering on the main thread.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdStandIn;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            final IMediationConfigInitListener listener) {
        final boolean ok = appId != null && !appId.isEmpty();
        MMAdStandIn.post(() -> {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailed(-1);
            }
        }, 0);
    }
}
