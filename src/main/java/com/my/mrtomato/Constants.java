package com.my.mrtomato;

/**
 * Placement and app values used by HcxxApplication and SplanshActivity; package-private, so only
 * this package reads them.
 */
public class Constants {

    static final String XiaomiAppId = "YOUR_XIAOMI_APP_ID";//小米应用id
    static final String XiaomiAppKey = "YOUR_XIAOMI_APP_KEY";//小米应用Key
    static final String XiaomiappName = "数字填色涂画";//小米应用名称

    static final String XiaomiSplansh = "YOUR_SPLASH_PLACEMENT_ID";//开屏广告位id
    static final String XiaomiVideo = "YOUR_VIDEO_PLACEMENT_ID";//激励广告位id
    static final String XiaomiBanner = "YOUR_BANNER_PLACEMENT_ID";//banner广告位id
    static final String XiaomiNative = "YOUR_NATIVE_PLACEMENT_ID";

}
