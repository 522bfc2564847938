package com.sydarix.xiaomi;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sydarix.common.HttpUtils;
import com.sydarix.common.LogUtil;
import com.sydarix.configs.AdConfig;
import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.ICallBack;

/**
 * Fetches the remote data (the ad config's rmt address) and merges it into JNIHelper's local
 * config on the main thread. Without an answer the local config is handed back, which takes
 * setLocalConfig's "nothing new" branch. The callback runs either way.
 */
public class NetDataProcess {
    private static NetDataProcess instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The instance is created on first use. synchronized stops two threads from creating two
     * instances.
     */
    public static synchronized NetDataProcess ins() {
        if (instance == null) {
            instance = new NetDataProcess();
        }
        return instance;
    }

    public void getRmt(Context context, String appId, final ICallBack callback) {
        AdConfig adConfig = JNIHelper.getAdConfig(JNIHelper.getSdkConfig().adName);
        // appendQueryParameter percent-encodes appId and adds it after any query already present
        // in rmt.
        String url = Uri.parse(adConfig.rmt).buildUpon().appendQueryParameter("app_id", appId).build().toString();
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "getRmt:" + url);
        // Whatever thread HttpUtils answers on, done() moves the result to the main thread.
        HttpUtils.request(url, new HttpUtils.RequestListener() {
            @Override
            public void onSuccess(String result) {
                done(result, callback);
            }

            @Override
            public void onFail(int code) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "getRmt fail:" + code);
                done(null, callback);
            }
        });
    }

    private void done(final String result, final ICallBack callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A failed request re-applies the current local config, so setLocalConfig runs
                // before the callback in both cases.
                JNIHelper.setLocalConfig(result != null ? result : JNIHelper.getLocalConfig());
                if (callback != null) {
                    // 1 means remote data arrived and 0 means the request failed.
                    callback.onComplete(result != null ? 1 : 0);
                }
            }
        });
    }
}
