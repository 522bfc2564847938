/*
 * Stand-in for the ad SDK's HTTP request: sent with HttpURLConnection on the task runner's thread.
 * The system property "ad.host" (scheme, host and port) replaces the host of the URL it is given.
 */
package b.a.c.a.i.b;

import b.a.c.a.i.a$c;
import b.a.c.a.j.e;
import b.a.c.a.j.g;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class c_2 {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public void a(String url) {
        String host = System.getProperty("ad.host");
        try {
            this.url = host == null ? url : host + new URL(url).getFile();
        } catch (IOException e) {
            this.url = url;
        }
    }

    public void a(String name, String value) {
        headers.put(name, value);
    }

    /** The method and body; null for no body. */
    protected abstract String method();

    protected abstract byte[] body();

    public void a(final a$c callback) {
        e.a(new g("net") {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(15000);
                    conn.setRequestMethod(method());
                    for (Map.Entry<String, String> h : headers.entrySet()) {
                        conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                    byte[] body = body();
                    if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(body);
                        }
                    }
                    int code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    if (in != null) {
                        try (InputStream s = in) {
                            s.transferTo(text);
                        }
                    }
                    callback.a(c_2.this, new b.a.c.a.i.c_2(code, text.toString(StandardCharsets.UTF_8)));
                } catch (IOException ex) {
                    callback.a(c_2.this, ex);
                }
            }
        });
    }
}
