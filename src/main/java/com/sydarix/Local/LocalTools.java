package com.sydarix.Local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description 基於SharedPreferences，用於輕量級保存數據的類
 */

public class LocalTools {
    /**
     * Both fields stay null until creator runs, so every other method needs creator to be called
     * first.
     */
    private static SharedPreferences sPreferences;
    private static SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public static void creator(Context context){
        sPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        editor = sPreferences.edit();
    }

    /** 判断key是否存在
     * @param key 本地数据内对应的key
     * @return var 本地数据存在判断
     */
    public static boolean isKey(String key) {
        return sPreferences.contains(key);
    }
    /** 设置字符型本地数据
     * @param key 本地数据内对应的key
     * @param status 本地数据值
     */
    public static void setLocalDataStr(String key,String status){
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.putString(key ,status);
        editor.commit();
    }
    /** 设置整形本地数据
     * @param key 本地数据内对应的key
     * @param status 本地数据值
     */
    public static void setLocalDataInt(String key,int status){
        editor.putInt(key ,status);
        editor.commit();
    }

    /** 设置浮点型本地数据
     * @param key 本地数据内对应的key
     * @param status 本地数据值
     */
    public static void setLocalDataFloat(String key, float status){
        editor.putFloat(key ,status);
        editor.commit();
    }


    /** 设置Long型本地数据
     *
     * @param key 本地数据内对应的key
     * @param status 本地数据值
     */
    public static void setLocalDataLong(String key, long status){
        editor.putLong(key ,status);
        editor.commit();
    }


    /** 设置Boolean型本地数据
     *
     * @param key 本地数据内对应的key
     * @param status 本地数据值
     */
    public static void setLocalDataBool(String key, boolean status){
        editor.putBoolean(key ,status);
        editor.commit();
    }

    /** 获取字符型本地数据
     * @param key 本地数据内对应的key
     * @return var 本地数据值
     */
    public static String getLocalDataStr(String key){
        // A missing key returns the string "false", not null.
        return sPreferences.getString(key ,"false");
    }

    /** 获取整形型本地数据
     * @param key 本地数据内对应的key
     * @return var 本地数据值
     */
    public static int getLocalDataInt(String key){
        // A missing key returns 0. A stored value of 0 cannot be told apart from an absent key;
        // use isKey for that.
        return sPreferences.getInt(key ,0);
    }

    /** 获取boolean标识值
     * @param key sp 标识key
     * @return var 标识值
     */
    public static boolean getLocalDataBool(String key){
        return sPreferences.getBoolean(key ,false);
    }
    /** 获取浮点型本地数据
     * @param key 本地数据内对应的key
     * @return var 本地数据值
     */
    public static float getLocalDataFloat(String key){
        return sPreferences.getFloat(key ,0);
    }

    /** 获取Long型本地数据
     * @param key 本地数据内对应的key
     * @return var 本地数据值
     */
    public static long getLocalDataLong(String key){
        return sPreferences.getLong(key ,0);
    }
}
