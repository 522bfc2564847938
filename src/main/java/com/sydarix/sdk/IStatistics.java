/*
 * Contract for an analytics provider. init takes the login listener, and the do* methods mirror
 * application and activity lifecycle events. doOnEventObject sends a named event with a parameter
 * map, the same shape IAdListeners builds for JNIHelper.doOnEventObject.
 */
package com.sydarix.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Map;

public interface IStatistics {
    //第一步
    void init(final Context context, final ILoginListeners iLoginListeners);

    void doApplication(final Context context);
    void doAttachBaseContext(final Context context);
    void doOnTerminate();
    void doOnLowMemory();
    void doOnTrimMemory();
    void doStart();
    void doPause();
    void doResume();
    void doStop();
    void doDestroy();
    void doRestart();
    void doNewIntent(Intent intent);
    void doOnConfigurationChanged(Configuration newConfig);
    //发送事件
    void doOnEventObject(final String eventName,final Map<String, Object> params);

}
