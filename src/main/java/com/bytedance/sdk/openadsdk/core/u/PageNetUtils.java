/*
 * Wraps ad network calls that report back through callbacks. fetchLuAd or fetchLuAdNow sends a
 * JSON body built by buildLuParams and turns the response's data object into an ad model for an
 * AdCallback. fetchAdDetail issues a request built from an ad and hands the parsed body to a
 * JsonCallback. loadAdsWithExtra merges extra fields into an ad request and reports the resulting
 * list through a boolean callback. A null request or ad ends a call without any callback, and
 * results arrive later through the registered response handlers.
 */
package com.bytedance.sdk.openadsdk.core.u;

import android.os.Looper;
import android.text.TextUtils;

import b.a.c.a.i.a$c;
import b.a.c.a.j.g;
import b.a.c.a.m.l;

import com.bytedance.sdk.openadsdk.TTAdSlot;
import com.bytedance.sdk.openadsdk.core.ab;
import com.bytedance.sdk.openadsdk.core.ad;
import com.bytedance.sdk.openadsdk.core.s.aa_2;
import com.bytedance.sdk.openadsdk.core.s.z;
import com.bytedance.sdk.openadsdk.core.z.y;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告SDK网络请求工具类
 */
public class PageNetUtils {

    public static void fetchLuAd(final com.bytedance.sdk.openadsdk.core.ugeno.c.b_2 request, final String searchId,
                                 final AdCallback callback) {
        // Checks whether the caller is on the main looper; on any other thread fetchLuAdNow runs
        // directly on the calling thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ((b.a.c.a.j.e) null).a(new g("get_lu_ad") {
                @Override
                public void run() {
                    fetchLuAdNow(request, searchId, callback);
                }
            });
        } else {
            fetchLuAdNow(request, searchId, callback);
        }
    }

    /**
     * A null request returns without touching the callback. Every later failure calls onFail when
     * a callback is given: null params, an I/O error, a null response, a false h(), an empty body,
     * a missing data object or bad JSON.
     */
    public static void fetchLuAdNow(com.bytedance.sdk.openadsdk.core.ugeno.c.b_2 request, String searchId, final AdCallback callback) {
        if (request == null) {
            return;
        }

        // Start time used to measure the network cost, which is passed into the ad model and
        // logged.
        long time = System.currentTimeMillis();

        b.a.c.a.i.b.d builder = e.a().b().a();
        JSONObject params = buildLuParams(request, searchId);
        // Null params means buildLuParams failed, for example when request.a() is non-empty but
        // not valid JSON.
        if (params == null) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        builder.a("https://ad.zijieapi.com/api/ad/v1/aggregate/search_lu");
        // This header carries the same value that buildLuParams stores under second_path.
        builder.a("x-rewrite-url", request.k());
        builder.a(params);

        builder.a(new a$c() {
            @Override
            public void a(b.a.c.a.i.b.c_2 c, IOException e) {
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void a(b.a.c.a.i.b.c_2 c, b.a.c.a.i.c_2 response) {
                if (response == null) {
                    if (callback != null) {
                        callback.onFail();
                    }
                    return;
                }

                // The body is read only when h() is true; any other response goes straight to
                // onFail.
                if (response.h()) {
                    String json = response.d();

                    if (TextUtils.isEmpty(json)) {
                        if (callback != null) {
                            callback.onFail();
                        }
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only the data object is used, so a body that parses but lacks data still
                        // counts as a failure.
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            // The elapsed milliseconds since the start are passed in with data.
                            // The logged figure is computed again a moment later, so the two can
                            // differ slightly.
                            com.bytedance.sdk.openadsdk.core.ugeno.d.a_2 adData = com.bytedance.sdk.openadsdk.core.ugeno.d.a_2.a(data, System.currentTimeMillis() - time);
                            l.b("PageNetUtils", "network cost time = " + (System.currentTimeMillis() - time));
                            if (callback != null) {
                                callback.onSuccess(adData);
                            }
                        } else if (callback != null) {
                            callback.onFail();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                } else if (callback != null) {
                    callback.onFail();
                }

            }
        });
    }

    /**
     * Maps the request's getters onto the field names sent in the body. Returns null for a null
     * request or on any JSONException, and the caller treats that as a failure. With org.json,
     * putting a null value drops that key, so a null searchId leaves search_id out.
     */
    public static JSONObject buildLuParams(com.bytedance.sdk.openadsdk.core.ugeno.c.b_2 request, String searchId) {
        if (request == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("extra", request.a());
            // in_ogs, original_source and offset are sent as their String.valueOf text, so a value
            // of 3 becomes "3".
            jsonObject.put("in_ogs", String.valueOf(request.c()));
            jsonObject.put("in_tfs", request.d());
            jsonObject.put("keyword", request.e());
            jsonObject.put("oceanenginevid", request.f());
            jsonObject.put("original_source", String.valueOf(request.g()));
            jsonObject.put("pd", request.h());
            jsonObject.put("source", request.b());
            jsonObject.put("traffic_source", request.i());
            jsonObject.put("platform", "android");
            jsonObject.put("isAndroid", true);
            final String extra = request.a();
            // extra is also parsed as JSON so that web_id2 can be copied into tt_web_id. A missing
            // web_id2 gives an empty string from optString, but unparseable extra throws and nulls
            // the whole result.
            if (!TextUtils.isEmpty(extra)) {
                JSONObject extraObj = new JSONObject(extra);
                jsonObject.put("tt_web_id", extraObj.optString("web_id2"));
            }
            jsonObject.put("search_id", searchId);
            jsonObject.put("second_path", request.k());
            jsonObject.put("offset", String.valueOf(request.l()));
            jsonObject.put("_toutiao_params", request.j());

        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * A null ad returns silently. When h() is true, the raw body goes first to the ugeno b_2
     * singleton along with the ad, even if no callback is set, and is then parsed for the
     * callback.
     */
    public static void fetchAdDetail(final com.bytedance.sdk.openadsdk.core.ugeno.d.b_2 ad, final JsonCallback callback) {
        if (ad == null) {
            return;
        }

        b.a.c.a.i.b.b_2 builder = e.a().b().b();
        builder.a(ad.c());
        builder.a(new a$c() {
            @Override
            public void a(b.a.c.a.i.b.c_2 c, IOException e) {
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void a(b.a.c.a.i.b.c_2 c, b.a.c.a.i.c_2 response) {
                // A null response returns here without calling onFail, so no callback fires for
                // it.
                if (response == null) {
                    return;
                }

                if (response.h()) {
                    String json = response.d();
                    com.bytedance.sdk.openadsdk.core.ugeno.b_2.a().a(ad, json);
                    if (callback != null) {
                        try {
                            // A body that is not valid JSON still reaches b_2 above but leads to
                            // onFail here.
                            JSONObject jsonObject = new JSONObject(json);
                            callback.onSuccess(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFail();
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        });

    }


    /**
     * Does nothing without a callback. Reports false with null for a null ad or an empty aN().
     * Otherwise it sends an ad request and reports true with result.c() when that list is
     * non-empty.
     */
    public static void loadAdsWithExtra(z ad, JSONObject info, final com.bytedance.sdk.openadsdk.core.p.d callback, TTAdSlot slot) {
        if (callback == null) {
            return;
        }

        try {
            if (ad == null || TextUtils.isEmpty(ad.aN())) {
                callback.a(false, null);
                return;
            }

            int type = y.g(ad);

            // The ad's own slot wins, and the slot argument is used only when H() returns null.
            TTAdSlot adSlot = ad.H();
            if (adSlot == null) {
                adSlot = slot;
            }

            //此处构建广告请求
            aa_2 request = new aa_2();
            if (ad.ai() != null) {
                request.g = 2;
            }

            // Keys from info are written over the ad's ba() object, replacing any key of the same
            // name. When neither is present the extras are an empty object.
            JSONObject localExtra = ad.ba();
            if (localExtra == null) {
                localExtra = new JSONObject();
            }
            if (info != null) {
                Iterator<String> iterator = info.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    localExtra.put(key, info.opt(key));
                }
            }
            request.l = localExtra;

            // Sends the request with the chosen slot and the value from y.g(ad); the outcome comes
            // back through one of the two listener methods below.
            ab.a().a(adSlot, request, type, new ad.b_2() {
                @Override
                public void a(int code, String message, com.bytedance.sdk.openadsdk.core.s.b_2 error) {
                    // On failure the callback gets false first; the error object is then tagged
                    // with the code and passed to the static b_2.a.
                    callback.a(false, null);
                    error.a(code);
                    com.bytedance.sdk.openadsdk.core.s.b_2.a(error);
                }

                @Override
                public void a(com.bytedance.sdk.openadsdk.core.s.a_2 result, com.bytedance.sdk.openadsdk.core.s.b_2 error) {
                    // A null or empty list is reported as a failure, with code -3 recorded on the
                    // error.
                    if (result.c() == null || result.c().isEmpty()) {
                        callback.a(false, null);
                        error.a(-3);
                        com.bytedance.sdk.openadsdk.core.s.b_2.a(error);
                    } else {
                        callback.a(true, result.c());
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while the request is being built are only logged, and this catch
            // never calls the callback.
            l.c("PageNetUtils", "get ads error", e);
        }
    }

    /**
     * 广告网络回调
     */
    public interface AdCallback {
        /**
         * Receives the model built from the response's data object together with the measured
         * cost.
         */
        void onSuccess(com.bytedance.sdk.openadsdk.core.ugeno.d.a_2 ad);

        void onFail();
    }

    /**
     * Used by fetchAdDetail. onSuccess gets the whole body as a JSONObject, and onFail covers I/O
     * errors, a false h() and unparseable bodies.
     */
    public interface JsonCallback {
        void onSuccess(JSONObject jsonObject);

        void onFail();
    }

}
