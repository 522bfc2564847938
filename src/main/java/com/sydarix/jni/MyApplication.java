/*
 * Application subclass that forwards each process-level lifecycle callback to the matching
 * JNIHelper static method, always after the superclass call. onCreate also stores the instance in
 * the static myApplication field before doApplication runs.
 */
package com.sydarix.jni;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class MyApplication extends Application {
    public static MyApplication myApplication;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("MyApplication","native onCreate: doApplication");
        myApplication = this;
        JNIHelper.doApplication(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so JNIHelper receives doAttachBaseContext first,
        // while myApplication is still unset.
        JNIHelper.doAttachBaseContext(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        JNIHelper.doOnTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        JNIHelper.doOnLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is not passed on to JNIHelper.
        JNIHelper.doOnTrimMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JNIHelper.doOnConfigurationChanged(newConfig);
    }
}
