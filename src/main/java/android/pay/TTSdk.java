/*
 * Wraps the ad SDK's loader so one activity can request, show and remove rewarded video,
 * full-screen video, interstitial, banner, feed, draw feed and splash ads. Each load method builds
 * an AdSlot request and passes it to the TTAdNative created in init, then acts in the callbacks.
 * Videos and interstitials are shown as soon as they arrive. Banner, feed and draw ads go through
 * bindAdListener, which attaches the rendered view over the activity content. Ad events go to
 * PayGBox with a per-kind type code and the caller's positionId. The fields adType, mTTAd and the
 * click flags are shared by all loads, so the order of calls decides which ad they describe.
 */
package android.pay;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

public class TTSdk{
    /**
     * Handler on the main looper; the splash load callback clears its queue. Nothing is posted to
     * it here.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TTAdNative mTTAdNative;
    /**
     * Each ADview* field holds the view of that kind that is currently added to the activity, or
     * null. The add methods set it, and the remove methods use it to detach the view from its
     * parent.
     */
    private View ADviewBanner    = null;  //banner
    private View ADviewNative    = null;  //信息流
    private View ADviewSplash    = null;  //开屏
    private View ADviewDrawNative= null;  //沉浸式视频
    public  TTNativeExpressAd mTTAd;
    /**
     * Kind of the next native express ad to bind. The initial "type" matches no case in
     * bindAdListener, so binding with it reports no events and sets no dislike handling.
     */
    public  String adType = "type";

    public  Activity mActivity = null;
    /**
     * Timeout in milliseconds (3 seconds) passed to loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    private static RelativeLayout mExpressContainer;
    private TTFullScreenVideoAd mttFullVideoAd;
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Each flag is set on the first onDownloadActive call so later progress callbacks do not
     * repeat that work. The video flag is cleared again in onIdle.
     */
    private boolean mHasShowDownloadActive_video = false;
    private boolean mHasShowDownloadActive = false;
    /**
     * REWARDNAME and REWARDNUM are both indexed by PayGBox.NOWID, so NOWID must lie in 0..12 (13
     * entries each). Every entry is currently a one-unit reward of the same name.
     */
    private static String[] REWARDNAME = new String[]{"钻石","钻石","钻石","钻石","钻石","钻石","钻石","钻石","钻石","钻石","钻石","钻石","钻石"};
    private static int[]    REWARDNUM  = new int[]   {1   ,1   ,1   ,1   ,1   ,1   ,1   ,1   ,1   ,1   ,1   ,1   ,1   };

    /**
     * Click-once flags. Each is set to true when its load or bind starts and cleared after the
     * first reported click, so a click is reported at most once per load.
     */
    private  boolean isClickBanner;
    private  boolean isClickVideoAD;
    private  boolean isClickInterActionAD;

