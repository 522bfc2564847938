/* Stand-in for the Xiaomi ad SDK's full-screen interstitial loader: an ad for a non-empty position id. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMAdFullScreenInterstitial {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    private final String posId;

    public MMAdFullScreenInterstitial(Activity activity, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        MMAdStandIn.answerLoad(posId, () -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(posId)),
                listener::onFullScreenInterstitialAdLoadError);
    }
}
