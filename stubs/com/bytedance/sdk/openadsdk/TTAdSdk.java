package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Pangle ad SDK, which no registry serves and which is not rebuilt here:
 * init records the config in the log; the ad manager makes TTAdNative loaders.
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init " + config.appId + " " + config.appName + " debug " + config.debug
                + " multiProcess " + config.supportMultiProcess);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
