/*
 * Checks that init's remote-data request, sent to the AdConfig's rmt URL with the app id as query,
 * is merged over the bundled local config, and how getLocalConfigBy and the typed getters read the
 * result. Each test aims rmt at a fresh local server before starting the game; stop then shuts it
 * and puts the shared AdConfig back so the next test starts from the bundled values.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sydarix.jni.JNIHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the remote data request from init, the merge and the config getters. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataTest {
    private HttpServer server;

    @After
    public void stop() throws Exception {
        server.stop(0);
        TestSupport.restoreAdConfig();
    }

    private void startGameWithRemote(int status, String body) throws Exception {
        server = TestSupport.server(status, body);
        // rmt must be set before TestSupport.game runs, since game only replaces an rmt that does
        // not already point at 127.0.0.1.
        JNIHelper.getAdConfig("XiaomiAd").rmt = TestSupport.url(server, "/rmt");
        TestSupport.game(null);
    }

    @Test
    public void remoteDataIsMergedOverTheLocalConfig() throws Exception {
        startGameWithRemote(200, "{\"regLevel\":9,\"rmtData\":{\"adName\":\"XiaomiAd\",\"tlclass\":\"tl\",\"p1\":\"1\","
                + "\"p3\":\"20\",\"p4\":\"40\",\"p14\":\"5\",\"p15\":\"7654321\",\"p16\":\"1,2\",\"p17\":[1.5,2,0]}}");
        assertEquals("/rmt?app_id=2882303761520000001", TestSupport.lastUri);
        JSONObject config = new JSONObject(JNIHelper.getLocalConfig());
        assertEquals(9, config.getInt("regLevel"));
        // The remote top-level regLevel 9 lands in the local config, while intersititia_pos_id
        // keeps its two local entries.
        assertEquals(2, config.getJSONArray("intersititia_pos_id").length());
        // The string joins adName, "xiaomi", then tlclass, p1, p3, p4, p14, p15 and p16 in that
        // order with "≠"; p17 does not appear.
        assertEquals("XiaomiAd≠xiaomi≠tl≠1≠20≠40≠5≠7654321≠1,2", JNIHelper.getLocalConfigBy("1"));
        assertFalse(TestSupport.events().contains("request_error"));
    }

    @Test
    public void missingRemoteFieldsKeepTheirDefaults() throws Exception {
        startGameWithRemote(200, "{\"rmtData\":{\"adName\":\"XiaomiAd\",\"tlclass\":\"tl\",\"p1\":\"1\"}}");
        // With p3, p4, p14, p15 and p16 missing, their slots read 30, 30, 10, 1234567 and "2,3,5";
        // key "2" gives an empty string.
        assertEquals("XiaomiAd≠xiaomi≠tl≠1≠30≠30≠10≠1234567≠2,3,5", JNIHelper.getLocalConfigBy("1"));
        assertEquals("", JNIHelper.getLocalConfigBy("2"));
    }

    @Test
    public void failedRequestReloadsLocalDataAndStillBuildsTheAds() throws Exception {
        startGameWithRemote(404, "");
        // A 404 logs xiaomi_request_error with index 1, no rmtData key is left, and key "1" then
        // describes the HuaweiAd entry with the same default numbers.
        assertTrue(TestSupport.events().contains("xiaomi_request_error {index=1}"));
        assertFalse(JNIHelper.isLocalConfigKey("rmtData"));
        assertEquals("HuaweiAd≠huaweihy≠0≠30≠30≠10≠1234567≠2,3,5", JNIHelper.getLocalConfigBy("1"));
    }

    @Test
    public void typedGettersFallBackAndPutAllOverwrites() throws Exception {
        startGameWithRemote(404, "");
        // Stored keys read back by type; a missing key gives -1, false, 0, null and null, and
        // "channel" gives null as a JSON array.
        assertEquals(150, JNIHelper.getLocalConfigInt("native_banner_height_px"));
        assertEquals(0.8, JNIHelper.getLocalConfigDouble("native_banner_width_ratio"), 0);
        assertEquals(-1, JNIHelper.getLocalConfigInt("missing"));
        assertFalse(JNIHelper.getLocalConfigBool("missing"));
        assertEquals(0, JNIHelper.getLocalConfigDouble("missing"), 0);
        assertNull(JNIHelper.getLocalConfigStr("missing"));
        assertNull(JNIHelper.getLocalConfigObj("missing"));
        assertNull(JNIHelper.getLocalConfigJSONArray("channel"));
        assertEquals("interstitial-0002", JNIHelper.getLocalConfigJSONArray("intersititia_pos_id").getString(1));

        JSONObject to = new JSONObject("{\"a\":1,\"b\":2}");
        // putAll copies the second object's keys into the first, overwriting duplicates ("b" 2
        // becomes 3), and returns the first; a null source leaves it unchanged.
        assertSame(to, JNIHelper.putAll(to, new JSONObject("{\"b\":3,\"c\":4}")));
        assertEquals("{\"a\":1,\"b\":3,\"c\":4}", to.toString());
        assertSame(to, JNIHelper.putAll(to, null));
    }
}
