/*
 * Robolectric tests that call JNIHelper's static entry points on a GameActivity from TestSupport,
 * move the main looper forward with TestSupport.idle, and check the results through views found by
 * id, the recorded statistics events and the game log. Tests change the shared ad config and the
 * exit code in place, so restore undoes both after each test.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydarix.game.GameActivity;
import com.sydarix.jni.JNIHelper;
import com.sydarix.xiaomi.NativeTemplateAd;
import com.sydarix.xiaomi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/** Jobs 4 to 8: the ads and the exit as the game calls them through JNIHelper. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Without this reset, one test's position ids or exit code would carry into the next test in
     * the same JVM.
     */
    @After
    public void restore() throws Exception {
        TestSupport.restoreAdConfig();
        MiCommplatform.nextCode = null;
    }

    /** The body (0) or close control (1) of the full-screen ad on top of the activity. */
    private static TextView overlay(Activity activity, int part) {
        // Relies on the full-screen ad being the newest view added to the content frame; any other
        // view there breaks the casts.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (TextView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(part);
    }

    /**
     * Splitting with limit -1 keeps trailing empty pieces, so n occurrences give n + 1 pieces: "a
     * x a" split on "a" gives three pieces, count 2. Pattern.quote stops the braces in event text
     * from acting as regex.
     */
    private static int count(String event) {
        return TestSupport.events().split(java.util.regex.Pattern.quote(event), -1).length - 1;
    }

    /**
     * The banner's wrapper must be 150 px high and sit at the bottom, and a second showBanner must
     * keep the same view instead of adding another.
     */
    @Test
    public void bannerShowsOnceHidesAndRefreshes() {
        GameActivity game = TestSupport.game(null).get();
        JNIHelper.showBanner("0");
        TestSupport.idle(10);
        View banner = game.findViewById(R.id.mimo_banner_root);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((View) banner.getParent()).getLayoutParams();
        assertEquals(150, lp.height);
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        JNIHelper.showBanner("0");
        TestSupport.idle(10);
        assertSame(banner, game.findViewById(R.id.mimo_banner_root));

        // A close removes the banner only until the next refresh, which has arrived within 61 s.
        game.findViewById(R.id.mimo_banner_view_close).performClick();
        assertNull(game.findViewById(R.id.mimo_banner_root));
        TestSupport.idle(61000);
        assertNotNull(game.findViewById(R.id.mimo_banner_root));

        // Unlike the close control, hideBanner also stops the refresh, so the banner is still gone
        // after another 61 s.
        JNIHelper.hideBanner("0");
        TestSupport.idle(10);
        assertNull(game.findViewById(R.id.mimo_banner_root));
        TestSupport.idle(61000);
        assertNull(game.findViewById(R.id.mimo_banner_root));
    }

    /**
     * The asserts fit a refresh wait that keeps the 45 s before the pause and skips the 30 s
     * paused: 55 s are counted at the first check and 65 s at the second.
     */
    @Test
    public void pauseAndResumeKeepTheSecondsWaited() {
        ActivityController<GameActivity> controller = TestSupport.game(null);
        GameActivity game = controller.get();
        JNIHelper.showBanner("0");
        TestSupport.idle(45000);
        game.findViewById(R.id.mimo_banner_view_close).performClick();
        controller.pause();
        TestSupport.idle(30000);
        assertNull(game.findViewById(R.id.mimo_banner_root));
        controller.resume();
        TestSupport.idle(10000);
        assertNull(game.findViewById(R.id.mimo_banner_root));
        TestSupport.idle(10000);
        assertNotNull(game.findViewById(R.id.mimo_banner_root));
    }

    /**
     * Two configured ids alternate as 0001, 0002, 0001, each seen at the end of the overlay's
     * text; every round clicks the body and then the close control, giving three click and three
     * close events.
     */
    @Test
    public void interstitialsRoundRobinAndReport() {
        GameActivity game = TestSupport.game(null).get();
        String[] expected = {"interstitial-0001", "interstitial-0002", "interstitial-0001"};
        for (String id : expected) {
            JNIHelper.showInterstitial(0);
            TestSupport.idle(10);
            assertTrue(overlay(game, 0).getText().toString().endsWith(id));
            overlay(game, 0).performClick();
            overlay(game, 1).performClick();
        }
        assertEquals(3, count("xiaomi_default_intersititial_event {event=click}"));
        assertEquals(3, count("xiaomi_default_intersititial_event {event=close}"));
    }

    /**
     * The empty first id gives the first error; the next show takes the second id, but the
     * activity is finished, giving the second error.
     */
    @Test
    public void interstitialLoadAndRenderErrorsReport() {
        JNIHelper.getAdConfig("XiaomiAd").intersititia_pos_id = "[\"\",\"interstitial-0001\"]";
        GameActivity game = TestSupport.game(null).get();
        JNIHelper.showInterstitial(0);
        TestSupport.idle(10);
        assertEquals(1, count("xiaomi_default_intersititial_event {event=error}"));
        game.finish();
        JNIHelper.showInterstitial(0);
        TestSupport.idle(10);
        assertEquals(2, count("xiaomi_default_intersititial_event {event=error}"));
    }

    @Test
    public void nativeInterstitialShowsOneCentredAndP17ShapesItsClose() {
        GameActivity game = TestSupport.game(null).get();
        // With p17 set to [1,2,3000], the asserts expect a close control 2 × round(30 dp) on each
        // side that turns visible only after 3000 ms.
        JNIHelper.setLocalConfig("{\"rmtData\":{\"p17\":[1,2,3000]}}");
        JNIHelper.showNativeInterstitial(0);
        TestSupport.idle(10);
        JNIHelper.showNativeInterstitial(0);
        TestSupport.idle(10);
        // The repeated call must not add a second ad. The container is a third of the height and
        // 95% of the width, centred: a width of 1080 gives a left margin of (1080 - 1026) / 2 =
        // 27.
        ViewGroup container = (ViewGroup) game.findViewById(R.id.mimo_feed_erlayout).getParent();
        assertEquals(1, container.getChildCount());
        DisplayMetrics dm = game.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
        assertEquals((int) (dm.heightPixels / 3f), lp.height);
        assertEquals((int) (dm.widthPixels - dm.widthPixels * 0.95f) / 2, lp.leftMargin);

        View close = game.findViewById(R.id.mimo_feed_iv_close);
        // At density 1.5, round(30 × 1.5) = 45, so the control would be 90 px square.
        assertEquals(2 * Math.round(30 * dm.density), close.getLayoutParams().width);
        assertEquals(close.getLayoutParams().width, close.getLayoutParams().height);
        assertEquals(View.INVISIBLE, close.getVisibility());
        TestSupport.idle(3000);
        assertEquals(View.VISIBLE, close.getVisibility());
        // The close click removes the ad and counts one close event.
        close.performClick();
        assertNull(game.findViewById(R.id.mimo_feed_erlayout));
        assertEquals(1, count("xiaomi_native_intersititial_event {event=close}"));

        // hideNativeInterstitial must remove a shown ad without any close click.
        JNIHelper.showNativeInterstitial(0);
        TestSupport.idle(10);
        JNIHelper.hideNativeInterstitial();
        TestSupport.idle(10);
        assertNull(game.findViewById(R.id.mimo_feed_erlayout));
    }

    /**
     * Landscape gives the native interstitial 60% of width and height, centred both ways, and the
     * banner 80% of width: a width of 1920 gives a 384 px margin at 60% and 192 px at 80%.
     */
    @Test
    public void landscapeSizesTheNativeAds() {
        JNIHelper.getSdkConfig().screenOrientation = "landscape";
        GameActivity game = TestSupport.game(null).get();
        JNIHelper.showNativeInterstitial(0);
        JNIHelper.showBanner("0");
        TestSupport.idle(10);
        DisplayMetrics dm = game.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((View) game.findViewById(R.id.mimo_feed_erlayout).getParent()).getLayoutParams();
        assertEquals((int) (dm.widthPixels - dm.widthPixels * 0.6f) / 2, lp.leftMargin);
        assertEquals((int) (dm.heightPixels - dm.heightPixels * 0.6f) / 2, lp.topMargin);
        lp = (RelativeLayout.LayoutParams) ((View) game.findViewById(R.id.mimo_banner_root).getParent()).getLayoutParams();
        assertEquals((int) (dm.widthPixels - dm.widthPixels * 0.8f) / 2, lp.leftMargin);
    }

    /**
     * Two showAd calls before the looper runs must still yield a single ad view in the container.
     */
    @Test
    public void nativeTemplateAdLoadsAndShowsOnceForRepeatedCalls() {
        GameActivity game = TestSupport.game(null).get();
        NativeTemplateAd ad = new NativeTemplateAd(TestSupport.xiaomiAd(), game, "template-0001");
        ad.showAd();
        ad.showAd();
        TestSupport.idle(10);
        ViewGroup content = game.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals(1, container.getChildCount());
    }

    /**
     * A plain showVideo must end with doComplete: Video in the game log.
     */
    @Test
    public void videoRewardsTheGame() {
        TestSupport.game(null);
        JNIHelper.showVideo("0");
        TestSupport.idle(10);
        assertTrue(TestSupport.gameLog().contains("doComplete: Video"));
    }

    /**
     * A blank id makes the load fail: the game hears doFail, and one prefixed show-fail event is
     * counted.
     */
    @Test
    public void failedVideoLoadTellsTheGame() {
        JNIHelper.getAdConfig("XiaomiAd").video_pos_id = "[\" \"]";
        TestSupport.game(null);
        JNIHelper.showVideo("0");
        TestSupport.idle(10);
        assertTrue(TestSupport.gameLog().contains("doFail: Video"));
        assertEquals(1, count("xiaomi_ad_video_show_fail"));
    }

    /**
     * An empty id list must still tell the game, with its own message, and count one show-fail
     * event.
     */
    @Test
    public void noVideoTellsTheGame() {
        JNIHelper.getAdConfig("XiaomiAd").video_pos_id = "[]";
        TestSupport.game(null);
        JNIHelper.showVideo("0");
        TestSupport.idle(10);
        assertTrue(TestSupport.gameLog().contains("doFail: Video 暂无视频广告"));
        assertEquals(1, count("xiaomi_ad_video_show_fail"));
    }

    /**
     * nextCode 0 must leave the process alive; the second exit, with no code set again, is
     * expected to kill it.
     */
    @Test
    public void gameExitKillsTheProcessOnlyOn10001() {
        TestSupport.game(null);
        MiCommplatform.nextCode = 0;
        JNIHelper.gameExit();
        TestSupport.idle(10);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        JNIHelper.gameExit();
        TestSupport.idle(10);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
