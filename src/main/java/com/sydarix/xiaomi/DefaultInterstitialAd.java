/*
 * Shows one full-screen interstitial from the mediation SDK for a given ad id, loading it on
 * demand. showAd calls loadAd, which creates the SDK object and starts a load configured for the
 * current screen orientation. The shared load listener stores the returned ad and calls showAd
 * again if a show is pending. Close, click and render or load errors are reported through
 * xiaomiAd._iAdListeners as "default_intersititial_event". A close or any error runs hideAd, which
 * resets the flags and drops both SDK objects.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.content.res.Configuration;

import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class DefaultInterstitialAd{

    private XiaomiAd xiaomiAd;
    //上下文
    private Activity mActivity;
    //广告配置ID
    private String adId;
    //广告实例对象
    private MMAdFullScreenInterstitial interstitialAd;
    //广告AD加载实例对象
    private MMFullScreenInterstitialAd mAd = null;
    private boolean showable = false;
    private boolean is_load = false;
    private boolean is_loading = false;

    public DefaultInterstitialAd(XiaomiAd xiaomiAd,Activity _activity, String _adId) {
        this.xiaomiAd  =  xiaomiAd;
        mActivity  =  _activity;
        adId  =  _adId;
    }

    //初始化广告
    private void initAd() {
        if(interstitialAd == null){
            interstitialAd  =  new MMAdFullScreenInterstitial(mActivity, adId);
            // onCreate runs once per instance, right after construction, because the null check
            // guards both lines.
            interstitialAd.onCreate();
        }
    }
    //加载广告资源
    private void loadAd(){
        initAd();
        // A new load starts only when nothing is loaded or loading. Otherwise the call just logs,
        // which also happens on every showAd after a load has finished.
        if(interstitialAd  != null && !is_load && !is_loading){
            is_load = false;
            is_loading = true;
        // Orientation is read when the load starts, so an ad loaded in portrait keeps a vertical
        // layout even if the screen rotates before it is shown.
        int orientation = mActivity.getResources().getConfiguration().orientation;
        boolean isH = orientation == Configuration.ORIENTATION_LANDSCAPE;
        MMAdConfig _config  =  new MMAdConfig();
        _config.supportDeeplink  =  true;
        // Image and view sizes are fixed at 1080 by 1920 in every orientation; only
        // interstitialOrientation follows the screen.
        _config.imageHeight  =  1920;
        _config.imageWidth  =  1080;
        _config.viewWidth  =  1080;
        _config.viewHeight  =  1920;

        _config.interstitialOrientation  =  (isH  ?  MMAdConfig.Orientation.ORIENTATION_HORIZONTAL  :  MMAdConfig.Orientation.ORIENTATION_VERTICAL);
        _config.setInsertActivity(mActivity);
        interstitialAd.load(_config, mFullScreenInterstitialAdListener);
        }else{
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd.java@loadAd(),interstitialAd-is-null OR is_load-is-true");
        }
    }

    //控制广告显示(外部调用)
    public void showAd(){

        // If the load completes after this call, the call returns at the is_load check, and the ad
        // appears when the load callback calls showAd with showable set.
        loadAd();
        if(interstitialAd  !=  null){
            showable = true;
            if(!is_load){
                LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd.java@showAd(),is_load=false");
                return;
            }
            if (mAd !=  null) {
                // A new listener is attached on each show call, replacing the earlier one.
                mAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        //广告展示
                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        //视频播放完成
                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        //视频播放中跳过
                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        //广告关闭
                        xiaomiAd._iAdListeners.sendEvent("default_intersititial_event", "close");
                        // Running hideAd after close releases the shown ad, so the next showAd
                        // loads a new one.
                        hideAd();
                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        //广告点击
                        xiaomiAd._iAdListeners.sendEvent("default_intersititial_event", "click");
                    }

                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, final String msg) {
                        LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdRenderFail,adId=" + adId + ",code=" + code + ",msg=" + msg);
                        xiaomiAd._iAdListeners.sendEvent("default_intersititial_event", "error");
                        hideAd();
                    }
                });
                mAd.showAd(mActivity);
            }
        }
    }

    public void hideAd(){
        is_load = false;
        is_loading = false;
        showable = false;
        if(interstitialAd  !=  null){
            // Only the reference is dropped here; on the next load, initAd builds a new instance
            // and calls onCreate on it.
            interstitialAd = null;
        }
        if(mAd !=  null){
            mAd.onDestroy();
            mAd = null;
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd.java@hideAd()");
    }

    //全屏广告接口对象
        private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener =  new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

        @Override
        public void onFullScreenInterstitialAdLoaded(final MMFullScreenInterstitialAd _ad) {

            // A null ad is handled like a load error: it is reported as "error" and the state is
            // reset.
            if(_ad ==  null){
                LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd.java,ad==null");
                xiaomiAd._iAdListeners.sendEvent("default_intersititial_event","error");
                hideAd();
            }else{
                mAd = _ad;
                is_load = true;
                is_loading = false;
                // If showable is false, the ad is kept with is_load set, and the next showAd
                // displays it without starting a new load.
                if (showable) {showAd();}
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mError) {
            // Every load failure ends in hideAd, so the next showAd retries with a new SDK object.
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd.java,MMAdError=" + mError.errorMessage);
            xiaomiAd._iAdListeners.sendEvent("default_intersititial_event","error");
            hideAd();
        }
    };
}
