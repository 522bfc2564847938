/*
 * Stand-in for the Xiaomi ad SDK's feed ad: text made from its position id, no images; the views
 * handed to registerView report clicks, and registering reports it shown.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.MMAdStandIn;

import java.util.ArrayList;
import java.util.List;

public class MMFeedAd {
    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdClicked(MMFeedAd ad);
    }

    private final String posId;
    private List<View> clickViews = new ArrayList<>();

    MMFeedAd(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "Ad " + posId;
    }

    public String getDescription() {
        return "Sponsored content for " + posId;
    }

    public String getBrand() {
        return "AD";
    }

    public String getCTAText() {
        return "Open";
    }

    public List<MMAdImage> getImageList() {
        return new ArrayList<>();
    }

    public MMAdImage getIcon() {
        return null;
    }

    public int getPatternType() {
        return 1;
    }

    public int getInteractionType() {
        return 2;
    }

    public String getAppName() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getDeveloperName() {
        return "";
    }

    public String getPermissionUrl() {
        return "";
    }

    public String getPrivacyUrl() {
        return "";
    }

    public void registerView(Context context, ViewGroup container, View adView, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams logoParams,
                             final FeedAdInteractionListener listener, Object videoListener) {
        this.clickViews = clickViews;
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(this));
        }
        MMAdStandIn.post(() -> listener.onAdShown(this), 0);
    }

    public void destroy() {
        for (View v : clickViews) {
            v.setOnClickListener(null);
        }
    }
}
