/*
 * Connects the Xiaomi game-center and MiMo mediation SDKs to the IAd interface, so the game can
 * drive ads and app exit through one object. doApplication loads this channel's AdConfig, init
 * keeps the context and ad listener and starts the MiMo SDK, and initNativeBanner turns
 * local-config arrays of position ids into lists of ad objects. The show and hide methods pick
 * entries from those lists: interstitials rotate through shared index counters, and the native
 * banner is re-shown by a 60-second CountDownTimer whose elapsed seconds survive pause and resume.
 * Exit requests go to the game-center SDK's miAppExit, which may kill the process.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.util.Log;

import com.sydarix.common.LogUtil;
import com.sydarix.configs.AdConfig;
import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.IAd;
import com.sydarix.sdk.IAdListeners;
import com.sydarix.sdk.ICallBack;
import com.sydarix.sdk.ILoginListeners;
import com.sydarix.sdk.IPayListeners;
import com.sydarix.sdk.IShareListeners;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class XiaomiAd implements IAd {
    /**
     * Serves both as the log tag and as the key passed to JNIHelper.getAdConfig, so changing it
     * changes which config is loaded.
     */
    public String name="XiaomiAd";
    public AdConfig adConfig = null;
    /**
     * Set in init and cast to Activity by the exit, dialog and ad-list code, so it must hold an
     * Activity, not just any Context.
     */
    public Context _app=null;
    public IAdListeners _iAdListeners=null;


    private CountDownTimer delay_timer;
    /**
     * Each ad list stays null until its init_ method finds the matching config array; the show and
     * hide methods check for null before use.
     */
    private List<DefaultBannerAd> defaultBannerAdList =null;
    public List<DefaultInterstitialAd> defaultInterstitialAdList =null;
    private List<RewardVideoAdX> rewardVideoAdList =null;

    public List<NativeTemplateAd> nativeTemplateAdList = null;
    public List<NativeBannerAd> nativeBannerAdList = null;

    public List<NativeInterstitialAd> nativeInterstitialAdList = null;



    /**
     * Looks up the app label resource through the package manager; any exception, such as a
     * missing resource, is printed and null is returned instead.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void doApplication(Context app) {
        // Must run before doRequest and init, since both read adConfig.app_id and would throw on a
        // null config.
        adConfig = JNIHelper.getAdConfig(name);
        Log.i(name,"XiaomiAd.java@doApplication():"+app.hashCode());
    }

    /**
     * The debug and staging flags both follow JNIHelper.cocentd; the init callbacks only log, so a
     * failed code does not stop later ad setup.
     */
    private void mimo_init(final Context app){
        MiMoNewSdk.init(app, adConfig.app_id, getAppName(app), new MIMOAdSdkConfig.Builder()
                .setDebug(JNIHelper.cocentd)
                .setStaging(JNIHelper.cocentd)
                .build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.d(name,"mediation config init success");
            }

            @Override
            public void onFailed(int code) {
                Log.d(name,"mediation config init failed:" + code);
            }
        });
    }

    @Override
    public void doAttachBaseContext(Context base) {
        Log.i(name,"XiaomiAd.java@doAttachBaseContext()");
    }

    @Override
    public void doPause() {
        // Cancels without clearing the reference or passTime_sec, so doResume can restart the
        // countdown from the seconds already counted.
        if(delay_timer!=null){
            delay_timer.cancel();
        }
    }

    @Override
    public void doResume() {
        // Refresh restarts only while a banner is meant to be showing; after hideBanner the flag
        // is false and resume leaves the timer off.
        if(is_call_showBanner){
            add_timer();
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doRestart() {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doNewIntent(Intent intent) {

    }


    @Override
    public void gotoMiniGameIntent() {

    }

    @Override
    public void gotoYSIntent() {

    }

    @Override
    public void gameExit() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "gameExit >>>> 调用退出游戏");
        // Goes straight to the SDK exit flow without showing either confirmation dialog.
        xm_exit();
    }

    /**
     * Builds a system AlertDialog on the UI thread because dialogs must be shown there; confirming
     * finishes the Activity, while cancelling only closes the dialog.
     */
    private void exitDialog() {
        ((Activity)_app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(_app);
                    builder.setMessage("确定要退出吗?");
                    builder.setTitle("提示");

                    //添加AlertDialog.Builder对象的setPositiveButton()方法
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity)_app).finish();
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } catch (Exception e) {
                    System.out.println("EOORO >>>>>" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as exitDialog but with YesOrNoDialog, and confirming hands off to xm_exit instead
     * of finishing the Activity directly.
     */
    private void exitDialog2() {
        ((Activity)_app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    YesOrNoDialog dialog =new YesOrNoDialog(_app, false,new YesOrNoDialog.OnAction() {
                        @Override
                        public void onCancleClicked(YesOrNoDialog dialog) {
                            Log.d(name,"YesOrNoDialog --onCancleClicked");
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmClicked(YesOrNoDialog dialog) {
                           Log.d(name,"YesOrNoDialog --onConfirmClicked");
                           xm_exit();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    System.out.println("EOORO >>>>>" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The SDK reports a result code through onExit; only 10001 kills the current process, and any
     * other code is logged and the app keeps running.
     */
    private void xm_exit(){
            MiCommplatform.getInstance().miAppExit((Activity)_app, new OnExitListner() {
                public void onExit(int code) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "onExit,code=" + code);
                    if (code == 10001) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });

    }

    @Override
    public void reportEvent(String event_key, String event_value) {

    }

    @Override
    public void doRequest(Context app, ICallBack callback) {
        // Passes the configured app id to NetDataProcess, so doApplication must have loaded
        // adConfig first.
        NetDataProcess.ins().getRmt(app,adConfig.app_id,callback);
    }

    @Override
    public void dosth(String callback) {

    }

    /**
     * This stores the context and ad listener that the show and fail paths use later. It must run
     * after doApplication, because mimo_init reads adConfig.app_id.
     */
    @Override
    public void init(Context app, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners) {
        _app= app;
        _iAdListeners = iAdListeners;
        Log.i(name,"XiaomiAd.java@init():"+app.hashCode());
        mimo_init(app);
    }

    @Override
    public void login() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void share() {

    }
    /**
     * Needs init to have run first, because every list builder casts _app to Activity for its ad
     * objects. Each builder catches its own exceptions, so one bad array does not stop the others.
     */
    @Override
    public void initNativeBanner() {
        init_defaultBanner();
        init_defaultInterstitial();
        init_rewardVideo();

        init_nativeTemplateAd();
        init_nativeBanner();
        init_nativeVideo();


        init_nativeInterstitial(); //原生插屏广告(大图)
    }

    @Override
    public void initNativeInterstitial() {

    }


    public void showNativeIcon(String val) {

    }

    public void showNativeMoreGame() {

    }

    @Override
    public void setBannerVisible(boolean visibility) {

    }

    @Override
    public void showFloatIcon(int x, int y) {

    }

    @Override
    public void hideFloatIcon() {

    }

    @Override
    public void showPixelIcon(int x, int y, int width, int height) {

    }

    @Override
    public void showPrivacyAgreement() {

    }

    @Override
    public void showFullScreenVideo() {

    }

    private void init_defaultBanner(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>>>> 默认Banner初始化！");
        try{
            JSONArray value = JNIHelper.getLocalConfigJSONArray("banner_pos_id");
            if(value!=null){
                // The list is assigned before the loop, so if an element fails the String cast
                // midway, the ids read before it stay in the list.
                defaultBannerAdList = new ArrayList<>();
                for(int i= 0; i<value.length(); i++){
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认Banner id :" + value.get(i));
                     // One ad object per configured id, in array order; list index 0 is the first
                     // id in banner_pos_id.
                     DefaultBannerAd defaultBannerAd= new DefaultBannerAd(this,(Activity)_app,(String)value.get(i));

                    defaultBannerAdList.add(defaultBannerAd);//添加defaultBannerAd
                }
            }
        }catch(Exception ex){
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认Banner初始化失败！>>>>>> :");
            ex.printStackTrace();
        }
    }

    private void init_defaultInterstitial(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏初始化！>>>>>> ");
        try{
            JSONArray value = JNIHelper.getLocalConfigJSONArray("intersititia_pos_id");
            if(value != null){
                defaultInterstitialAdList = new ArrayList<>();
                for(int i= 0; i<value.length(); i++){
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏ID :" + value.get(i));
                    DefaultInterstitialAd defaultInterstitialAd= new DefaultInterstitialAd(this,(Activity)_app,(String)value.get(i));
                    defaultInterstitialAdList.add(defaultInterstitialAd);//添加defaultInterstitialAd
                }
            }
        }catch(Exception ex){
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏初始化失败！>>>>>> :");
        }
    }

    private void init_rewardVideo(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频初始化！>>>>>> :");
        try{
            JSONArray value = JNIHelper.getLocalConfigJSONArray("video_pos_id");
            if(value != null){
                rewardVideoAdList = new ArrayList<>();
                for(int i= 0; i<value.length(); i++){
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频ID :" + value.get(i));
                    RewardVideoAdX rewardVideoAd= new RewardVideoAdX(this,(Activity)_app,(String)value.get(i));
                    rewardVideoAdList.add(rewardVideoAd);//添加rewardVideoAd
                }
            }
        }catch(Exception ex){
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频初始化失败！>>>>>> :");
        }
    }

    private void init_nativeBanner(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生Banner初始化/原生自渲染广告 >>>>>> :");
        try{
            // The preload count is read only when the key exists, which keeps a missing key from
            // throwing and skipping the list below.
            if (JNIHelper.isLocalConfigKey("native_banner_id_pre_load_count")){
                JNIHelper.getLocalConfigInt("native_banner_id_pre_load_count");
            }
            JSONArray value = JNIHelper.getLocalConfigJSONArray("native_banner_pos_id");
            if(value != null){
                nativeBannerAdList = new ArrayList<>();
                for(int i= 0; i<value.length(); i++){
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生BannerID :" + value.get(i));
                    NativeBannerAd banner= new NativeBannerAd(this,(Activity)_app,(String)value.get(i));
                    nativeBannerAdList.add(banner);//添加BannerAdc
                }
            }
        }catch(Exception ex){
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生Banner初始化失败！>>>>>> :");
        }
    }


    private void init_nativeInterstitial(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生插屏初始化/原生自渲染广告(大图) >>>>>> :");
        try{
            JSONArray value = JNIHelper.getLocalConfigJSONArray("native_intersititial_pos_id");
            if(value != null){
                nativeInterstitialAdList = new ArrayList<>();
                for(int i= 0; i<value.length(); i++){
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生插屏ID :" + value.get(i));
                    NativeInterstitialAd interstitial= new NativeInterstitialAd(this,(Activity)_app,(String)value.get(i));
                    nativeInterstitialAdList.add(interstitial);//添加InterstitialAdc
                }
            }

        }catch(Exception ex){
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生插屏初始化失败！>>>>>> :");
            ex.printStackTrace();
        }
    }

    private void init_nativeTemplateAd(){

    }


    private void init_nativeVideo(){

    }

    /**
     * Counts seconds elapsed in the current banner refresh cycle; add_timer uses it to shorten the
     * next countdown after a pause.
     */
    private int passTime_sec = 0; ///计时器
    /**
     * Cancels any running timer first, so at most one refresh countdown exists at a time.
     */
    private void add_timer(){
        clear_timer();
        int interval_number = 60; //默认间隔
        // Resumes a partial cycle: with 20 seconds already counted the new timer runs 60 - 20 = 40
        // seconds, and with 65 counted the result -5 is raised to 1 second.
        if(passTime_sec!=0){
            int new_val = interval_number - passTime_sec;
            interval_number = new_val<1?1:new_val;
        }
        delay_timer = new  CountDownTimer(1000*interval_number,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // One increment per one-second tick, so the count tracks roughly how many seconds
                // of this cycle have passed.
                passTime_sec+=1;
            }

            @Override
            public void onFinish() {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "定时时间到");
                // Reset before showing, so the next cycle started by showNativeBannerAd gets the
                // full 60 seconds.
                passTime_sec = 0;
                // Re-showing calls add_timer again, so while the banner is wanted it refreshes
                // about once a minute.
                showNativeBannerAd(0);
            }
        };
        delay_timer.start();

    }
    private void clear_timer(){
        if(delay_timer!=null){
            delay_timer.cancel();
            delay_timer=null;
        }
    }

    /**
     * An index past the end falls back to entry 0; for example, index 3 with two banners shows the
     * first one.
     */
    public void showNativeBannerAd(int index){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生自渲染广告 showNativeBannerAd >>> #index= " + index);
        if(nativeBannerAdList!=null && nativeBannerAdList.size()>0){
            int i = index >= nativeBannerAdList.size() ? 0 : index;

            double width_ratio = 0.5;
            int height_px = 100;
            // Both values keep their defaults if the first read throws, but if only the height
            // read throws, the width from config is kept with the 100 px height.
            try{
                width_ratio = JNIHelper.getLocalConfigDouble("native_banner_width_ratio");
                height_px = JNIHelper.getLocalConfigInt("native_banner_height_px");
            }catch (Exception e){
            }
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "当前位置原生Banner广告的宽高！#adWidth=" + width_ratio + " #adHeight = " + height_px);


            NativeBannerAd ad = nativeBannerAdList.get(i);
            ad.showAd((float) width_ratio, height_px);
            // Each show starts a new refresh cycle, so calling this directly also resets the
            // countdown.
            add_timer();
        }else{
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "列表没有原生banner数据");
        }
    }

    /**
     * Hides every native banner, not only the current one, then stops the refresh and resets the
     * seconds so the next show starts a full cycle.
     */
    private void hideNativeBanner(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: 销毁原生Banner广告All >>>> ");
        if(nativeBannerAdList!=null){
            for (int i=0;i<nativeBannerAdList.size();i++){
                nativeBannerAdList.get(i).hideAd();
            }
        }
        clear_timer();
        passTime_sec = 0;
    }

    /**
     * Unlike showNativeBannerAd, the index is used as given with no fallback to entry 0.
     */
    private void showDefaultBanner(int index){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "showDefaultBanner >>> #index= " + index);
        if(defaultBannerAdList!=null && defaultBannerAdList.size()>0){
            DefaultBannerAd ad = defaultBannerAdList.get(index);
            ad.showAd();
            add_timer();
        }else{
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "列表没有原生banner数据");
        }
    }

    private void hideDefaultBanner(int index) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: 隐藏原生Banner广告 >>>> index=" + index);
        if (defaultBannerAdList != null){
            defaultBannerAdList.get(index).hideAd();
        }
    }
    /**
     * Next position for rotating default interstitials; it lives on the object, so the rotation
     * carries across calls.
     */
    private int default_inter_idx=0;
    private void showDefaultInterstitial(int index){
        if(defaultInterstitialAdList!=null && defaultInterstitialAdList.size()>0){
            // Rotates through the list: with three ids, calls show entries 0, 1, 2, 0 as the
            // counter wraps once it reaches the list size. The index argument is not used here.
            int i = default_inter_idx >= defaultInterstitialAdList.size() ? 0:default_inter_idx;
            default_inter_idx = i + 1;

            LogUtil.debug(JNIHelper.getSdkConfig().adName, "展示默认插屏: showDefaultInterstitial >>>> #index="+i);
            DefaultInterstitialAd ad = defaultInterstitialAdList.get(i);
            ad.showAd();
        }else{
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏列表无数据");
        }
    }

    /**
     * Shows the entry only when the index is within the list; an empty, null or too-short list
     * takes the failure path that notifies the listener.
     */
    private void showVideo(int index){
        if(rewardVideoAdList!=null && rewardVideoAdList.size()>0 && index < rewardVideoAdList.size()){
            RewardVideoAdX  ad = rewardVideoAdList.get(index);
            ad.showAd();
        }else{
            // The failure text depends on the channel from the SDK config; the listener gets an
            // English or Chinese message.
            if(JNIHelper.getSdkConfig().channel.equals("huaweihy")){
                _iAdListeners.doFail("Video", "No video ads");//无视频广告
            }else{
                _iAdListeners.doFail("Video", "暂无视频广告");//无视频广告
            }
            // The event is sent after doFail on every failure path, so listeners see both a
            // failure and an analytics event.
            _iAdListeners.sendEvent("ad_video_show_fail", "激励视频展示失败");
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告轮询结束 >>>");
        }
    }
    private int native_inter_idx=0;

    /**
     * True from showBanner until hideBanner; it blocks repeat showBanner calls and tells doResume
     * whether to restart the refresh timer.
     */
    private boolean is_call_showBanner=false;
    @Override
    public void showBanner(String position_id) {
        // A second call while the banner is up returns at once, so it cannot stack a second
        // refresh cycle.
        if(is_call_showBanner){
            return;
        }
        is_call_showBanner = true;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showBanner >>>> ");
        showNativeBannerAd(0);
    }
    @Override
    public void hideBanner(String position_id) {
        // The flag is cleared before hiding, so a later resume does not restart the timer.
        // hideNativeBanner also cancels any pending refresh and its seconds waited.
        is_call_showBanner = false;
        hideNativeBanner();//销毁所有原生Banner广告
    }

    /**
     * The index argument is ignored; showDefaultInterstitial picks its entry from its own rotation
     * counter.
     */
    @Override
    public void showInterstitial(int index) {
        showDefaultInterstitial(0);
    }
    @Override
    public void showNativeInterstitial(int index) {
        if (nativeInterstitialAdList != null && nativeInterstitialAdList.size() > 0) {
            // Same wrap-around rotation as the default interstitials, kept in native_inter_idx;
            // with two ids, calls show 0, 1, 0, 1.
            int i = native_inter_idx >= nativeInterstitialAdList.size() ? 0 : native_inter_idx;
            native_inter_idx = i+1;
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生插屏广告 showNativeInterstitial >>> #index= " + i);
            // Every native interstitial is hidden before the next one shows, so two never display
            // at once.
            hideNativeInterstitial();
            NativeInterstitialAd ad = nativeInterstitialAdList.get(i);
            ad.showAd();
        } else {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "列表没有原生插屏数据");
        }
    }

    @Override
    public void hideNativeInterstitial() {
        if (nativeInterstitialAdList != null && nativeInterstitialAdList.size() > 0) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: " + "hideNativeInterstitial >>>" );
            for (int i = 0; i < nativeInterstitialAdList.size(); i++) {
                nativeInterstitialAdList.get(i).hideAd();
            }
        } else {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "无无");
        }
    }
    @Override
    public void showVideo(final String position_id) {
       LogUtil.debug(JNIHelper.getSdkConfig().adName, "调用激励视频广告:" + position_id);
       // Always uses the first reward video id; position_id is only logged.
       showVideo(0);
    }


    /**
     * An index past the end falls back to entry 0, like the native banner; the list stays null
     * here because init_nativeTemplateAd fills nothing.
     */
    private void showNativeTemplateAd(int index){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "展示原生模板广告: showNativeTemplateAd >>>> #index="+index);
        if (nativeTemplateAdList!=null && nativeTemplateAdList.size()>0){
            int i = index >= nativeTemplateAdList.size() ? 0:index;
            NativeTemplateAd ad = nativeTemplateAdList.get(i);
            ad.showAd();
        }else {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生模板广告列表无数据");
        }
    }

    private void showNativeCustomRenderAd(int index){

    }

    private void showNativeVideoAd(int index){

    }

    /**
     * 广告统计上报
     */
    public void reportAdClick(){

    }


}
