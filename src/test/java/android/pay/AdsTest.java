/*
 * Robolectric tests of the ad calls that the JS side makes through PayGBox, covering banners,
 * interstitials, native and draw feeds, and reward and full-screen videos on each ad SDK. Each
 * test launches GameActivity with consent, drives PayGBox or an SDK wrapper, then reads the JS
 * bridge and analytics logs, the view on top of the content and the latest dialog. Tests that show
 * banners or interstitials first wait with Game.throttleOver, because those throttles run on the
 * wall clock, not the looper clock.
 */
package android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private GameActivity activity;

    @Before
    public void start() {
        // StartTest shows that 5 s of looper time removes the launch splash, so afterwards
        // Game.top finds the ad under test rather than the splash.
        activity = Game.start(true).get();
        Game.idle(5000);
    }

    /**
     * Counts exact matches among all JS bridge log lines, so a test can show that two clicks
     * logged only one line.
     */
    private static int count(String script) {
        return Collections.frequency(Game.js(), script);
    }

    @Test
    public void pangleBannerShowsAtTheBottomAndLogsItsFirstClick() throws Exception {
        Game.throttleOver();
        // Type 0 with last argument 1 is expected to return "0" and place a Pangle banner; 穿山甲 in
        // the logs names that platform.
        assertEquals("0", PayGBox.payGame(0, 0, "pos", 1));
        Game.idle(0);
        View banner = Game.top(activity);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(Game.analytics().contains("event show_banner null from GameActivity [YOUR_UM_APP_KEY/XXL_APK_TOUTIAO_A5 E_UM_GAME]"));
        assertEquals(1, count("window.Utils.handInAdClickLog('0','pos','广告调用','穿山甲')"));
        // Two clicks but one 广告点击 (ad click) line: only the first click of a shown banner is
        // reported.
        banner.performClick();
        banner.performClick();
        assertEquals(1, count("window.Utils.handInAdClickLog('0','pos','广告点击','穿山甲')"));
    }

    @Test
    public void gdtBannerShowsAndLogsItsFirstClick() throws Exception {
        Game.throttleOver();
        PayGBox.payGame(0, 0, "pos", 0);
        Game.idle(0);
        // With last argument 0 the banner comes from GDT, and the clickable creative is its first
        // child, not the UnifiedBannerView itself.
        UnifiedBannerView banner = (UnifiedBannerView) Game.top(activity);
        assertEquals(1, count("window.Utils.handInAdClickLog('0','pos','广告调用','优量汇')"));
        banner.getChildAt(0).performClick();
        banner.getChildAt(0).performClick();
        assertEquals(1, count("window.Utils.handInAdClickLog('0','pos','广告点击','优量汇')"));
    }

    @Test
    public void bannersAndInterstitialsEachDropARequestWithin800ms() throws Exception {
        Game.throttleOver();
        assertEquals("0", PayGBox.payGame(0, 0, "pos", 1));
        // The interstitial (6) goes through right after the banner (0), so each kind has its own
        // throttle.
        assertEquals("6", PayGBox.payGame(6, 0, "pos", 1));
        // A repeat of either kind within 800 ms answers "" instead of its type and is dropped.
        assertEquals("", PayGBox.payGame(0, 0, "pos", 1));
        assertEquals("", PayGBox.payGame(6, 0, "pos", 1));
        // After a wall-clock second has passed, both kinds are accepted again.
        Game.throttleOver();
        assertEquals("0", PayGBox.payGame(0, 0, "pos", 1));
        assertEquals("6", PayGBox.payGame(6, 0, "pos", 1));
    }

    @Test
    public void closeBannerAndRemoveNativeTakeTheirViewsOff() throws Exception {
        Game.throttleOver();
        PayGBox.payGame(0, 0, "pos", 1);
        Game.idle(0);
        View banner = Game.top(activity);
        // Type 3 closes the banner: its view must be detached and a close_banner event recorded.
        PayGBox.payGame(3, 0, "pos", 0);
        assertNull(banner.getParent());
        assertTrue(Game.analytics().contains("event close_banner null from GameActivity [YOUR_UM_APP_KEY/XXL_APK_TOUTIAO_A5 E_UM_GAME]"));
        // Type 5 shows a native feed and type 4 later takes it off.
        PayGBox.payGame(5, 0, "pos", 0);
        Game.idle(0);
        View feed = Game.top(activity);
        PayGBox.payGame(4, 0, "pos", 0);
        assertNull(feed.getParent());
    }

    @Test
    public void pangleAdsLoadedTogetherEachShowAsTheirOwnKind() throws Exception {
        Game.throttleOver();
        // Three Pangle requests of different kinds are made before the looper runs, and each must
        // still log exactly one 广告调用 (ad call) line under its own type.
        PayGBox.payGame(6, 0, "pos", 1);
        PayGBox.payGame(0, 0, "pos", 1);
        PayGBox.payGame(5, 0, "pos", 0);
        Game.idle(0);
        assertEquals(1, count("window.Utils.handInAdClickLog('6','pos','广告调用','穿山甲')"));
        assertEquals(1, count("window.Utils.handInAdClickLog('0','pos','广告调用','穿山甲')"));
        assertEquals(1, count("window.Utils.handInAdClickLog('5','pos','广告调用','穿山甲')"));
    }

    @Test
    public void pangleRewardVideoGrantsTheReward() {
        // payjni type 1 with third argument 0 asks for a Pangle reward video. Its creative shows
        // in a dialog; after the click, VIDEO_MS of looper time lets the video end.
        PayGBox.payjni(1, 0, 0, "shop");
        Game.idle(0);
        Game.dialogCreative().performClick();
        Game.idle(AdStandIn.VIDEO_MS);
        assertEquals(1, count("window.Utils.handInAdClickLog('1','shop','广告调用','穿山甲')"));
        assertEquals(1, count("window.Utils.handInAdClickLog('1','shop','广告点击','穿山甲')"));
        // javaToJs(1) is the reward callback for type 1, and the toast asks the player not to quit
        // while the reward is handed out.
        assertEquals(1, count("window.Utils.javaToJs(1)"));
        assertEquals("奖励领取中，请不要退出", ShadowToast.getTextOfLatestToast());
        assertTrue(Game.analytics().contains("event close_video null from GameActivity [YOUR_UM_APP_KEY/XXL_APK_TOUTIAO_A5 E_UM_GAME]"));
    }

    @Test
    public void gdtRewardVideoGrantsTheReward() {
        PayGBox.payjni(1, 0, 1, "shop");
        Game.idle(0);
        Game.dialogCreative().performClick();
        Game.idle(AdStandIn.VIDEO_MS);
        assertEquals(1, count("window.Utils.handInAdClickLog('1','shop','广告调用','优量汇')"));
        // The GDT path also sends addListenVideo('0') to JS alongside the reward.
        assertEquals(1, count("window.Utils.addListenVideo('0')"));
        assertEquals(1, count("window.Utils.handInAdClickLog('1','shop','广告点击','优量汇')"));
        assertEquals(1, count("window.Utils.javaToJs(1)"));
    }

    @Test
    public void anEmptyRewardSlotAnswersAFailure() {
        String videoId = AppConst.videoId;
        // Blanking the reward slot id makes the load fail; the finally restores it so that later
        // tests see the configured id even if the call throws.
        AppConst.videoId = "";
        try {
            PayGBox.payjni(1, 0, 0, "shop");
            Game.idle(0);
        } finally {
            AppConst.videoId = videoId;
        }
        // The error text reaches JS through javaToJsFail, and no javaToJs callback of any type
        // follows.
        assertTrue(Game.js().contains("window.Utils.javaToJsFail(empty code id)"));
        assertTrue(Game.js().stream().noneMatch(script -> script.startsWith("window.Utils.javaToJs(")));
    }

    @Test
    public void nativeFeedSits200pxAboveTheBottom() {
        // No throttleOver is needed here, since only banners and interstitials are throttled.
        assertEquals("5", PayGBox.payGame(5, 30, "pos", 0));
        Game.idle(0);
        assertEquals(200, ((ViewGroup.MarginLayoutParams) Game.top(activity).getLayoutParams()).bottomMargin);
        assertEquals(1, count("window.Utils.handInAdClickLog('5','pos','广告调用','穿山甲')"));
    }

    @Test
    public void gdtInterstitialPopsUpAndLogsTheFirstClickOfEachLoad() throws Exception {
        Game.throttleOver();
        PayGBox.payGame(6, 0, "pos", 0);
        Game.idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, count("window.Utils.handInAdClickLog('6','pos','广告调用','优量汇')"));
        Game.dialogCreative().performClick();
        Game.dialogCreative().performClick();
        // Loading the interstitial again through ylhSdk starts a new load whose first click
        // counts, giving 2 click lines in all.
        PayGBox.ylhSdk.LoadInterAD("pos");
        Game.idle(0);
        Game.dialogCreative().performClick();
        assertEquals(2, count("window.Utils.handInAdClickLog('6','pos','广告点击','优量汇')"));
    }

    @Test
    public void pangleInterstitialShowsInADialog() throws Exception {
        Game.throttleOver();
        PayGBox.payGame(6, 0, "pos", 1);
        Game.idle(0);
        Game.dialogCreative().performClick();
        Game.dialogCreative().performClick();
        assertEquals(1, count("window.Utils.handInAdClickLog('6','pos','广告调用','穿山甲')"));
        assertEquals(1, count("window.Utils.handInAdClickLog('6','pos','广告点击','穿山甲')"));
    }

    @Test
    public void kuaishouRewardVideoGrantsTheReward() {
        PayGBox.NOWID = 1;
        // The Kuaishou reward is driven through ksSdk directly; NOWID is set to 1 first, and the
        // logs are expected to carry type 1.
        PayGBox.ksSdk.LoadRewardVideo("pos");
        Game.idle(0);
        Game.dialogCreative().performClick();
        Game.idle(AdStandIn.VIDEO_MS);
        assertEquals(1, count("window.Utils.handInAdClickLog('1','pos','广告调用','快手联盟')"));
        assertEquals(1, count("window.Utils.handInAdClickLog('1','pos','广告点击','快手联盟')"));
        assertEquals(1, count("window.Utils.javaToJs(1)"));
    }

    @Test
    public void pangleFullScreenVideoAndShowVideoPlay() {
        // The full-screen video logs its click under type 7. A reward video and then showVideo
        // each end in javaToJs(1), so two such calls are expected.
        PayGBox.mTTSdk.loadFullVideoAd(AppConst.fullvideoId, "pos");
        Game.idle(0);
        Game.dialogCreative().performClick();
        assertEquals(1, count("window.Utils.handInAdClickLog('7','pos','广告点击','穿山甲')"));
        PayGBox.payjni(1, 0, 0, "shop");
        Game.idle(AdStandIn.VIDEO_MS);
        PayGBox.mTTSdk.showVideo();
        Game.idle(AdStandIn.VIDEO_MS);
        assertEquals(2, count("window.Utils.javaToJs(1)"));
    }

    @Test
    public void pangleDrawFeedAndBannerComeAndGo() {
        PayGBox.mTTSdk.loadDrawNativeExpressAd(AppConst.drawNativeId, "pos", 0);
        Game.idle(0);
        View draw = Game.top(activity);
        // The draw feed sits bottom-centred like the banner; removeDrawNativeView and hideBanner
        // must each detach their view.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) draw.getLayoutParams()).gravity);
        PayGBox.mTTSdk.removeDrawNativeView();
        assertNull(draw.getParent());
        PayGBox.mTTSdk.loadBannerExpressAd(AppConst.bannerId, "pos");
        Game.idle(0);
        View banner = Game.top(activity);
        PayGBox.mTTSdk.hideBanner();
        assertNull(banner.getParent());
    }
}
