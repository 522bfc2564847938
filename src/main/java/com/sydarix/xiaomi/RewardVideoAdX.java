/*
 * Drives one reward video through a cycle of three flags. showAd requests a load and marks
 * showable; the load callback stores the ad and, if showable, re-enters showAd, which attaches the
 * interaction listener and plays. Closing or any error calls hideAd, which clears every flag and
 * both SDK objects, so each cycle begins with a new MMAdRewardVideo.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.content.res.Configuration;

import com.sydarix.Type.AdType;
import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Reward video; like DefaultInterstitialAd, showAd loads first and the loaded callback calls showAd
 * again. The game hears of the reward through doComplete and of a failure through doFail.
 */
public class RewardVideoAdX {

    /**
     * Owner whose _iAdListeners receives the reward, the failure and the statistics event.
     */
    private XiaomiAd xiaomiAd;
    //上下文
    private Activity mActivity;
    //广告配置ID
    private String adId;
    //广告实例对象
    private MMAdRewardVideo rewardVideoAd;
    //广告AD加载实例对象
    private MMRewardVideoAd mAd = null;
    /**
     * Records that showAd was asked for, so a load that finishes later plays at once.
     */
    private boolean showable = false;
    private boolean is_load = false;
    /**
     * Together with is_load, stops a second load request while one is pending or already done.
     */
    private boolean is_loading = false;

    public RewardVideoAdX(XiaomiAd xiaomiAd, Activity _activity, String _adId) {
        this.xiaomiAd = xiaomiAd;
        mActivity = _activity;
        adId = _adId;
    }

    //初始化广告
    private void initAd() {
        // Only one SDK loader exists per cycle; hideAd nulls it, so the next load rebuilds it.
        if (rewardVideoAd == null) {
            rewardVideoAd = new MMAdRewardVideo(mActivity, adId);
            rewardVideoAd.onCreate();
        }
    }

    //加载广告资源
    private void loadAd() {
        initAd();
        if (!is_load && !is_loading) {
            is_loading = true;
            // Landscape selects horizontal video and every other orientation value selects
            // vertical, while the 1080x1920 sizes below stay fixed.
            boolean isH = mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            MMAdConfig _config = new MMAdConfig();
            _config.supportDeeplink = true;
            _config.imageHeight = 1920;
            _config.imageWidth = 1080;
            _config.viewWidth = 1080;
            _config.viewHeight = 1920;
            _config.videoOrientation = isH ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
            _config.setRewardVideoActivity(mActivity);
            rewardVideoAd.load(_config, mRewardVideoAdListener);
        }
    }

    //控制广告显示(外部调用)
    public void showAd() {
        // If the load callback ran synchronously inside loadAd, showable would still be false
        // there and it would not play; this call then finds is_load set and plays itself.
        loadAd();
        showable = true;
        if (!is_load || mAd == null) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "RewardVideoAdX.java@showAd(),is_load=false");
            return;
        }
        mAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
            }

            // Only this callback completes the video for the game; closing early just resets.
            @Override
            public void onAdReward(MMRewardVideoAd ad) {
                //发放奖励
                xiaomiAd._iAdListeners.doComplete(AdType.Video);
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                // Each play needs a fresh load.
                hideAd();
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                fail(error);
            }
        });
        mAd.showAd(mActivity);
    }

    /**
     * Load errors and play errors both end here: doFail with the SDK message, one show-fail event,
     * then a reset so the next showAd loads again.
     */
    private void fail(MMAdError error) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "RewardVideoAdX.java,adId=" + adId + ",MMAdError=" + error.errorMessage);
        xiaomiAd._iAdListeners.doFail(AdType.Video, error.errorMessage);
        xiaomiAd._iAdListeners.sendEvent("ad_video_show_fail", "激励视频展示失败");
        hideAd();
    }

    public void hideAd() {
        is_load = false;
        is_loading = false;
        showable = false;
        rewardVideoAd = null;
        if (mAd != null) {
            mAd.destroy();
            mAd = null;
        }
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            // Both mAd and is_load must be set before the showAd below, which returns early unless
            // both are.
            mAd = ad;
            is_load = true;
            is_loading = false;
            if (showable) {
                showAd();
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            fail(error);
        }
    };
}
