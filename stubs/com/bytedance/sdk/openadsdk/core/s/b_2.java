/* Stand-in for the ad SDK's request error; a(error) reports it (the last report is kept). */
package com.bytedance.sdk.openadsdk.core.s;

import android.util.Log;

public class b_2 {
    public static b_2 last;
    public int code;

    public void a(int code) {
        this.code = code;
    }

    public static void a(b_2 error) {
        last = error;
        Log.w("AdError", "ad request error " + error.code);
    }
}
