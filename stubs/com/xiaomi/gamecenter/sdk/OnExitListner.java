/* Stand-in for the store's game-center SDK (can't be had here): the answer to the exit check. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

    void onExit(int code);
}
