/*
 * Gates Log.w output behind a static flag that initLog sets. debug joins the tag and each message
 * with separators into one warning line, and exceptions are swallowed.
 */
package com.sydarix.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "App";
    /**
     * Defaults to true, so logging works before initLog is called.
     */
    private static Boolean _isLog = true;

    public static void initLog(Boolean _isOpen){
        try {
            // Passing null makes the if below throw when unboxing; the exception is caught, and
            // later debug calls fail the same way, so nothing is logged.
            _isLog = _isOpen;
            if(_isLog){
                Log.w(TAG, "debug: 日志开启....");
            }else {
                Log.w(TAG, "release: 日志关闭....");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 拼接调试信息后以 Log.w 输出
     */
    public static void debug(String tag, Object... msgs) {
        try {
            if (_isLog) {
                StringBuilder sb = new StringBuilder();
                sb.append(tag);
                sb.append("：");
                for (Object msg : msgs) {
                    sb.append(msg);
                    sb.append("....");
                }
                // Trims the trailing four-character separator, so debug("A", 1, 2) gives
                // "A：1....2". With no messages only the tag and colon remain.
                sb.setLength(sb.length() - (msgs.length > 0 ? 4 : 0));
                Log.w(TAG, sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
