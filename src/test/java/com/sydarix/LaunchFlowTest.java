/*
 * Robolectric tests of launch as Android starts it: TestSupport.launch builds
 * SplashAdShowActivity, the consent dialog is clicked by view id, and the splash ad, the
 * MiCommplatform login and the start of GameActivity follow. Consent lives in LocalTools under
 * ysxy as the text true or false, and MiCommplatform.nextCode sets the code the platform answers
 * next.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.sydarix.Local.LocalTools;
import com.sydarix.game.GameActivity;
import com.sydarix.jni.JNIHelper;
import com.sydarix.xiaomi.R;
import com.sydarix.xiaomi.SplashAdShowActivity;
import com.sydarix.xiaomi.WebActivity;
import com.xiaomi.ad.mediation.MMAdStandIn;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: consent dialog, splash ad and login, from the launcher as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    @After
    public void restore() throws Exception {
        TestSupport.restoreAdConfig();
        MMAdStandIn.answerDelayMs = 0;
    }

    /**
     * Acts on the latest shown dialog, so it reaches whichever dialog the launch just opened.
     */
    private static void click(int id) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(id).performClick();
    }

    private static int logins() {
        // One finishLoginProcess line under the App tag per completed login.
        return (int) ShadowLog.getLogsForTag("App").stream().filter(l -> l.msg.contains("finishLoginProcess")).count();
    }

    @Test
    public void agreeIsStoredToldAndNotAskedAgain() {
        TestSupport.launch();
        click(R.id.dialog_yes);
        assertEquals("true", LocalTools.getLocalDataStr("ysxy"));
        assertTrue(MiCommplatform.getInstance().userAgreed);
        // The second launch must show no new dialog, since the stored true skips the prompt.
        int dialogs = ShadowDialog.getShownDialogs().size();
        TestSupport.launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /**
     * A first reject only warns with a toast and keeps the activity open; the second stores false
     * and finishes it.
     */
    @Test
    public void rejectOnceWarnsTwiceStoresFalseAndCloses() {
        SplashAdShowActivity splash = TestSupport.launch().get();
        click(R.id.dialog_no);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        click(R.id.dialog_no);
        assertEquals("false", LocalTools.getLocalDataStr("ysxy"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void linksOpenThePrivacyAndAgreementPagesWithoutConsenting() {
        SplashAdShowActivity splash = TestSupport.launch().get();
        // Each link opens WebActivity while consent stays unset; building WebActivity from the
        // captured intent shows which page its WebView loads.
        click(R.id.text5);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertFalse("true".equals(LocalTools.getLocalDataStr("ysxy")));
        WebActivity web = org.robolectric.Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals("http://www.game-studio.example/privacy.html", shadowOf(web.<android.webkit.WebView>findViewById(R.id.wv_webview)).getLastLoadedUrl());

        click(R.id.userText);
        Intent user = shadowOf(splash).getNextStartedActivity();
        assertEquals("userText", user.getStringExtra("jumpType"));
        web = org.robolectric.Robolectric.buildActivity(WebActivity.class, user).setup().get();
        assertEquals("http://www.game-studio.example/agreement.html", shadowOf(web.<android.webkit.WebView>findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void splashAdShowsInItsLayoutAndLeadsOnOnce() {
        SplashAdShowActivity splash = TestSupport.launch().get();
        click(R.id.dialog_yes);
        TestSupport.idle(10);
        // After agreeing, the title is set and the ad view holds one child, yet nothing starts
        // until 1500 ms pass; then GameActivity starts and the splash finishes. Eleven more
        // seconds must start nothing else, and only one login may run.
        assertEquals("Sydarix Game", splash.<android.widget.TextView>findViewById(R.id.topon_title).getText().toString());
        assertEquals(1, splash.<android.view.ViewGroup>findViewById(R.id.splash_ad_view).getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.idle(1500);
        Intent next = TestSupport.nextActivity(splash);
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        TestSupport.idle(11000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(1, logins());
    }

    @Test
    public void timeoutLeadsOnWhenTheAdNeverAnswers() {
        // With the ad answer held back for 60 s, nothing has started at 9 s but GameActivity has
        // by 10.1 s, so the splash timeout falls between those.
        MMAdStandIn.answerDelayMs = 60000;
        SplashAdShowActivity splash = TestSupport.launch().get();
        click(R.id.dialog_yes);
        TestSupport.idle(9000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.idle(1100);
        assertEquals(GameActivity.class.getName(), TestSupport.nextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void adErrorLeadsOn() {
        // A blank id makes the ad report an error; the flow still moves on, and the ad view stays
        // empty.
        JNIHelper.getAdConfig("XiaomiAd").splash_pos_id = " ";
        SplashAdShowActivity splash = TestSupport.launch().get();
        click(R.id.dialog_yes);
        assertEquals(GameActivity.class.getName(), TestSupport.nextActivity(splash).getComponent().getClassName());
        assertEquals(0, splash.<android.view.ViewGroup>findViewById(R.id.splash_ad_view).getChildCount());
    }

    @Test
    public void initFailureSkipsAdAndLogin() {
        // An empty app_id makes init fail; the game still starts, and no login runs.
        JNIHelper.getAdConfig("XiaomiAd").app_id = "";
        SplashAdShowActivity splash = TestSupport.launch().get();
        click(R.id.dialog_yes);
        assertEquals(GameActivity.class.getName(), TestSupport.nextActivity(splash).getComponent().getClassName());
        assertEquals(0, logins());
    }

    @Test
    public void noSplashIdGoesStraightOn() {
        // With no splash id the ad layout is never set up, so splash_ad_view is absent from the
        // view tree.
        JNIHelper.getAdConfig("XiaomiAd").splash_pos_id = "";
        SplashAdShowActivity splash = TestSupport.launch().get();
        click(R.id.dialog_yes);
        assertNull(splash.findViewById(R.id.splash_ad_view));
        assertEquals(GameActivity.class.getName(), TestSupport.nextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void loginResults() {
        LocalTools.creator(org.robolectric.RuntimeEnvironment.getApplication());
        // Consent is stored first so no dialog appears, and the empty splash id keeps the ad out
        // of the way.
        LocalTools.setLocalDataStr("ysxy", "true");
        JNIHelper.getAdConfig("XiaomiAd").splash_pos_id = "";

        // Code -12 finishes the splash without starting the game; -1 kills the process; with
        // JNIHelper.cocentd set, -1 leads to GameActivity instead.
        MiCommplatform.nextCode = -12;
        SplashAdShowActivity splash = TestSupport.launch().get();
        TestSupport.idle(10);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        MiCommplatform.nextCode = -1;
        TestSupport.launch();
        TestSupport.idle(10);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        JNIHelper.cocentd = true;
        MiCommplatform.nextCode = -1;
        splash = TestSupport.launch().get();
        assertEquals(GameActivity.class.getName(), TestSupport.nextActivity(splash).getComponent().getClassName());
    }
}
