/*
 * Answers three device questions for the payment layer: whether a network connection is up,
 * whether either network permission is missing, and whether WeChat's package is installed. Each
 * helper is static and keeps no state; it reads only the Context it is given.
 */
package android.pay;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Util {
    /**
     * 网络权限: the permissions that the toast in payGame asks the user to grant.
     */
    private static final String[] NET_PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};

    //当前网络是否已连接
    public static boolean checkNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case answers false.
        return info != null && info.isConnected();
    }

    public static boolean lacksPermissions(Context context) {
        for (String permission : NET_PERMISSIONS) {
            // Returns at the first permission not granted, so one missing permission of the two is
            // enough.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    //是否安装了微信
    public static boolean isWeixinAvailable(Context context) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
