/*
 * Exercises PageNetUtils' landing-page helpers under Robolectric: turning a request object into
 * parameter JSON, posting it to a local HTTP server and parsing the answer, fetching per-ad detail
 * JSON, and loading ads with extra JSON merged in. The network tests aim the helpers at throwaway
 * servers from TestSupport, whose static lastUri, lastHeaders and lastBody hold what the last
 * request carried, so asserts read them once an answer is back. Each callback completes a
 * CompletableFuture that the test thread waits on, turning asynchronous success or failure into a
 * string the asserts compare.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSlot;
import com.bytedance.sdk.openadsdk.core.s.z;
import com.bytedance.sdk.openadsdk.core.u.PageNetUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.c.b_2;
import com.bytedance.sdk.openadsdk.core.z.y;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the landing-page ad helpers over the ad SDK's network and ad services. */
@RunWith(RobolectricTestRunner.class)
public class PageNetUtilsTest {
    /**
     * Every server started by serve is kept here so stop can shut all of them, since one test may
     * start several.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    @After
    public void stop() {
        // fetchLu sets ad.host for the whole JVM; clearing it keeps one test's server address out
        // of the next test.
        System.clearProperty("ad.host");
        servers.forEach(s -> s.stop(0));
    }

    /**
     * With an empty path the returned address is the bare host, which is what fetchLu puts into
     * ad.host.
     */
    private String serve(int status, String body, String path) throws Exception {
        HttpServer server = TestSupport.server(status, body);
        servers.add(server);
        return TestSupport.url(server, path);
    }

    /**
     * Each field gets a distinct value (inOgs 1, originalSource 2, offset 3) so each one can be
     * traced to its own key in the built JSON; only extra varies between calls.
     */
    private static b_2 request(String extra) {
        b_2 r = new b_2();
        r.extra = extra;
        r.source = "search";
        r.inOgs = 1;
        r.keyword = "game";
        r.originalSource = 2;
        r.secondPath = "/lu/page";
        r.offset = 3;
        return r;
    }

    /** fetchLuAd from the main thread against the given host, and the thread that answered. */
    private static String fetchLu(String host) throws Exception {
        // fetchLuAd sends to the host named by this property, so each call reaches the server the
        // caller passed.
        System.setProperty("ad.host", host);
        CompletableFuture<String> answer = new CompletableFuture<>();
        // The callback notes whether it ran on the main looper, letting a test check where the
        // answer is delivered, and appends ad.data to show what was parsed.
        PageNetUtils.fetchLuAd(request("{\"web_id2\":\"w2\"}"), "sid", new PageNetUtils.AdCallback() {
            @Override
            public void onSuccess(com.bytedance.sdk.openadsdk.core.ugeno.d.a_2 ad) {
                answer.complete((Looper.myLooper() == Looper.getMainLooper() ? "on main " : "off main ") + ad.data);
            }

            @Override
            public void onFail() {
                answer.complete("fail");
            }
        });
        // If neither callback fires within ten seconds, get throws TimeoutException and the test
        // fails instead of hanging.
        return answer.get(10, TimeUnit.SECONDS);
    }

    private static String fetchDetail(com.bytedance.sdk.openadsdk.core.ugeno.d.b_2 ad) throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        PageNetUtils.fetchAdDetail(ad, new PageNetUtils.JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                answer.complete(json.toString());
            }

            @Override
            public void onFail() {
                answer.complete("fail");
            }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void buildLuParamsFromTheRequest() throws Exception {
        JSONObject params = PageNetUtils.buildLuParams(request("{\"web_id2\":\"w2\"}"), "sid");
        assertEquals("w2", params.getString("tt_web_id"));
        // The integer fields come back as the strings "1", "2" and "3", so they are read with
        // getString.
        assertEquals("1", params.getString("in_ogs"));
        assertEquals("2", params.getString("original_source"));
        assertEquals("3", params.getString("offset"));
        assertEquals("sid", params.getString("search_id"));
        assertEquals("/lu/page", params.getString("second_path"));
        assertEquals("game", params.getString("keyword"));
        assertEquals("android", params.getString("platform"));
        assertTrue(params.getBoolean("isAndroid"));
        // An empty extra only drops tt_web_id, whereas a null request or an extra that is not JSON
        // makes buildLuParams return null.
        assertFalse(PageNetUtils.buildLuParams(request(""), "sid").has("tt_web_id"));
        assertNull(PageNetUtils.buildLuParams(null, "sid"));
        assertNull(PageNetUtils.buildLuParams(request("not json"), "sid"));
    }

    @Test
    public void fetchLuAdPostsOffTheMainThreadAndParsesTheData() throws Exception {
        String host = serve(200, "{\"data\":{\"id\":\"lu1\"}}", "");
        // The body {"data":{"id":"lu1"}} gives "off main " plus the inner object, so only the data
        // member reaches onSuccess, and off the main thread.
        assertEquals("off main {\"id\":\"lu1\"}", fetchLu(host));
        // The path is the fixed aggregate endpoint whatever secondPath holds; secondPath travels
        // in the x-rewrite-url header and the POST body carries the parameter JSON.
        assertEquals("/api/ad/v1/aggregate/search_lu", TestSupport.lastUri);
        assertEquals("/lu/page", TestSupport.lastHeaders.getFirst("x-rewrite-url"));
        assertEquals("sid", new JSONObject(TestSupport.lastBody).getString("search_id"));
    }

