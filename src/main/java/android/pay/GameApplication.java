/*
 * Keeps the application context in a static field once the process starts. getTestDeviceInfo later
 * uses it to ask the analytics library for a device id and a MAC address.
 */
package android.pay;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class GameApplication extends Application {
    private static final String TAG = "android.pay.GameApplication";

    public static Context mContext;

    public static Long start;

    public int count = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("==============", "GameApplication onCreate"+AppConst.TTAppId);
        mContext = this;
    }

    //获取deviceid
    public static String[] getTestDeviceInfo() {
        // Index 0 holds the id and index 1 the MAC. Both stay null if the context is not set yet
        // or a lookup throws.
        String[] result = new String[2];
        try {
            if (mContext != null) {
                String android_id = DeviceConfig.getDeviceIdForGeneral(mContext);
                String mac = DeviceConfig.getMac(mContext);
                result[0] = android_id;
                result[1] = mac;
            }
        } catch (Exception e) {

        }

        Log.i("==============", "获取设备信息");
        // String.valueOf logs "null" for a missing entry instead of failing.
        Log.i("==============", String.valueOf(result[0]));
        Log.i("==============", String.valueOf(result[1]));
        return result;
    }



}
