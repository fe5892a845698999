/* Stand-in for the store's ad SDK (can't be had here): the answer to MiMoNewSdk.init. */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {

    void onSuccess();

    void onFailed(int code);
}
