/*
 * Stand-in for the game's own activity (the host of this SDK, named by the ad config's mainClass):
 * it initialises JNIHelper, forwards its lifecycle, and logs what the game would be told.
 */
package com.sydarix.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.IAdListeners;

public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JNIHelper.init(this, new IAdListeners() {
            @Override
            public void doComplete(String s) {
                Log.i("Game", "doComplete: " + s);
            }

            @Override
            public void doFail(String adName, String event) {
                Log.i("Game", "doFail: " + adName + " " + event);
            }
        }, null, null, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JNIHelper.doStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JNIHelper.doRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JNIHelper.doResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JNIHelper.doPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JNIHelper.doStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JNIHelper.doDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JNIHelper.doNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JNIHelper.doOnConfigurationChanged(newConfig);
    }
}