    @Test
    public void fetchLuAdFailsOnEmptyBadErrorOrNoAnswer() throws Exception {
        // All five must reach onFail: empty body, unparsable body, JSON without data, status 500
        // even with data, and a port where nothing listens.
        assertEquals("fail", fetchLu(serve(200, "", "")));
        assertEquals("fail", fetchLu(serve(200, "{bad", "")));
        assertEquals("fail", fetchLu(serve(200, "{}", "")));
        assertEquals("fail", fetchLu(serve(500, "{\"data\":{}}", "")));
        assertEquals("fail", fetchLu(TestSupport.refusedHost()));
    }

    @Test
    public void fetchAdDetailStoresTheJsonForTheAd() throws Exception {
        // The ad is built from the full URL of the detail path, and the server sees exactly that
        // path.
        com.bytedance.sdk.openadsdk.core.ugeno.d.b_2 ad = new com.bytedance.sdk.openadsdk.core.ugeno.d.b_2(serve(200, "{\"title\":\"t\"}", "/detail/1"));
        assertEquals("{\"title\":\"t\"}", fetchDetail(ad));
        assertEquals("/detail/1", TestSupport.lastUri);
        // Besides the callback, the JSON is stored in the details map of the object returned by
        // ugeno.b_2.a(), keyed by the ad object itself.
        assertEquals("{\"title\":\"t\"}", com.bytedance.sdk.openadsdk.core.ugeno.b_2.a().details.get(ad));
        // A 404 with an empty body and a refused connection both end in onFail.
        assertEquals("fail", fetchDetail(new com.bytedance.sdk.openadsdk.core.ugeno.d.b_2(serve(404, "", "/detail/2"))));
        assertEquals("fail", fetchDetail(new com.bytedance.sdk.openadsdk.core.ugeno.d.b_2(TestSupport.refusedHost() + "/detail/3")));
    }

    @Test
    public void loadAdsWithExtraMergesTheExtraAndReportsEmptyAnswers() throws Exception {
        List<Object> answers = new ArrayList<>();
        // Each call appends two entries, ok then ads, so even indexes hold the success flags.
        com.bytedance.sdk.openadsdk.core.p.d callback = (ok, ads) -> {
            answers.add(ok);
            answers.add(ads);
        };
        PageNetUtils.loadAdsWithExtra(null, null, callback, new TTAdSlot());
        PageNetUtils.loadAdsWithExtra(new z("", null, null, null, 0), null, callback, new TTAdSlot());
        // A null ad and one with an empty first argument both report false; indexes 0 and 2 are
        // the flags of those two calls.
        assertEquals(List.of(false, false), List.of(answers.get(0), answers.get(2)));
        answers.clear();

        TTAdSlot slot = new TTAdSlot();
        slot.adCount = 2;
        // The ad carries extra {"a":1,"b":1}, a non-null third argument and 5 as its last
        // argument, which are then looked for on the returned ads.
        z ad = new z("ad-1", null, new Object(), new JSONObject("{\"a\":1,\"b\":1}"), 5);
        // Merging {"b":2} over {"a":1,"b":1} gives {"a":1,"b":2}: keys in the passed extra
        // overwrite the ad's own and the rest stay; with adCount 2 the callback receives two ads.
        PageNetUtils.loadAdsWithExtra(ad, new JSONObject("{\"b\":2}"), callback, slot);
        assertEquals(true, answers.get(0));
        @SuppressWarnings("unchecked")
        List<z> ads = (List<z>) answers.get(1);
        assertEquals(2, ads.size());
        assertEquals("{\"a\":1,\"b\":2}", ads.get(0).ba().toString());
        // The first returned ad still gives a non-null ai() and y.g reads back the 5 passed to the
        // constructor.
        assertNotNull(ads.get(0).ai());
        assertEquals(5, y.g(ads.get(0)));
        answers.clear();

        // With adCount 0 on the slot the ad holds and no slot passed, the call fails and
        // s.b_2.last records code -3; an ad with no slot anywhere fails with -1.
        slot.adCount = 0;
        PageNetUtils.loadAdsWithExtra(new z("ad-2", slot, null, null, 0), null, callback, null);
        assertEquals(false, answers.get(0));
        assertEquals(-3, com.bytedance.sdk.openadsdk.core.s.b_2.last.code);
        PageNetUtils.loadAdsWithExtra(new z("ad-3", null, null, null, 0), null, callback, null);
        assertEquals(false, answers.get(2));
        assertEquals(-1, com.bytedance.sdk.openadsdk.core.s.b_2.last.code);
    }
}
