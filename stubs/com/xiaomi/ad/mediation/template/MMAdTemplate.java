/*
 * Stand-in for the store's ad SDK (can't be had here): a template (native) load answers one ad.
 * Only a test's answerNextEmpty makes the next load find none.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {

    private static boolean emptyNext;
    private final Context context;

    public MMAdTemplate(Context context, String placementId) {
        this.context = context;
    }

    public void onCreate() {
    }

    /** For tests alone: the next load answers an empty list, once. */
    public static void answerNextEmpty() {
        emptyNext = true;
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        final boolean empty = emptyNext;
        emptyNext = false;
        StandInAd.answer(context, () -> listener.onTemplateAdLoaded(
                empty ? Collections.emptyList() : Collections.singletonList(new MMTemplateAd(config))),
                listener::onTemplateAdLoadError);
    }

    public interface TemplateAdListener {

        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