    /**
     * Stores the activity before init, because createAdNative and every later view and toast use
     * it.
     */
    public TTSdk(Activity activity) {
        mActivity = activity;
        init();
    }
    /**
     * Every load method goes through mTTAdNative, so init must run before any load. The
     * constructor calls it.
     */
    public void init() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
    }

    //激励视频
    public void loadVideoAd(final String codeID ,final String positionId) {
                // Requests a rewarded video. Both the click flag and PayGBox.RewardVideoStep are
                // reset at the start of each load. For example, with NOWID 3 the slot asks for
                // REWARDNAME[3] with amount REWARDNUM[3] = 1. The video is shown as soon as it
                // loads. A failed request is passed to PayGBox.payFail with the SDK message.
                isClickVideoAD = true;
                PayGBox.RewardVideoStep = 0;
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeID)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(640, 960)
                        .setRewardName(REWARDNAME[PayGBox.NOWID]) //奖励的名称
                        .setRewardAmount(REWARDNUM[PayGBox.NOWID])  //奖励的数量
                        .setUserID("user123")//用户id
                        .setMediaExtra("media_extra") //附加参数
                        .setOrientation(1) //期望视频的播放方向
                        .build();

                //请求广告
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        PayGBox.payFail(message);
                        Log.i("==============", "loadRewardVideoAd onError" + message);
                    }

                    @Override
                    public void onRewardVideoCached() {
                        Log.i("==============", "rewardVideoAd video cached");
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        Log.i("==============", "rewardVideoAd loaded");
                        // Shows the ad right away and only then attaches the interaction and
                        // download listeners. The callbacks therefore report events from this show
                        // onward.
                        mttRewardVideoAd = ad;
                        mttRewardVideoAd.showRewardVideoAd(mActivity);
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                PayGBox.UserAdClick("1",positionId , "广告调用", "穿山甲");
                                // Starts the repeating "keep watching" toast when the video
                                // appears.
                                VideoTips();
                                Log.i("==============", "rewardVideoAd show");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Log.i("==============", "rewardVideoAd click");
                                PayGBox.mUMSdk.track("click",PayGBox.NOWID);
                                // Only the first bar click after this load is sent to UserAdClick.
                                // Later clicks are still tracked through mUMSdk, but no click
                                // event is repeated.
                                if(isClickVideoAD){
                                    PayGBox.UserAdClick("1", positionId, "广告点击", "穿山甲");
                                    isClickVideoAD = false;
                                }
                            }

                            @Override
                            public void onAdClose() {
                                Log.i("==============", "rewardVideoAd close");
                                PayGBox.mUMSdk.track("close",PayGBox.NOWID);
                            }

                            @Override
                            public void onVideoComplete() {
                                Log.i("==============", "rewardVideoAd complete");
                                // Removes any attached feed view when the video finishes.
                                removeNativeView();
                            }

                            @Override
                            public void onVideoError() {
                                Log.i("==============", "rewardVideoAd error");

                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                Log.i("==============", "verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName);
                                // The reward is granted only when the SDK reports verification. It
                                // uses NOWID as it stands at verify time, which is not necessarily
                                // its value at load time.
                                if (rewardVerify) {
                                    PayGBox.payOK(PayGBox.NOWID);
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                Log.i("==============", "rewardVideoAd has onSkippedVideo");


                            }
                        });
                        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                mHasShowDownloadActive_video = false;
                            }
                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!mHasShowDownloadActive_video) {
                                    mHasShowDownloadActive_video = true;
                                    Log.i("==============", "下载中，点击下载区域暂停");
                                }
                            }
                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.i("==============", "下载暂停，点击下载区域继续");
                            }
                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.i("==============", "下载失败，点击下载区域重新下载");
                            }
                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                // RewardVideoStep makes the download and install reports a fixed
                                // sequence: finish is reported only at step 0 (moving to 1),
                                // install only at step 1 (moving to 2). Each is therefore emitted
                                // at most once per load, and install only after a finish.
                                if(PayGBox.RewardVideoStep == 0){
                                    Log.i("==============", "下载完成，点击下载区域重新下载");

                                    PayGBox.videoListenEmit("0");
                                    PayGBox.UserAdClick("1",positionId , "下载完成", "穿山甲");
                                    PayGBox.RewardVideoStep++;
                                }
                            }
                            @Override
                            public void onInstalled(String fileName, String appName) {
                                if(PayGBox.RewardVideoStep == 1) {
                                    Log.i("==============", "安装完成，点击下载区域打开");
                                    PayGBox.videoListenEmit("1");
                                    PayGBox.UserAdClick("1",positionId , "安装完成", "穿山甲");
                                    PayGBox.RewardVideoStep++;
                                }
                            }
                        });
                    }
                });
    }
    /**
     * Shows a centered long toast when the timer starts and then every 5 seconds until the
     * 20-second countdown ends. This asks the user to stay until the reward arrives. onFinish does
     * nothing.
     */
    private void VideoTips(){
        CountDownTimer timer = new CountDownTimer(20000, 5000)
        {
            public void onTick(long millisUntilFinished)
            {
                Toast toast = Toast.makeText(mActivity, "奖励领取中，请不要退出", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            public void onFinish()
            {
            }
        }.start();
    }
    //全屏视频
    public void loadFullVideoAd(String codeID ,final String positionId) {
        // Requests a full-screen video in portrait orientation. Errors are only logged. A loaded
        // ad gets its listener first and is shown once its video is cached.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1) //期望视频的播放方向
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("==============", "loadFullRewardVideoAd onError" +  message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                 mttFullVideoAd = ad;
                 mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i("==============", "loadFullRewardVideoAd onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("==============", "loadFullRewardVideoAd onAdVideoBarClick");
                        // Full-screen clicks are reported with type code "7" on every click.
                        // Unlike the other kinds, there is no click-once flag here.
                        PayGBox.UserAdClick("7",positionId , "广告点击", "穿山甲");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i("==============", "loadFullRewardVideoAd onAdClose");

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i("==============", "loadFullRewardVideoAd onVideoComplete");

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i("==============", "loadFullRewardVideoAd onSkippedVideo");
                    }
                });


            }

            @Override
            public void onFullScreenVideoCached() {
                Log.i("==============", "loadFullRewardVideoAd onFullScreenVideoCached");
                // Showing from onFullScreenVideoCached instead of on load means the video plays
                // from the local cache. It relies on mttFullVideoAd having been set in
                // onFullScreenVideoAdLoad before this callback.
                mttFullVideoAd.showFullScreenVideoAd(mActivity);

            }
        });

    }

    /**
     * Replays the last loaded rewarded video, so loadVideoAd must have completed a load first.
     */
    public void showVideo(){
        mttRewardVideoAd.showRewardVideoAd(mActivity);
    }
    //插屏广告
    public void loadInteractionAd(String codeID ,final String positionId) {
            // Requests an interstitial express ad of 350 by 350. It renders the ad and shows it
            // only from onRenderSuccess, so a failed render shows nothing. Shows and the first
            // click are reported with type code "6".
            isClickInterActionAD = true;
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeID)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(350, 350)
                    .build();

            mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("==============", "ttInteractionAd插屏广告开始" + message);
                }
                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty or null result is ignored silently. Nothing is shown and mTTAd
                    // keeps its previous ad.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // mTTAd is shared by the interaction, banner, native and draw loads. Each
                    // successful load replaces it, so destroy() only releases the ad from the most
                    // recent load. The interstitial keeps its own ad to show once rendered.
                    final TTNativeExpressAd interactionAd = ads.get(0);
                    mTTAd = interactionAd;
                    mTTAd.render();
                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (isClickInterActionAD) {
                                Log.i("==============", "ttInteractionAd插屏广告点击");
                                PayGBox.UserAdClick("6", positionId, "广告点击", "穿山甲");
                                isClickInterActionAD = false;
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            PayGBox.UserAdClick("6",positionId , "广告调用", "穿山甲");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.i("==============", "ttInteractionAd插屏广告onRenderSuccess");
                            // Uses the captured interactionAd rather than mTTAd. A later load may
                            // have replaced mTTAd by the time rendering finishes.
                            interactionAd.showInteractionExpressAd(mActivity);
                        }
                        @Override
                        public void onAdDismiss() {

                        }
                    });
                }
            });
    }


    //------------------------Banner广告-----------------------------
    public void loadBannerExpressAd(String codeID ,final String positionId) {
        // Requests one 600 by 90 banner. On error, any banner already shown is removed. On
        // success, the ad is bound as "banner", rendered, and attached in onRenderSuccess.
        Log.i("==============","广告ID : " + codeID );

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(600,90) //期望模板广告view的size
                .setImageAcceptedSize(600,90)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("==============",message);
                removeBannerView();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // The banner rotates to a new creative every 30 seconds (30 * 1000 ms).
                mTTAd.setSlideIntervalTime(30 * 1000);

                // adType must be set before bindAdListener, which picks the dislike binding from
                // it and keeps it for the listener callbacks of this ad.
                adType = "banner";
                bindAdListener(mTTAd,positionId);
                mTTAd.render();
            }
        });
    }

   //---------------------信息流广告--------------------------
    public void loadNativeExpressAd(String codeID,final String positionId ,int width) {
        // Requests one feed ad of 750 by 200 and binds it as "native". The width argument plays no
        // part in the request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(750,200) //期望模板广告view的size
                .setImageAcceptedSize(750,1334)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("==============",message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                adType = "native";
                bindAdListener(mTTAd , positionId);
                mTTAd.render();
            }
        });
    }
    //----------------沉浸式大图广-----------------------
    public void loadDrawNativeExpressAd(String codeID,final String positionId ,int width) {

        // Requests one full-height draw feed ad of 750 by 1334 and binds it as "drawnative". Its
        // rendered view is attached at the bottom. Errors are only logged.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(750, 1334) //期望模板广告view的size
                .build();

        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i("==============",message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);

                adType = "drawnative";
                bindAdListener(mTTAd,positionId);
                mTTAd.render();
            }
        });
    }

    //----------------开屏广-----------------------
    public void loadSplashAd(String codeID,final String positionId ) {
        // Requests a splash ad with a 3-second timeout. A loaded ad's view is added full-screen
        // over the activity, replacing any earlier splash view. It is removed when the user skips
        // it or its time runs out.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(750, 1334)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d("=================", message);
                Log.d("=================", "" + code);
            }
            @Override
            @MainThread
            public void onTimeout() {
            }
            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("==========", "开屏广告请求成功");
                // Drops every pending callback and message on mHandler before the splash is shown.
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Removing first keeps at most one splash view attached when loads overlap.
                removeSplashView();
                addSplashView(view);
                //设置广告互动监听回调
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("==========", "onAdClicked");
                        // Splash clicks are tracked with the fixed id 4 rather than NOWID, and
                        // reported on every click with type code "2".
                        PayGBox.mUMSdk.track("click",4);
                        PayGBox.UserAdClick("2",positionId , "广告点击", "穿山甲");
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("==========", "onAdShow");
                    }
                    @Override
                    public void onAdSkip() {
                        removeSplashView();
                        Log.d("==========", "onAdSkip");
                    }
                    @Override
                    public void onAdTimeOver() {
                        removeSplashView();
                        Log.d("==========", "onAdTimeOver");
                    }
                });
            }

        },AD_TIME_OUT);
    }
    //---------------------绑定广告---------------------------
    private void bindAdListener(TTNativeExpressAd ad,final String positionId ) {
        // Copies adType into a final local so that this ad's callbacks keep the kind it had at
        // bind time. Later loads may change the field. The click flag is shared by banner, feed
        // and draw ads, so each bind allows one more click report, whichever ad it comes from.
        isClickBanner =true;
        final String adType = this.adType;
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if(isClickBanner){
                    // Only "banner" (code "0") and "native" (code "5") are reported. A
                    // "drawnative" click clears the flag without reporting anything.
                    switch (adType){
                        case "banner":
                            PayGBox.UserAdClick("0",positionId , "广告点击", "穿山甲");
                            break;
                        case "native":
                            PayGBox.UserAdClick("5",positionId , "广告点击", "穿山甲");
                            break;
                    }
                    Log.i("==============", "广告被点击");
                    isClickBanner = false;
                }
            }
            @Override
            public void onAdShow(View view, int type) {
                switch (adType){
                    case "banner":
                        PayGBox.UserAdClick("0",positionId , "广告调用", "穿山甲");
                        break;
                    case "native":
                        PayGBox.UserAdClick("5",positionId , "广告调用", "穿山甲");
                        break;
                }
                Log.i("==============", "广告展示");
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("==============", "渲染失败： code:" + code);
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("==============", "渲染成功了");
                // "banner", "native" and "drawnative" attach their rendered view here, each in place
                // of the previous view of its kind.
                switch (adType){
                    case "banner":
                        removeBannerView();
                        addBannerView(view);
                        break;
                    case "native":
                        removeNativeView();
                        addNativeView(view);
                        break;
                    case "drawnative":
                        removeDrawNativeView();
                        addDrawNativeView(view);
                        break;
                }
            }
        });
        //dislike设置
        switch (adType){
            case "banner":
                bindDislikeBanner(ad, false);
                break;
            case "native":
                bindDislikeNative(ad, false);
                break;
            case "drawnative":
                bindDislikeDrawNative(ad, false);
                break;
        }

        //可选，下载监听设置（仅下载类广告）
        if(ad.getInteractionType() != 4){
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                PayGBox.mUMSdk.track("click",PayGBox.NOWID);
            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }
    /**
     * Callers always pass customStyle false, so the default dislike dialog is used. Choosing a
     * reason removes the banner, while cancel or refuse leave it in place.
     */
    private void bindDislikeBanner(TTNativeExpressAd ad, boolean customStyle) {

        if (customStyle) {
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    Log.i("==============", "点击不喜欢 " + value);
                    hideBanner();
                }

                @Override
                public void onCancel() {
                    Log.i("==============", "点击取消 ");
                }

                @Override
                public void onRefuse() {

                }
            });
        }
    }
    /**
     * Same as the banner case, except that choosing a reason removes the feed view.
     */
    private void bindDislikeNative(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    Log.i("==============", "点击不喜欢 " + value);
                    removeNativeView();
                }

                @Override
                public void onCancel() {
                    Log.i("==============", "点击取消 ");

                }

                @Override
                public void onRefuse() {

                }
            });
        }
    }
    /**
     * For draw ads the default branch sets a video listener instead of a dislike callback. That
     * listener only logs when the video loads.
     */
    private void bindDislikeDrawNative(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
        } else {
            ad.setVideoAdListener( new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoAdStartPlay() { }

                @Override
                public void onVideoError(int errorCode, int extraCode) { }

                @Override
                public void onVideoAdPaused() {
                }

                @Override
                public void onVideoAdContinuePlay() {
                }

                @Override
                public void onVideoLoad() {
                    Log.i("+++++++++++++++","视频加载成功");
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                }

                @Override
                public void onVideoAdComplete() {
                }

                @Override
                public void onClickRetry() {
                }
            });

        }
    }


    //---------ADView-----
    private void addSplashView(View view) {
        // Sizes the splash to the full display width and height taken from the default display.
        // These replace the MATCH_PARENT and WRAP_CONTENT values given to the constructor. The
        // view is centered on top of the activity content.
        ADviewSplash = view;
        WindowManager wm = (WindowManager) mActivity.getSystemService(Activity.WINDOW_SERVICE);
        int screenW = wm.getDefaultDisplay().getWidth();
        int screenH = wm.getDefaultDisplay().getHeight();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.width = screenW;
        params.height = screenH;
        mActivity.addContentView(view, params);
    }

    /**
     * Detaches the tracked splash view and clears the field. When no splash is tracked, it does
     * nothing.
     */
    private void removeSplashView() {
        if (ADviewSplash != null) {
            ((ViewGroup) ADviewSplash.getParent()).removeView(ADviewSplash);
            ADviewSplash = null;
        }
    }


    /**
     * Attaches the banner at the bottom center on the UI thread, because render callbacks may
     * arrive on another thread. A view that already has a parent is skipped, since Android rejects
     * adding a view that is already attached elsewhere.
     */
    private void addBannerView(final View view) {
        Log.i("==============","1111111");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ADviewBanner = view;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                if( view != null){
                    if (view.getParent() == null) {
                        mActivity.addContentView(view, params);
                    }
                }
            }
        });

    }

    /**
     * Called from the banner's dislike callback. It removes the banner exactly as removeBannerView
     * does.
     */
    public void hideBanner() {
        removeBannerView();
    }

    /**
     * Posts the removal to the UI thread. Close is tracked only when the banner is actually
     * attached. A tracked view with no parent is left in the field.
     */
    public void removeBannerView() {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (ADviewBanner != null) {
                    if (ADviewBanner.getParent() != null) {
                        PayGBox.mUMSdk.track("close",0);
                        ((ViewGroup) ADviewBanner.getParent()).removeView(ADviewBanner);
                        ADviewBanner = null;
                    }
                }
            }
        });
    }
    /**
     * Places the feed view at the bottom, raised by a 200-pixel bottom margin. Unlike the banner,
     * it is added on the calling thread. A view that already has a parent is tracked but not added
     * again.
     */
    private void addNativeView(View view) {
        ADviewNative = view;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = 200;
        if( view != null){
            if (view.getParent() == null) {
                mActivity.addContentView(view, params);
            }
        }

    }
    /**
     * Detaches the feed view and tracks close with id 4 only when it is attached. It is also
     * called when a rewarded video completes.
     */
    public void removeNativeView() {
        if (ADviewNative != null) {
            if (ADviewNative.getParent() != null) {
                PayGBox.mUMSdk.track("close", 4);
                ((ViewGroup) ADviewNative.getParent()).removeView(ADviewNative);
                ADviewNative = null;
            }
        }
    }

    /**
     * Adds the draw view at the bottom center without checking for an existing parent. The caller
     * removes the previous draw view first.
     */
    private void addDrawNativeView(View view) {
        ADviewDrawNative = view;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mActivity.addContentView(view, params);
    }

    /**
     * Tracks close with id 4 whenever a draw view is tracked, then detaches it and clears the
     * field.
     */
    public void removeDrawNativeView() {
        if (ADviewDrawNative != null) {
            PayGBox.mUMSdk.track( "close",4);
            ((ViewGroup) ADviewDrawNative.getParent()).removeView(ADviewDrawNative);
            ADviewDrawNative = null;
        }
    }

    //--------------
    public void destroy() {
        // Only the SDK ad object is released. Views already added to the activity stay attached
        // until their remove methods run.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }




}
