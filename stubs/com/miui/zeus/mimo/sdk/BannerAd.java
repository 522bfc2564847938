/* Stand-in for the Xiaomi ad SDK's template banner: a placeholder in the given container. */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class BannerAd {
    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdDismiss();

        void onAdClick();

        void onRenderSuccess();

        void onRenderFail(int code, String msg);
    }

    private String posId;
    private ViewGroup container;

    public void loadAd(String posId, final BannerLoadListener listener) {
        this.posId = posId;
        MMAdStandIn.answerLoad(posId, listener::onBannerAdLoadSuccess,
                error -> listener.onAdLoadFailed(error.errorCode, error.errorMessage));
    }

    public void showAd(Activity activity, ViewGroup container, final BannerInteractionListener listener) {
        this.container = container;
        container.removeAllViews();
        container.addView(MMAdStandIn.placeholder(activity, "Banner ad " + posId));
        container.setOnClickListener(v -> listener.onAdClick());
        listener.onRenderSuccess();
        listener.onAdShow();
    }

    public void destroy() {
        if (container != null) {
            container.removeAllViews();
            container.setOnClickListener(null);
        }
    }
}
