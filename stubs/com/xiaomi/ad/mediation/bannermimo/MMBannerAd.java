/* Stand-in for the store's ad SDK (can't be had here): a loaded banner, shown in its container. */
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

public class MMBannerAd {

    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        StandInAd.show(config.getContainer(), StandInAd.BANNER, config.viewWidth, config.viewHeight,
                listener::onAdClicked);
        listener.onAdShow();
    }

    public interface AdBannerActionListener {

        void onAdShow();

        void onAdClicked();

        void onAdRenderFail(int code, String message);

        void onAdDismissed();
    }
}
