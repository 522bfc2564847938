/*
 * Stand-in for the Xiaomi ad SDK's splash ad: a placeholder in the given container, shown and then
 * dismissed after the config's splashAdTimeOut; an empty position id gets an error.
 */
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMAdSplash {
    public interface SplashAdInteractionListener {
        void onAdDismissed();

        void onAdSkip();

        void onAdShow();

        void onAdClicked();

        void onError(MMAdError error);
    }

    private final Activity activity;
    private final String posId;

    public MMAdSplash(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        MMAdStandIn.answerLoad(posId, () -> {
            final View ad = MMAdStandIn.placeholder(activity, "Splash ad " + posId);
            ad.setOnClickListener(v -> listener.onAdClicked());
            config.splashContainer.addView(ad);
            listener.onAdShow();
            MMAdStandIn.post(() -> {
                config.splashContainer.removeView(ad);
                listener.onAdDismissed();
            }, config.splashAdTimeOut);
        }, listener::onError);
    }
}
