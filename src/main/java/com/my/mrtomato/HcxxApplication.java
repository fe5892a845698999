package com.my.mrtomato;

import android.app.Application;
import android.util.Log;

import com.my.mrtomato.protocol.SharedInfoService;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class HcxxApplication extends Application {

    /**
     * Set in onCreate and null before that, so initSDK and both protocol helpers work only once
     * the application has been created.
     */
    public static HcxxApplication hcxxApplication;
    public String TAG = "TAG";

    @Override
    public void onCreate() {
        super.onCreate();
        hcxxApplication = this;
    }

    //初始化SDK方法
    public void initSDK() {

        Log.e(TAG, "initSDK----->>>");

        // Nothing in this class calls initSDK, so the SDK starts only when some caller invokes it.
        // Both outcomes are only logged.
        MiMoNewSdk.init(hcxxApplication, Constants.XiaomiAppId,
                Constants.XiaomiappName,
                new MIMOAdSdkConfig.Builder()
                        .setDebug(BuildConfig.DEBUG)
                        .build(), new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "初始化init成功----->>>");

                    }

                    @Override
                    public void onFailed(int e) {
                        // e is the failure code from the SDK; no retry happens here.
                        Log.e(TAG, "初始化失败----->>> " + e);

                    }
                });
    }

    public static boolean userIsAgreeProtocol() {
        return SharedInfoService.getInstance(hcxxApplication).getIsAgreeProtocol();
    }

    public static void userAgreeProtocol() {
        SharedInfoService.getInstance(hcxxApplication).setIsAgreeProtocl(true);
    }

}
