package com.my.mrtomato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplanshActivity extends Activity {

    private ViewGroup mContainerView;
    public MMAdSplash mAdSplash;
    public String TAG = "TAG";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        mContainerView = findViewById(R.id.splash_container);
        load(SplanshActivity.this, mContainerView, Constants.XiaomiSplansh);
    }

    public void load(final Activity splashactivity, ViewGroup container, String placementid) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setSplashActivity(splashactivity);
        adConfig.supportDeeplink = true;  // 支持deeplink跳转
        // Fixed 1080x1920 portrait size, not measured from the device screen.
        adConfig.imageHeight = 1920; //动态设置图片高度
        adConfig.imageWidth = 1080;   //动态设置图片宽度
        adConfig.setSplashContainer(container);  // 开屏广告展示区域容器

        //创建MMAdSplash对象
        mAdSplash = new MMAdSplash(splashactivity, placementid);
        // The ad's lifecycle onCreate runs before load.
        mAdSplash.onCreate(); // 调用广告的生命周期方法。

        //开始请求广告
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                // 开屏信息流广告展现
                Log.e(TAG, "广告展示: ");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "广告消失: ");
                // Dismissed, skipped and error all leave through JumpToNextActivity, so a failed
                // ad never keeps the user on the splash screen. Show and click only log.
                JumpToNextActivity();
            }

            @Override
            public void onAdSkip() {
                Log.e(TAG, "onAdSkip: ");
                JumpToNextActivity();
            }

            @Override
            public void onError(MMAdError adError) {
                Log.e(TAG, "展示出现异常: ");
                JumpToNextActivity();
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "广告点击: ");
                // 开屏广告被用户点击
            }
        });
    }


    public void JumpToNextActivity() {
        //跳转下一个页面
        Intent intent = new Intent(SplanshActivity.this, UnityPlayerActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

}
