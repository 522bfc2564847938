/*
 * Robolectric tests of LocalTools storage, HttpUtils callbacks, EncryptUtil.aesDecrypt and
 * FillHttpBitmap; the HTTP cases use TestSupport servers that answer with a set status and body,
 * plus a refused host for connection failures.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.sydarix.Local.LocalTools;
import com.sydarix.common.EncryptUtil;
import com.sydarix.common.HttpUtils;
import com.sydarix.xiaomi.FillHttpBitmap;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 12's common classes and FillHttpBitmap: stored values, HTTP, decryption and images. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    /**
     * Turns the callback into a value: either listener completes the future, with "ok" or "fail"
     * in front so an empty body still shows which path ran. The 10 s wait makes a missing callback
     * fail the test instead of hanging it.
     */
    private static String request(String url) throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        HttpUtils.request(url, new HttpUtils.RequestListener() {
            @Override
            public void onSuccess(String result) {
                answer.complete("ok " + result);
            }

            @Override
            public void onFail(int code) {
                answer.complete("fail " + code);
            }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    /**
     * True once any message captured under the tag contains the text.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void localToolsRoundTripAndDefaults() {
        // creator must run before any get or set. Missing keys give defaults, and the string
        // getter gives the text "false". 1L << 40 is 1099511627776, beyond int range, so the long
        // round trip shows the value is not narrowed to int.
        LocalTools.creator(RuntimeEnvironment.getApplication());
        assertFalse(LocalTools.isKey("s"));
        assertEquals("false", LocalTools.getLocalDataStr("s"));
        assertEquals(0, LocalTools.getLocalDataInt("i"));
        assertFalse(LocalTools.getLocalDataBool("b"));
        assertEquals(0f, LocalTools.getLocalDataFloat("f"), 0);
        assertEquals(0L, LocalTools.getLocalDataLong("l"));
        LocalTools.setLocalDataStr("s", "v");
        LocalTools.setLocalDataInt("i", 7);
        LocalTools.setLocalDataBool("b", true);
        LocalTools.setLocalDataFloat("f", 1.5f);
        LocalTools.setLocalDataLong("l", 1L << 40);
        assertTrue(LocalTools.isKey("s"));
        assertEquals("v", LocalTools.getLocalDataStr("s"));
        assertEquals(7, LocalTools.getLocalDataInt("i"));
        assertTrue(LocalTools.getLocalDataBool("b"));
        assertEquals(1.5f, LocalTools.getLocalDataFloat("f"), 0);
        assertEquals(1L << 40, LocalTools.getLocalDataLong("l"));
    }

    @Test
    public void httpRequestGivesTheBodyOrTheFailure() throws Exception {
        HttpServer ok = TestSupport.server(200, "body");
        HttpServer missing = TestSupport.server(404, "");
        try {
            // A 404 reaches onFail with its status; a refused connection reaches it with 0.
            assertEquals("ok body", request(TestSupport.url(ok, "/")));
            assertEquals("fail 404", request(TestSupport.url(missing, "/")));
            assertEquals("fail 0", request(TestSupport.refusedHost() + "/"));
        } finally {
            ok.stop(0);
            missing.stop(0);
        }
    }

    @Test
    public void aesDecryptReadsWhatWasEncrypted() throws Exception {
        String key = "0123456789abcdef";
        // Encrypts with the JDK's own AES/ECB/PKCS5Padding and Base64, so decryption is checked
        // against an independent implementation; the 16-character key gives AES-128, and the UTF-8
        // Chinese text tests multi-byte decoding.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal("秘密 text".getBytes(StandardCharsets.UTF_8)));
        assertEquals("秘密 text", EncryptUtil.aesDecrypt(encrypted, key));
        // Empty ciphertext or an empty key must come back as null, not as an exception.
        assertNull(EncryptUtil.aesDecrypt("", key));
        assertNull(EncryptUtil.aesDecrypt(encrypted, ""));
    }

    @Test
    public void fillHttpBitmapShowsOnlyWhatLoaded() throws Exception {
        HttpServer ok = TestSupport.server(200, "image bytes");
        HttpServer missing = TestSupport.server(404, "");
        // Answers only after the test has had time to clear the FillHttpBitmap that asked.
        HttpServer slow = TestSupport.server(200, "", 300);
        try {
            ImageView shown = new ImageView(RuntimeEnvironment.getApplication());
            // Each case waits for its own sign: a drawable for the good image, or a logged message
            // for the 404 and the refused host, after which no drawable may be set.
            new FillHttpBitmap(shown, TestSupport.url(ok, "/a.png"));
            TestSupport.waitFor(() -> shown.getDrawable() != null);

            ImageView notFound = new ImageView(RuntimeEnvironment.getApplication());
            new FillHttpBitmap(notFound, TestSupport.url(missing, "/a.png"));
            TestSupport.waitFor(() -> logged("FillHttpBitmap", "服务器发生错误"));
            assertNull(notFound.getDrawable());

            ImageView refused = new ImageView(RuntimeEnvironment.getApplication());
            new FillHttpBitmap(refused, TestSupport.refusedHost() + "/");
            TestSupport.waitFor(() -> logged("FillHttpBitmap", "网络连接失败"));
            assertNull(refused.getDrawable());

            ImageView cleared = new ImageView(RuntimeEnvironment.getApplication());
            // clear() right after construction must keep the slow answer off the view; the
            // XiaomiAd log line shows the late result was seen and dropped.
            new FillHttpBitmap(cleared, TestSupport.url(slow, "/b.png")).clear();
            TestSupport.waitFor(() -> logged("XiaomiAd", "image-url maybe clear()"));
            assertNull(cleared.getDrawable());
        } finally {
            ok.stop(0);
            missing.stop(0);
            slow.stop(0);
        }
    }
}
