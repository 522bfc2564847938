/*
 * Holds static app identifiers and keeps a JSON configuration string in the private
 * shared-preferences file "vv" under the key "config". saveConfigParam writes that string,
 * getConfigParam parses it back into a JSONObject and getConfigParamString returns the raw text.
 * All three open the same file and key, so they see each other's data. dolog sends messages to
 * Logcat only while isLog is true.
 */
package com.sydarix.jni;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AdParamUtil {
    public    static String appKey = "";
    public    static String packageName = "";
    public    static String channel = "";
    public    static String version = "";
    private static String BASE_URL = "";
    private static boolean isLog = true;
    private static String TAG = AdParamUtil.class.getName();

    /**
     * Resets version to an empty string and logs BASE_URL; the context argument is not used.
     */
    public static void initAdConfig(final Context context){
        version = "";
        dolog("requestServer URL="+BASE_URL);
    }
    /**
     * 判断网络
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so that case reports false
        // instead of calling isConnected on null.
        NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnected();
        }
        return false;
    }

    private static void saveConfigParam(Context context,String config){
        dolog(config);
        SharedPreferences preferences = context.getSharedPreferences("vv", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit(); // 获取编辑器
        e.putString("config", config);
        // commit writes synchronously, so the value is stored before this method returns and a
        // later getConfigParam reads it.
        e.commit(); // 提交
    }
    public static JSONObject getConfigParam(Context context){
        SharedPreferences prefs = context.getSharedPreferences("vv", Context.MODE_PRIVATE);
        // A missing key yields "", which returns the empty object built below; text that is not
        // valid JSON also returns that empty object, after its stack trace is printed.
        String configParam = prefs.getString("config","");
        JSONObject json = new JSONObject();
        if(configParam == null || configParam.equals("")){

        }else {
            try {
                json = new JSONObject(configParam);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }
    public static String getConfigParamString(Context context){
        SharedPreferences prefs = context.getSharedPreferences("vv", Context.MODE_PRIVATE);
        return  prefs.getString("config","");
    }
    private static void dolog(String msg){
        if(isLog){
            Log.d(TAG,msg);
        }
    }
}
