/*
 * Manages one banner ad at the bottom centre of an activity. The constructor adds a full-screen
 * layer holding a bottom-aligned banner container. showAd loads the SDK banner on first use and
 * renders it into that container once loading succeeds. The flags is_loading, is_load and showable
 * work as a small state machine: showAd sets showable, and a successful load calls showAd again
 * while showable is set. hideAd clears all three flags and destroys the banner, so the next showAd
 * starts a fresh load.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.miui.zeus.mimo.sdk.BannerAd;

public class DefaultBannerAd{
    private XiaomiAd xiaomiAd;
    //上下文
    private Activity mActivity;
    //广告配置ID
    private String adId;
    //父容器
    private RelativeLayout rootContainer = null;
    //广告所在容器
    private RelativeLayout bannerContainer = null;
    private BannerAd bannerAd;
    private boolean showable = false;
    private boolean is_load = false;
    private boolean is_loading = false;
    public DefaultBannerAd(XiaomiAd xiaomiAd,Activity _activity,String _adId) {
        this.xiaomiAd  =  xiaomiAd;
        this.mActivity  =  _activity;
        this.adId = _adId;

        // The outer layout fills the content area so that the inner one can be pinned to its
        // bottom edge and centred horizontally.
        rootContainer =  new RelativeLayout(mActivity);
        bannerContainer = new RelativeLayout(mActivity);

        // addContentView adds this layer over the existing content view instead of replacing it.
        mActivity.addContentView(rootContainer, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerContainer.setLayoutParams(localLayoutParams);
        rootContainer.addView(bannerContainer);
    }
    private void initAd(){
        if (bannerAd == null) {
                bannerAd = new BannerAd();
        }
    }
    private void loadAd(){
        initAd();
        // Skips a new load while one is running or has already succeeded; the is_load reset
        // below leaves it false.
        if (bannerAd != null && !is_load && !is_loading) {
                is_load = false;
                is_loading = true;
                // Captures the instance this load belongs to; both callbacks compare it with the
                // current field.
                final BannerAd loading = bannerAd;
                bannerAd.loadAd(adId, new BannerAd.BannerLoadListener() {

                @Override
                public void onBannerAdLoadSuccess() {
                    // A load for a banner that hideAd has destroyed since is dropped.
                    if (loading != bannerAd) {
                        return;
                    }
                    is_loading = false;
                    is_load = true;
                    if (showable) {
                        showAd();
                    }
                }

                @Override
                public void onAdLoadFailed(int code, String msg) {
                    // A failure from an older load leaves is_loading alone, because the flag now
                    // belongs to a newer load.
                    if (loading == bannerAd) {
                        is_loading = false;
                    }
                    LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdLoadFailed,adId=" + adId + ",code=" + code + ",msg=" + msg);
                }
            });
        }
    }
    //显示广告
    public void showAd(){
        // When the load finishes after this call returns, the first call only starts loading and
        // stops at the is_load check. Trace: showAd starts the load and returns; the success
        // callback sets is_load true and calls showAd again; loadAd then skips, and the banner is
        // shown.
        loadAd();
        if (bannerAd != null) {
            showable = true;
            if (!is_load) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultBannerAd.java@showAd(),is_load=false");
                return;
            }
            bannerAd.showAd(mActivity, bannerContainer, new BannerAd.BannerInteractionListener() {

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdDismiss() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onRenderSuccess() {

                }

                @Override
                public void onRenderFail(int code, String msg) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName,"onRenderFail,adId=" + adId + ",code=" + code + ",msg=" + msg);
                }
            });
        }
    }
    //隐藏广告&清理资源
    public void hideAd(){
        is_load = false;
        is_loading = false;
        showable = false;
        if (bannerAd != null) {
            // Views are removed before destroy so the container keeps no view of the destroyed
            // banner. Setting bannerAd to null makes the next loadAd create a new instance.
            bannerContainer.removeAllViews();
            bannerAd.destroy();
            bannerAd = null;
        }
    }
}
