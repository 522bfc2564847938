/* Stand-in for the ad SDK's landing-page ad request: a plain holder, a() to l() read its fields. */
package com.bytedance.sdk.openadsdk.core.ugeno.c;

public class b_2 {
    public String extra;
    public String source;
    public int inOgs;
    public String inTfs;
    public String keyword;
    public String oceanEngineVid;
    public int originalSource;
    public String pd;
    public String trafficSource;
    public String toutiaoParams;
    public String secondPath;
    public int offset;

    public String a() {
        return extra;
    }

    public String b() {
        return source;
    }

    public int c() {
        return inOgs;
    }

    public String d() {
        return inTfs;
    }

    public String e() {
        return keyword;
    }

    public String f() {
        return oceanEngineVid;
    }

    public int g() {
        return originalSource;
    }

    public String h() {
        return pd;
    }

    public String i() {
        return trafficSource;
    }

    public String j() {
        return toutiaoParams;
    }

    public String k() {
        return secondPath;
    }

    public int l() {
        return offset;
    }
}
