package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Small working replacement for Umeng's UMConfigure, which no registry serves: init keeps the app
 * key and channel that MobclickAgent's records carry.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        Log.i("UMConfigure", "init " + appKey + " " + channel + " device type " + deviceType);
    }

    /** The app key and channel that init kept, as a record shows them. */
    public static String source() {
        return appKey + "/" + channel;
    }
}
