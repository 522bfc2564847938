/*
 * Stand-in for the Xiaomi ad service (not its SDK): no ads can be fetched here, so every answer is
 * made from the position id and shown as a plain placeholder view.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class MMAdStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long the service takes to answer a load; a test may set it. */
    public static long answerDelayMs = 0;

    private MMAdStandIn() {
    }

    /** Answers reach the listeners on the main thread, after the call that asked for them. */
    public static void post(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    /** Answers a load: loaded for a non-empty position id, failed with a load error for an empty one. */
    public static void answerLoad(String posId, final Runnable loaded, final Consumer<MMAdError> failed) {
        final MMAdError error = posId == null || posId.trim().isEmpty() ? new MMAdError(-1, "no ad for an empty position id") : null;
        post(() -> {
            if (error != null) {
                failed.accept(error);
            } else {
                loaded.run();
            }
        }, answerDelayMs);
    }

    /** Takes a shown ad's view off the screen, if it is still there. */
    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** A solid placeholder that stands where the ad's creative would be. */
    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF37474F);
        return view;
    }

    /** A full-screen ad over the activity; its close control removes it and runs onClose. */
    public static View fullScreen(Activity activity, String text, View.OnClickListener onClick, final Runnable onClose) {
        final FrameLayout root = new FrameLayout(activity);
        TextView body = placeholder(activity, text);
        body.setOnClickListener(onClick);
        root.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = placeholder(activity, "X");
        close.setBackgroundColor(0xFFD32F2F);
        close.setOnClickListener(v -> {
            remove(root);
            onClose.run();
        });
        root.addView(close, new FrameLayout.LayoutParams(120, 120, Gravity.TOP | Gravity.END));
        activity.addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
