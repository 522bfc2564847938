package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.sydarix.common.Tools;
import com.sydarix.configs.AdConfig;
import com.sydarix.configs.SdkConfig;
import com.sydarix.game.GameActivity;
import com.sydarix.jni.JNIHelper;
import com.sydarix.xiaomi.R;
import com.sydarix.xiaomi.SplashAdShowActivity;
import com.sydarix.xiaomi.XiaomiAd;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Runs the app as Android and the game would, and looks at what it did. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until cond holds, waiting for background threads too. */
    public static void waitFor(BooleanSupplier cond) {
        // The deadline is 10 seconds from now. fail throws AssertionError, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idle runs only tasks already posted to the main looper. The sleep gives background
            // threads, such as HTTP answers, time to post more before cond is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper's clock forward by ms. */
    public static void idle(long ms) {
        // Moves the looper's clock rather than waiting, so posts delayed by up to ms run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** An address on this machine where nothing listens. */
    public static String refusedHost() throws Exception {
        // Port 0 lets the system pick a free port. The socket closes on return, so a connection
        // there is refused unless something else takes the port meanwhile.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    public static ActivityController<SplashAdShowActivity> launch() {
        return Robolectric.buildActivity(SplashAdShowActivity.class).setup();
    }

    /** Launcher, consent agreed, splash and login: the game activity as Android would start it. */
    public static GameActivity startGame() {
        SplashAdShowActivity splash = launch().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Agrees to the consent dialog, which must happen before the splash moves on.
        dialog.findViewById(R.id.dialog_yes).performClick();
        // Moves the clock 1500 ms so timed steps after consent have run before the next intent is
        // read.
        idle(1500);
        Intent next = nextActivity(splash);
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        return game(next).get();
    }

    /** The game's activity started, JNIHelper.init run and the remote-data request answered. */
    public static ActivityController<GameActivity> game(Intent intent) {
        AdConfig config = JNIHelper.getAdConfig("XiaomiAd");
        // Any address not on this machine is replaced with port 1 here, so init's request never
        // leaves the machine. A test's own local server is kept.
        if (!config.rmt.startsWith("http://127.0.0.1")) {
            config.rmt = "http://127.0.0.1:1/rmt";
        }
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
        // The game counts as started once the native banner list exists, which happens after the
        // remote-data request has been answered.
        waitFor(() -> xiaomiAd().nativeBannerAdList != null);
        return game;
    }

    /** Puts the ad config, which JNIHelper keeps for the whole JVM, back as Configs.json has it. */
    public static void restoreAdConfig() throws Exception {
        String json = Tools.getFromAssets(RuntimeEnvironment.getApplication(), "Configs.json");
        AdConfig fresh = new Gson().fromJson(json, SdkConfig.class).adConfig.get(0);
        AdConfig live = JNIHelper.getAdConfig("XiaomiAd");
        // Copies only public fields, by reference, into the live object, since JNIHelper keeps
        // that same instance.
        for (Field f : AdConfig.class.getFields()) {
            f.set(live, f.get(fresh));
        }
    }

    public static Intent nextActivity(android.app.Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the one it
        // found.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static XiaomiAd xiaomiAd() {
        // _iAds is read by reflection and keyed by ad name.
        return (XiaomiAd) ((Map<?, ?>) staticField(JNIHelper.class, "_iAds")).get("XiaomiAd");
    }

    public static Object staticField(Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            // A null receiver works only for static fields.
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The events that reached UMeng, one "id params" line each. */
    public static String events() {
        return ShadowLog.getLogsForTag("MobclickAgent").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    public static String gameLog() {
        return ShadowLog.getLogsForTag("Game").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    /** What the last request to a test server asked for. */
    public static volatile String lastUri;
    public static volatile String lastBody;
    public static volatile com.sun.net.httpserver.Headers lastHeaders;

    /** A local HTTP server answering every path with the given status and body. */
    public static HttpServer server(int status, String body) throws Exception {
        return server(status, body, 0);
    }

    /** Answers only after delayMs, so a test can act on the asker before the answer arrives. */
    public static HttpServer server(int status, String body, long delayMs) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            lastUri = ex.getRequestURI().toString();
            lastHeaders = ex.getRequestHeaders();
            // Read before the delay, so a test sees what was asked even while the answer is held
            // back.
            lastBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer no body follows. 0 would mean a chunked body.
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
