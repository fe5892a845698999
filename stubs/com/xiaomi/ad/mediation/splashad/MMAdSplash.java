/*
 * Stand-in for the store's ad SDK (can't be had here): the splash ad shows its placeholder in the
 * splash container and is dismissed a few seconds later.
 */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdSplash {

    public static final long SHOW_MILLIS = 3000;
    private final Context context;

    public MMAdSplash(Context context, String placementId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        StandInAd.answer(context, () -> {
            StandInAd.show(config.getContainer(), StandInAd.SPLASH, 0, 0, listener::onAdClicked);
            listener.onAdShow();
            StandInAd.post(listener::onAdDismissed, SHOW_MILLIS);
        }, listener::onError);
    }

    public interface SplashAdInteractionListener {

        void onAdShow();

        void onAdDismissed();

        void onAdSkip();

        void onError(MMAdError error);

        void onAdClicked();
    }
}
