/* Stand-in for the Xiaomi game-center exit callback. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
