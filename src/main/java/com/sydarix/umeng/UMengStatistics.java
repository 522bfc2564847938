/*
 * Statistics hooks whose lifecycle methods do nothing. doApplication keeps the context, and
 * doOnEventObject passes each event to MobclickAgent with that context, so doApplication must run
 * before the first event or a null context is passed.
 */
package com.sydarix.umeng;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.sydarix.sdk.ILoginListeners;
import com.sydarix.sdk.IStatistics;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Statistics module that reports every event to UMeng with the application context.
 */
public class UMengStatistics implements IStatistics {
    /**
     * Set only by doApplication; the contexts given to init and doAttachBaseContext are not kept.
     */
    private Context _app = null;

    /**
     * The login listener is ignored; this module takes no part in login.
     */
    @Override
    public void init(Context context, ILoginListeners iLoginListeners) {

    }

    @Override
    public void doApplication(Context context) {
        _app = context;
    }

    @Override
    public void doAttachBaseContext(Context context) {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doRestart() {

    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doOnEventObject(String eventName, Map<String, Object> params) {
        // The name and params go through unchanged; no prefix or filtering happens here.
        MobclickAgent.onEventObject(_app, eventName, params);
    }
}
