/* Stand-in for the ad SDK's network access point: e.a().b() is the client. */
package com.bytedance.sdk.openadsdk.core.u;

public class e {
    private static final e INSTANCE = new e();
    private final b.a.c.a.i.a client = new b.a.c.a.i.a();

    public static e a() {
        return INSTANCE;
    }

    public b.a.c.a.i.a b() {
        return client;
    }
}
