/*
 * Context helpers that find a string resource by name, read an asset file as UTF-8 text, and
 * vibrate for a given length; the first two return null instead of throwing when nothing is found.
 */
package com.sydarix.common;

import android.content.Context;
import android.os.Vibrator;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Tools {
    /**
     * 按资源名取字符串, 找不到时返回 null
     */
    public static String getAppString(Context context, String name) {
        // getIdentifier yields 0 for an unknown name, and that 0 becomes null rather than a
        // Resources.NotFoundException from getString.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /**
     * 读取 assets 下的文本文件, 失败时返回 null
     */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding only after the whole read keeps UTF-8 characters that are split across
            // 1024-byte chunks intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 震动 milliseconds 毫秒
     */
    public static void vibrations(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
