/*
 * Runs the whole launch from the splash activity to the game activity, then checks that init ran
 * and that the XiaomiAd channel holds the game activity, the bundled app id and its built ad
 * lists.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sydarix.game.GameActivity;
import com.sydarix.jni.JNIHelper;
import com.sydarix.xiaomi.XiaomiAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 1: the launcher reaches the game, and the channel is created, initialised and its ads built. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesGameWithAdsCreated() {
        // Running with -Dlaunch=true sends the captured Android log to stdout so the launch can be
        // watched.
        if (Boolean.getBoolean("launch")) {
            ShadowLog.stream = System.out;
        }
        GameActivity game = TestSupport.startGame();
        assertTrue(JNIHelper.is_call_init);
        XiaomiAd ad = TestSupport.xiaomiAd();
        assertEquals(game, ad._app);
        assertEquals("2882303761520000001", ad.adConfig.app_id);
        assertEquals(2, ad.defaultInterstitialAdList.size());
        assertEquals(1, ad.nativeBannerAdList.size());
        assertEquals(1, ad.nativeInterstitialAdList.size());
    }
}
