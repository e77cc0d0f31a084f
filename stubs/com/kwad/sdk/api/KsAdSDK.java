package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Kuaishou ad SDK, which no registry serves and which is not rebuilt here:
 * init records the config in the log; the load manager serves reward videos.
 */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, SdkConfig config) {
        Log.i("KsAdSDK", "init " + config.appId + " " + config.appName + " notification "
                + config.showNotification + " debug " + config.debug);
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
