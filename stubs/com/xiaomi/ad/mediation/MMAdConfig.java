/* Stand-in for the store's ad SDK (can't be had here): what one ad request asks for. */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/** The stand-in ads need no activity, so the activity setters keep nothing. */
public class MMAdConfig {

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;

    private ViewGroup container;

    public void setSplashActivity(Activity activity) {
    }

    public void setBannerActivity(Activity activity) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }

    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setTemplateContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
