/*
 * Robolectric tests of PayGBox's other calls: WeChat login and its reply through WXEntryActivity,
 * the network and permission checks, copying and sharing, device id, URL opening, process exit,
 * the JS pass-through and UMSdk tracking. Each test launches GameActivity with consent, then
 * checks the JS bridge log, toasts, the WeChat SDK's log tag, the clipboard or the started
 * intents.
 */
package android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.pay.wxapi.WXEntryActivity;
import android.provider.Settings;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    /**
     * The WeChat SDK logs this when it refuses a send, so finding it in that log shows a request
     * reached sendReq.
     */
    private static final String WX_SEND = "sendReq failed for wechat app signature check failed";
    private Application app;
    private GameActivity activity;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        activity = Game.start(true).get();
    }

    private String clipboard() {
        // Reads the first item of the primary clip as text; with nothing copied, getPrimaryClip is
        // null and this throws.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void withoutWeChatLoginAnswersAFixedCode() {
        // Type 8 is login. Without WeChat's package, it toasts, logs 没有安装微信 and answers JS with
        // the code 1111111111111.
        PayGBox.payjni(8, 0, 0, "");
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(Game.js().contains("window.Utils.handInAdClickLog('','登陆页面','没有安装微信','安卓平台')"));
        assertTrue(Game.js().contains("window.Utils.javaToJsWxAuth('1111111111111')"));
    }

    @Test
    public void withWeChatLoginSendsARequestAndTheReplyReachesJs() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.signatures = new Signature[]{new Signature("0123")};
        // With a package named com.tencent.mm installed, Util.isWeixinAvailable is true and login
        // goes through WXSdk.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        PayGBox.payjni(8, 0, 0, "");
        // The real WeChat SDK takes the request and, as this WeChat is not signed by Tencent, refuses it.
        assertTrue(Game.log("MicroMsg.SDK.WXApiImplV10").contains(WX_SEND));
        assertFalse(Game.js().contains("window.Utils.javaToJsWxAuth('1111111111111')"));

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "CODE42";
        reply(resp);
        // The same response, now with ERR_USER_CANCEL, must not reach JS, so only the CODE42 call
        // is expected.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        reply(resp);
        assertEquals(1, Game.js().stream().filter(script -> script.startsWith("window.Utils.javaToJsWxAuth(")).count());
        assertTrue(Game.js().contains("window.Utils.javaToJsWxAuth('CODE42')"));
    }

    /** WeChat's answer, sent through the WeChat SDK's own channel to the app's WXEntryActivity. */
    private void reply(BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs onCreate, which handles the intent and then calls finish, so isFinishing must
        // already be true.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void withoutNetworkOrItsPermissionsARequestFails() {
        // Denying one of the two network permissions makes type 1 fail, with the permission toast
        // and javaToJsFail(1).
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        PayGBox.payjni(1, 0, 0, "shop");
        assertEquals("网络权限缺失，请打开手机设置授权", ShadowToast.getTextOfLatestToast());
        assertTrue(Game.js().contains("window.Utils.javaToJsFail(1)"));

        // A null active network makes Util.checkNet false, and type 5 then fails with the
        // connection toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PayGBox.payjni(5, 0, 0, "pos");
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(Game.js().contains("window.Utils.javaToJsFail(5)"));

        // Types 3 and 4 send no failure under the same conditions, leaving two javaToJsFail lines
        // in all.
        PayGBox.payjni(3, 0, 0, "pos");
        PayGBox.payjni(4, 0, 0, "pos");
        assertEquals(2, Game.js().stream().filter(script -> script.startsWith("window.Utils.javaToJsFail(")).count());
    }

    @Test
    public void copyPutsTextOnTheClipboard() {
        PayGBox.copy("hello");
        assertEquals("hello", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWXCopiesThenSharesThroughWeChat4sLater() {
        // shareWX copies at once but sends through WeChat only after 4 s of looper time: nothing
        // has been sent at 3900 ms, and the send appears by 4000 ms.
        PayGBox.shareWX("invite");
        assertEquals("invite", clipboard());
        assertEquals("复制成功,打开微信黏贴", ShadowToast.getTextOfLatestToast());
        Game.idle(3900);
        assertFalse(Game.log("MicroMsg.SDK.WXApiImplV10").contains(WX_SEND));
        Game.idle(100);
        assertTrue(Game.log("MicroMsg.SDK.WXApiImplV10").contains(WX_SEND));
    }

    @Test
    public void getDeviceIdAnswersTheAndroidId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // getDeviceId answers Settings.Secure.ANDROID_ID as stored.
        assertEquals("a1b2c3d4e5f60718", PayGBox.getDeviceId());
    }

    @Test
    public void openUrlStartsAView() {
        PayGBox.openUrl("https://example.com/page");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/page"), intent.getData());
    }

    /** Refuses an exit, telling its status; Robolectric leaves it as it is. */
    @DoNotInstrument
    static class NoExit extends SecurityManager {
        /**
         * Permitting every other check lets this manager be installed and lets the finally put the
         * previous manager back.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            // Turning System.exit into an exception that carries the status keeps the test JVM
            // running and lets the test read that status.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void exitGameEndsTheProcessWith0() {
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            PayGBox.exitGame();
            // Reaching here means exitGame returned without calling System.exit.
            throw new AssertionError("exitGame returned");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(host);
        }
    }

    @Test
    public void callJSHandsBothValuesOn() {
        PayGBox.callJS("[1,2]", "gift");
        assertTrue(Game.js().contains("window.Utils.javaToJsPro('[1,2]','gift')"));
    }

    @Test
    public void trackRecordsShowsClicksAndCloses() {
        // Only show, click and close are recorded, so "open" and null add nothing and three events
        // are expected; types 6 and 5 map to native and type 1 to video.
        int before = Game.analytics().size();
        UMSdk.track("show", 6);
        UMSdk.track("click", 1);
        UMSdk.track("close", 5);
        UMSdk.track("open", 1);
        UMSdk.track(null, 1);
        assertEquals(before + 3, Game.analytics().size());
        String source = " null from GameActivity [YOUR_UM_APP_KEY/XXL_APK_TOUTIAO_A5 E_UM_GAME]";
        assertTrue(Game.analytics().containsAll(java.util.Arrays.asList(
                "event show_native" + source, "event click_video" + source, "event close_native" + source)));
    }
}
