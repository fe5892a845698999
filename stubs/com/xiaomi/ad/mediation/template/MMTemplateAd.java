/* Stand-in for the store's ad SDK (can't be had here): a loaded template ad, shown in its container. */
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMTemplateAd {

    private final MMAdConfig config;

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        StandInAd.show(config.getContainer(), StandInAd.TEMPLATE, 300, 250, listener::onAdClicked);
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {

        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
