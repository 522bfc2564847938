/* Stand-in for the Xiaomi ad SDK's reward-video loader: an ad for a non-empty position id. */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    private final String posId;

    public MMAdRewardVideo(Activity activity, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        MMAdStandIn.answerLoad(posId, () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(posId)),
                listener::onRewardVideoAdLoadError);
    }
}
