/*
 * Stand-in for the store's ad SDK (can't be had here), not one of its classes: what the stand-in
 * ad objects share. Answers come on the main thread; the ad is a solid box with the word AD.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.function.Consumer;

public final class StandInAd {

    public static final int SPLASH = 0xFF1565C0;
    public static final int BANNER = 0xFF2E7D32;
    public static final int TEMPLATE = 0xFFC62828;

    /** Posts the load's answer: the ad once MiMoNewSdk.init ran for this application, else an error. */
    public static void answer(Context context, Runnable loaded, Consumer<MMAdError> failed) {
        final boolean ready = MiMoNewSdk.isReady(context);
        post(() -> {
            if (ready) {
                loaded.run();
            } else {
                MMAdError error = new MMAdError(-1);
                error.errorMessage = "ad SDK not initialised";
                failed.accept(error);
            }
        }, 0);
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** Adds the placeholder to the container, sized in dp (0: the container's full size). */
    public static void show(ViewGroup container, int color, int widthDp, int heightDp, Runnable clicked) {
        TextView ad = new TextView(container.getContext());
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(color);
        ad.setOnClickListener(v -> clicked.run());
        float density = container.getResources().getDisplayMetrics().density;
        container.addView(ad, new ViewGroup.LayoutParams(
                widthDp > 0 ? Math.round(widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp > 0 ? Math.round(heightDp * density) : ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
