/*
 * Checks that JNIHelper events, track calls and IAdListeners events all reach the recorded
 * statistics log in call order, that the laya engine type silences IAdListeners, and how the
 * stored preferences config is read.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sydarix.jni.AdParamUtil;
import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.IAdListeners;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10, and the stored ad config of job 9: every event path reaches the statistics module. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    @Test
    public void everyEventPathReachesUMeng() {
        // Written before the game starts so startup reads it; the expected log then opens with the
        // two request events that startup sends.
        RuntimeEnvironment.getApplication().getSharedPreferences("vv", 0).edit()
                .putString("config", "{\"video_pos_id\":[\"video-stored\"]}").commit();
        TestSupport.game(null);
        // Brackets and quotes are stripped, so the stored ["video-stored"] compares as
        // video-stored.
        assertEquals("video-stored", JNIHelper.getLocalConfigStr("video_pos_id").replaceAll("[\\[\\]\"]", ""));

        JNIHelper.doOnEventObject("level", Collections.singletonMap("n", 3));
        JNIHelper.umaTrackEvent("0", "boss", "{\"hp\":5}");
        JNIHelper.umaTrackEvent("0", "start", "");
        new IAdListeners().sendEvent("banner", "show");
        // xiaomi_ is added to JNIHelper.doOnEventObject and IAdListeners events but not to track
        // events, and an empty track value becomes {start=1}.
        assertEquals("xiaomi_request_success {index=1}\nxiaomi_request_error {index=1}\nxiaomi_level {n=3}\n"
                + "boss {hp=5}\nstart {start=1}\nxiaomi_banner {event=show}", TestSupport.events().replace("onEventObject: ", ""));
    }

    @Test
    public void layaSendsNothingFromAdListeners() {
        TestSupport.game(null);
        JNIHelper.getSdkConfig().engineType = "laya";
        new IAdListeners().sendEvent("banner", "show");
        assertFalse(TestSupport.events().contains("xiaomi_banner"));
    }

    @Test
    public void storedConfigIsEmptyWhenMissingOrBad() {
        Context app = RuntimeEnvironment.getApplication();
        // A missing key and unparsable text both give an object of length 0; valid JSON keeps its
        // keys.
        assertEquals(0, AdParamUtil.getConfigParam(app).length());
        app.getSharedPreferences("vv", 0).edit().putString("config", "{bad").commit();
        assertEquals(0, AdParamUtil.getConfigParam(app).length());
        app.getSharedPreferences("vv", 0).edit().putString("config", "{\"a\":1}").commit();
        assertTrue(AdParamUtil.getConfigParam(app).has("a"));
    }
}
