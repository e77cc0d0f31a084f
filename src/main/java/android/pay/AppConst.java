/*
 * Holds the ad-network, sharing, analytics and push identifiers, plus two flags, as static fields
 * that other classes read directly. APP_ID and AppSecret are the only final fields; every other
 * field can still be reassigned at runtime before it is read.
 */
package android.pay;

/**
 * 用于配置AppId等
 */
public class AppConst {

    //==== 以下为用户需配置的参数====

    /**
     * 穿山甲 AppId
     */
    public static String TTAppId = "YOUR_TT_APP_ID";
    /**
     * 穿山甲 AppName
     */
    public static String TTAppName = "豆乐消消消";
    /**
     * 广点通 AppId
     */
    public static String YLHAppId = "YOUR_YLH_APP_ID";
    /**
     * 快手appId
     */
    public static String KSAppId = "YOUR_KS_APP_ID";
    /**
     * 快手激励视频Id
     */
    public static long KSVideoId = 0L;
    /**
     * 穿山甲激励视频广告ID
     */
    public static String videoId ="YOUR_TT_VIDEO_ID";
    /**
     * These slot ids are kept as plain strings next to videoId and are read wherever the matching
     * ad type is requested.
     */
    public static String fullvideoId ="YOUR_TT_FULL_VIDEO_ID";
    public static String splashId ="YOUR_TT_SPLASH_ID";
    public static String nativeId ="YOUR_TT_NATIVE_ID";
    public static String drawNativeId ="YOUR_TT_DRAW_NATIVE_ID";
    public static String bannerId ="YOUR_TT_BANNER_ID";
    public static String InterActionAD="YOUR_TT_INTERACTION_ID";
    /**
     * Being static final with a constant initializer, this value is inlined into the classes that
     * read it.
     */
    public static final String APP_ID="YOUR_WX_APP_ID";
    public static final String AppSecret = "YOUR_WX_APP_SECRET";
    public static String UMAppKey="YOUR_UM_APP_KEY";
    public static String UMChannel="XXL_APK_TOUTIAO_A5";

    public static String UMPushSecret="";
    /**
     * These slot ids belong to the other ad providers, alongside the app ids above.
     */
    public static String KSBannerId ="YOUR_KS_BANNER_ID";
    public static String KSInterActionAD="YOUR_KS_INTERACTION_ID";
    public static String YLHBannerId ="YOUR_YLH_BANNER_ID";
    public static String YLHInterActionAD ="YOUR_YLH_INTERACTION_ID";
    public static String YLHVideoId ="YOUR_YLH_VIDEO_ID";


    /**
     * 开发调试模式
     */
    public static boolean isADDebug =false;
    /**
     * 是否多进程
     */
    public static boolean isMultiProcess = true;
}
