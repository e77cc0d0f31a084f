/*
 * Robolectric tests of app start-up. Without stored privacy consent, no SDK wrapper is made and
 * TTAdSdk never logs an init; with consent, or after agreePrivacy, the wrappers exist and each SDK
 * logs its init once. They also check the launch splash and that the activity lifecycle counts the
 * page and releases the Pangle banner.
 */
package android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutConsentNoSdkIsMade() {
        ActivityController<GameActivity> game = Game.start(false);
        // GameApplication holds the application context even before consent.
        assertSame(RuntimeEnvironment.getApplication(), GameApplication.mContext);
        assertNull(PayGBox.mTTSdk);
        assertNull(PayGBox.ylhSdk);
        assertNull(PayGBox.mWXSdk);
        assertNull(PayGBox.mUMSdk);
        assertNull(PayGBox.ksSdk);
        assertTrue(Game.log("TTAdSdk").isEmpty());
        // Taking the activity through destroy while every wrapper is null must not throw.
        game.pause().stop().destroy();
    }

    @Test
    public void withConsentSdksAreInitedAndASplashIsAskedFor() {
        GameActivity activity = Game.start(true).get();
        assertNotNull(PayGBox.mTTSdk);
        assertNotNull(PayGBox.ylhSdk);
        assertNotNull(PayGBox.mWXSdk);
        assertNotNull(PayGBox.mUMSdk);
        assertNotNull(PayGBox.ksSdk);
        // Each init log echoes the AppConst settings, and KsAdSDK gets the same app name as
        // TTAdSdk.
        assertEquals("init YOUR_TT_APP_ID 豆乐消消消 debug false multiProcess true", Game.log("TTAdSdk").get(0));
        assertEquals("init YOUR_YLH_APP_ID", Game.log("GDTAdSdk").get(0));
        assertEquals("init YOUR_KS_APP_ID 豆乐消消消 notification true debug false", Game.log("KsAdSDK").get(0));
        assertEquals("init YOUR_UM_APP_KEY XXL_APK_TOUTIAO_A5 device type 1", Game.log("UMConfigure").get(0));
        // A splash is requested at start, counted as show_splash, and its view lies on top of the
        // content.
        assertTrue(Game.analytics().contains("event show_splash null from GameActivity [YOUR_UM_APP_KEY/XXL_APK_TOUTIAO_A5 E_UM_GAME]"));
        assertNotNull(Game.top(activity));
    }

    @Test
    public void agreePrivacyStoresConsentAndStartsTheSdks() {
        Game.start(false);
        PayGBox.agreePrivacy();
        Context app = RuntimeEnvironment.getApplication();
        // agreePrivacy stores PrivacyState 1 under the same preference file and key that
        // Game.start writes, so the next launch counts as consented.
        assertEquals(1, app.getSharedPreferences("youquan_yingsi", Context.MODE_PRIVATE).getInt("PrivacyState", 0));
        assertNotNull(PayGBox.mTTSdk);
        assertNotNull(PayGBox.ksSdk);
        // Exactly one TTAdSdk line shows the SDKs were inited once, by agreePrivacy, and not also
        // at launch.
        assertEquals(1, Game.log("TTAdSdk").size());
    }

    @Test
    public void splashFillsTheScreenUntilItsTimeIsOver() {
        GameActivity activity = Game.start(true).get();
        Game.idle(0);
        View splash = Game.top(activity);
        // The splash is sized to the full display height.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, splash.getLayoutParams().height);
        splash.performClick();
        // A splash click is logged as type 2 under 应用首次启动 (app first launch).
        assertTrue(Game.js().contains("window.Utils.handInAdClickLog('2','应用首次启动','广告点击','穿山甲')"));
        // 5 s of looper time ends the splash and detaches its view.
        Game.idle(5000);
        assertNull(splash.getParent());
    }

    @Test
    public void pagesAreCountedAndDestroyReleasesThePangleAd() {
        ActivityController<GameActivity> game = Game.start(true);
        PayGBox.mTTSdk.loadBannerExpressAd(AppConst.bannerId, "pos");
        Game.idle(0);
        View banner = Game.top(game.get());
        // Pausing and stopping the activity ends the counted page; once it is destroyed, a click
        // on the banner must log nothing, which shows that the Pangle ad was released.
        game.pause().stop().destroy();
        banner.performClick();
        assertTrue(Game.analytics().contains("page start GameActivity [YOUR_UM_APP_KEY/XXL_APK_TOUTIAO_A5 E_UM_GAME]"));
        assertTrue(Game.analytics().contains("page end GameActivity [YOUR_UM_APP_KEY/XXL_APK_TOUTIAO_A5 E_UM_GAME]"));
        assertFalse(Game.js().contains("window.Utils.handInAdClickLog('0','pos','广告点击','穿山甲')"));
    }
}
