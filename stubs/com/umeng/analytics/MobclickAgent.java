/* Stand-in for UMeng's analytics client: its server can't be reached here, so each event is logged. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i("MobclickAgent", "onEventObject: " + eventId + " " + params);
    }
}
