package android.pay;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Test helper: launches the app as Android does and reads what reaches the JS side and analytics. */
final class Game {

    /** Launches GameActivity with the network permissions granted, and with privacy consent stored or not. */
    static ActivityController<GameActivity> start(boolean consent) {
        PayGBox.mTTSdk = null;
        PayGBox.mWXSdk = null;
        PayGBox.ylhSdk = null;
        PayGBox.mUMSdk = null;
        PayGBox.ksSdk = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        if (consent) {
            app.getSharedPreferences("youquan_yingsi", Context.MODE_PRIVATE).edit().putInt("PrivacyState", 1).commit();
        }
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        idle(0);
        return game;
    }

    /** Runs the main looper's due work, and its delayed work for the next ms of its clock. */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The 800 ms throttles of banners and interstitials run on the wall clock. */
    static void throttleOver() throws InterruptedException {
        Thread.sleep(1000);
    }

    static List<String> js() {
        return log(Cocos2dxJavascriptJavaBridge.TAG);
    }

    static List<String> analytics() {
        return log(MobclickAgent.TAG);
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The view most recently laid over the activity's content. */
    static View top(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The creative shown in the latest dialog. */
    static View dialogCreative() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }
}
