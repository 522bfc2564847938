/* Stand-in for the Xiaomi ad SDK's template ad: a placeholder in the given container. */
package com.miui.zeus.mimo.sdk;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class TemplateAd {
    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int code, String msg);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdRenderFailed(int code, String msg);

        void onAdClick();

        void onAdDismissed();
    }

    private String posId;
    private ViewGroup container;

    public void load(String posId, final TemplateAdLoadListener listener) {
        this.posId = posId;
        MMAdStandIn.answerLoad(posId, listener::onAdLoaded,
                error -> listener.onAdLoadFailed(error.errorCode, error.errorMessage));
    }

    public void show(ViewGroup container, final TemplateAdInteractionListener listener) {
        this.container = container;
        container.addView(MMAdStandIn.placeholder(container.getContext(), "Template ad " + posId));
        container.setOnClickListener(v -> listener.onAdClick());
        listener.onAdShow();
    }

    public void destroy() {
        if (container != null) {
            container.removeAllViews();
            container.setOnClickListener(null);
        }
    }
}
