/*
 * Stand-in for the store's ad SDK (can't be had here): init marks the SDK ready for the
 * application it was given; ad loads for any other application answer an error.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    private static Context application;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        application = context.getApplicationContext();
        listener.onSuccess();
    }

    public static boolean isReady(Context context) {
        return application != null && application == context.getApplicationContext();
    }
}
