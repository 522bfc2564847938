/*
 * Contract for an ad provider. init is marked as the first step and receives the pay, ad, share
 * and login listeners. doRequest is marked as the second step and reports back through ICallBack.
 * The do* methods mirror application and activity lifecycle events, and the remaining methods
 * show, hide or report ad formats, icons, login, privacy and sharing.
 */
package com.sydarix.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface IAd {
    void dosth(final String params);
    //第一步
    void init(final Context context, final IPayListeners iPayListeners, final IAdListeners adListeners, final IShareListeners iShareListeners, final ILoginListeners iLoginListeners);

    void doApplication(final Context context);
    void doAttachBaseContext(final Context context);
    void doOnTerminate();
    void doOnLowMemory();
    /**
     * Unlike Application.onTrimMemory, this takes no level argument.
     */
    void doOnTrimMemory();
    void doStart();
    void doPause();
    void doResume();
    void doStop();
    void doDestroy();
    void doRestart();
    void doNewIntent(Intent intent);
    void doOnConfigurationChanged(Configuration newConfig);
    //第二步
    void doRequest(final Context context, final ICallBack callback);

    void showNativeMoreGame();
    void showVideo(final String type);
    void showFullScreenVideo();
    void showNativeInterstitial(final int orientation);
    void hideNativeInterstitial();
    void showNativeIcon(final String type);
    void initNativeInterstitial();
    void initNativeBanner();
    void gameExit();
    void showFloatIcon(final int type, final int delay);
    void hideFloatIcon();
    void reportEvent(final String type, final String msg);
    void showInterstitial(final int orientation);
    void reportAdClick();
    void showBanner(final String type);
    void hideBanner(final String type);
    void setBannerVisible(final boolean isVisible);
    void gotoYSIntent();
    void gotoMiniGameIntent();
    void login();
    void loginOut();
    void showPrivacyAgreement();

    void showPixelIcon(final int type, final int delay, final int offset_y, final int pixel);
    void share();

}
