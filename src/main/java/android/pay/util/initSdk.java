/*
 * Starts the ad and analytics SDKs in a fixed order: TTAdSdk, then GDTAdSdk, KsAdSDK and finally
 * UMConfigure. Keeps no state of its own, so each call runs all four inits again.
 */
package android.pay.util;

import android.app.Activity;
import android.pay.AppConst;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.commonsdk.UMConfigure;

/**
 * Inits every SDK with the settings in AppConst. PayGBox calls it only after privacy consent.
 */
public class initSdk {

    /**
     * Reads the AppConst fields at call time, so the SDKs get whatever values are set when this
     * runs. The Kuaishou config reuses TTAppName as its app name.
     */
    public static void init(Activity activity) {
        //穿山甲
        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId(AppConst.TTAppId)
                .appName(AppConst.TTAppName)
                .debug(AppConst.isADDebug)
                .supportMultiProcess(AppConst.isMultiProcess)
                .build());
        //优量汇
        GDTAdSdk.init(activity, AppConst.YLHAppId);
        //快手
        KsAdSDK.init(activity, new SdkConfig.Builder()
                .appId(AppConst.KSAppId)
                .appName(AppConst.TTAppName)
                .showNotification(true)
                .debug(AppConst.isADDebug)
                .build());
        //友盟
        UMConfigure.init(activity, AppConst.UMAppKey, AppConst.UMChannel, UMConfigure.DEVICE_TYPE_PHONE, AppConst.UMPushSecret);
    }
}
