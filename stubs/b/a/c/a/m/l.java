/* Stand-in for the ad SDK's logger. */
package b.a.c.a.m;

import android.util.Log;

public class l {
    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void c(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
