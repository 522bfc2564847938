/*
 * Screen size in pixels and dp-to-pixel conversion, each read from the context's current display
 * metrics.
 */
package com.sydarix.common;

import android.content.Context;

/**
 * @Description 屏幕尺寸与单位换算
 */
public class DensityUtil {
    public static float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dip2px(Context context, float dp) {
        // Adding 0.5 lets a later int cast round: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
