/*
 * Stand-in for the Xiaomi game-center sign-in service: login answers 0 with an account, exit
 * answers 10001, consent is recorded. A test may set nextCode to be used by the next answer.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    /** When set, the next login or exit answers with this code instead, then it is cleared. */
    public static Integer nextCode;
    public boolean userAgreed;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    private static int code(int usual) {
        Integer code = nextCode;
        nextCode = null;
        return code != null ? code : usual;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = code(0);
        final MiAccountInfo account = code == 0 ? new MiAccountInfo(String.valueOf(Process.myUid()), UUID.randomUUID().toString()) : null;
        main.post(() -> listener.finishLoginProcess(code, account));
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        final int code = code(10001);
        main.post(() -> listener.onExit(code));
    }
}
