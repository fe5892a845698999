/*
 * Stand-in for the store's game-center SDK (can't be had here). Login answers 0 with an account
 * (one uid for this install, a new session each time); the exit check answers 10001, the player
 * confirmed. Answers come on the main thread. Only a test's own answerNextLogin may make the next
 * login answer another code.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {

    public static final int LOGIN_SUCCESS = 0;
    public static final int EXIT_CONFIRMED = 10001;
    private static MiCommplatform instance;

    private final String uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
    private int nextLoginCode = LOGIN_SUCCESS;

    public static synchronized MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    /** For tests alone: the next login answers this code, once. */
    public void answerNextLogin(int code) {
        nextLoginCode = code;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        final int code = nextLoginCode;
        nextLoginCode = LOGIN_SUCCESS;
        final MiAccountInfo account = code == LOGIN_SUCCESS
                ? new MiAccountInfo(uid, UUID.randomUUID().toString()) : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(code, account));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onExit(EXIT_CONFIRMED));
    }
}
