/*
 * Stand-in for the Xiaomi ad SDK's loaded reward video: a full-screen placeholder that plays to the
 * end at once and reports shown, complete, reward and closed.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMRewardVideoAd {
    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }

    private final String posId;
    private RewardVideoAdInteractionListener listener;
    private View view;

    MMRewardVideoAd(String posId) {
        this.posId = posId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity.isFinishing()) {
            listener.onAdError(this, new MMAdError(-2, "activity is finishing"));
            return;
        }
        view = MMAdStandIn.fullScreen(activity, "Reward video " + posId,
                v -> listener.onAdClicked(this), () -> listener.onAdClosed(this));
        listener.onAdShown(this);
        MMAdStandIn.post(() -> {
            if (view == null) {
                return; // closed before the end: no reward
            }
            listener.onAdVideoComplete(this);
            listener.onAdReward(this);
            destroy();
            listener.onAdClosed(this);
        }, 0);
    }

    public void destroy() {
        MMAdStandIn.remove(view);
        view = null;
    }
}
