/*
 * Calls JNIHelper's static helpers once the game activity is up and checks their effects through
 * Robolectric shadows: intents started from the game activity, network state, toasts, vibration
 * lengths, the fast-click timer, views added to the content frame, screen size and window flags.
 * Each test starts its own game activity through TestSupport.game and reads the effects off that
 * activity.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sydarix.game.GameActivity;
import com.sydarix.jni.JNIHelper;
import com.sydarix.xiaomi.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the helpers a game's script calls after init. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void navigateToGameOpensThePathOnlyForAwaken1() {
        GameActivity game = TestSupport.game(null).get();
        // Only awaken 1 with a path starts an ACTION_VIEW intent for that path; awaken 2 and text
        // that is not JSON start nothing, as the null next intent shows.
        JNIHelper.navigateToGame("{\"awaken\":1,\"path\":\"game://open\"}");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("game://open", intent.getDataString());
        JNIHelper.navigateToGame("{\"awaken\":2,\"appid\":\"a\",\"xcx_id\":\"b\"}");
        JNIHelper.navigateToGame("not json");
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void marketSettingsAndActivitySwitch() {
        GameActivity game = TestSupport.game(null).get();
        // The market intent carries FLAG_ACTIVITY_NEW_TASK and the call sets is_splash_market.
        JNIHelper.gotoMarketDetails("com.example.game");
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", market.getDataString());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(JNIHelper.is_splash_market);

        JNIHelper.setNetworkMethod();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(game).getNextStartedActivity().getAction());

        // An unknown class name leaves the game activity running; a real one starts that activity
        // and finishes the game activity.
        JNIHelper.curActivityToActivity(game, "no.such.Activity");
        assertFalse(game.isFinishing());
        JNIHelper.curActivityToActivity(game, WebActivity.class.getName());
        assertEquals(WebActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void networkAvailability() {
        GameActivity game = TestSupport.game(null).get();
        assertTrue(JNIHelper.isNetworkAvailable());
        // Once every NetworkInfo is DISCONNECTED, isNetworkAvailable turns false, so its answer
        // follows the connection state.
        for (NetworkInfo info : ((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertFalse(JNIHelper.isNetworkAvailable());
    }

    @Test
    public void toastVibrationNameAndFastClick() throws Exception {
        GameActivity game = TestSupport.game(null).get();
        JNIHelper.showToast("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        JNIHelper.vibrateLong();
        // The shadow keeps the last requested length: 400 ms for the long vibration, then 50 ms
        // for the short one.
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        JNIHelper.vibrateShort();
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        assertEquals("Sydarix Game", JNIHelper.getAppName());

        // The sleeps trace the timer: true on the first call, false 1 s and 2 s later, true again
        // after a further 1.6 s.
        assertTrue(JNIHelper.isFastClick());
        Thread.sleep(1000);
        assertFalse(JNIHelper.isFastClick());
        Thread.sleep(1000);
        assertFalse(JNIHelper.isFastClick());
        Thread.sleep(1600);
        assertTrue(JNIHelper.isFastClick());
    }

    @Test
    public void viewsWindowAndScreenSize() {
        GameActivity game = TestSupport.game(null).get();
        ViewGroup content = JNIHelper.viewGroup(game);
        // viewGroup hands back the android.R.id.content frame itself.
        assertSame(game.findViewById(android.R.id.content), content);
        int before = content.getChildCount();
        FrameLayout banner = JNIHelper.bannerView(game, 300, 50);
        // bannerView places its frame at the bottom, centred.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        View view = new View(game);
        JNIHelper.bannerView(game, view, 200, 40);
        FrameLayout splash = JNIHelper.SplashView(game, 100, 100);
        assertSame(content, view.getParent());
        assertSame(content, splash.getParent());
        // The two bannerView calls and SplashView each add one child to content, three in all.
        assertEquals(before + 3, content.getChildCount());

        DisplayMetrics dm = game.getResources().getDisplayMetrics();
        // width and height return the display metrics' pixel sizes.
        assertEquals(dm.widthPixels, JNIHelper.width());
        assertEquals(dm.heightPixels, JNIHelper.height());

        WindowManager.LayoutParams attrs = game.getWindow().getAttributes();
        // Translucent navigation is already set after startup; fullScreen adds translucent status
        // and the short-edges cutout mode.
        assertTrue((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0);
        JNIHelper.fullScreen(game);
        attrs = game.getWindow().getAttributes();
        assertTrue((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attrs.layoutInDisplayCutoutMode);
    }
}
