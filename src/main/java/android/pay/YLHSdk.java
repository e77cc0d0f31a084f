/*
 * Loads and shows reward video, banner and interstitial ads from the com.qq.e ad SDK, keeping one
 * ad of each kind per instance. Each loader discards the previous ad, builds a new one with a
 * listener and loads it. The listener shows the ad when it arrives and reports shows, clicks and
 * rewards back through PayGBox. The position ids passed in are used only in those reports, while
 * the ad unit ids come from AppConst.
 */
package android.pay;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;

public class YLHSdk {
    private final static String TAG = "YLHSdk";
    public Activity mActivity = null;
    public UnifiedBannerView bv;
    public UnifiedInterstitialAD iad;
    private boolean mIsLoaded;
    private ExpressRewardVideoAD mRewardVideoAD;
    private boolean mIsCached;
    /**
     * Each of these flags is set true by its load and cleared by the first click, so at most one
     * click is logged per loaded ad.
     */
    private boolean isClickInterAD;
    private boolean isClickRewardVideo;
    private boolean isClickBannerAD;


    public YLHSdk(Activity ac) {
        mActivity = ac;
    }

    /**
     * The previous video is destroyed before it is replaced. The new one shows itself from
     * onVideoCached, so the caller only has to load it.
     */
    public void LoadRewardVideo(final String positionId) {
        isClickRewardVideo = true;
        if (mRewardVideoAD != null) {
            mRewardVideoAD.destroy();
        }
        mRewardVideoAD = new ExpressRewardVideoAD(mActivity, AppConst.YLHVideoId, new ExpressRewardVideoAdListener() {       @Override
        public void onAdLoaded() {
            Log.i(TAG, "onAdLoaded: " +
                    "VideoDuration "
                    + mRewardVideoAD.getVideoDuration()
                    + ", ECPMLevel "
                    + mRewardVideoAD.getECPMLevel()
            );
        }

            @Override
            public void onVideoCached() {
                Log.i(TAG, "onVideoCached: ");
                mRewardVideoAD.showAD(mActivity);
            }

            @Override
            public void onShow() {
                // The leading "1" is the type number of the payGame case that calls this loader,
                // as "0" is for banners and "6" for interstitials below.
                PayGBox.UserAdClick("1", positionId, "广告调用", "优量汇");
                Log.i(TAG, "onShow: ");
            }

            @Override
            public void onExpose() {
                Log.i(TAG, "onExpose: ");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // Reports PayGBox.NOWID as it stands when the reward arrives, not necessarily the
                // type that started this load.
                PayGBox.payOK(PayGBox.NOWID);
            }

            @Override
            public void onClick() {
                // The listener event fires on every click; the click log is sent only once.
                PayGBox.videoListenEmit("0");
                if (isClickRewardVideo) {
                    PayGBox.UserAdClick("1", positionId, "广告点击", "优量汇");
                    isClickRewardVideo = false;
                }
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "onVideoComplete: ");
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(AdError e) {
                Log.i(TAG, "onError: " + "code = " + e.getErrorCode() + " msg = " + e.getErrorMsg());
            }
        });
        mRewardVideoAD.loadAD();
    }

    public void LoadBannerAD(final String positionId) {
        isClickBannerAD = true;
        // Clearing the old banner first keeps only one on screen. When this is called on the UI
        // thread, as it is when payGame runs through payjni, runOnUiThread performs the removal at
        // once, before bv is replaced.
        removeBannerView();
        bv = new UnifiedBannerView(mActivity, AppConst.YLHBannerId, new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                String log = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                removeBannerView();
            }

            @Override
            public void onADReceive() {
                PayGBox.UserAdClick("0", positionId, "广告调用", "优量汇");
                // The view is attached only after the ad has arrived, so a failed banner never
                // takes space in the layout.
                addBannerView(bv);
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                if(isClickBannerAD) {
                    PayGBox.UserAdClick("0", positionId, "广告点击", "优量汇");
                    isClickBannerAD = false;
                }
            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        bv.loadAD();
    }


    /**
     * Adds the banner full width, bottom-centred over the content. The parent check skips a view
     * that is already attached, which addContentView would otherwise reject.
     */
    final private void addBannerView(final View view) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                if (view != null && view.getParent() == null) {
                    mActivity.addContentView(view, params);
                }
            }
        });

    }
    /**
     * Only an attached banner is removed, destroyed and cleared; a banner that is still loading
     * keeps its field.
     */
    public void removeBannerView(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(bv !=null && bv.getParent() != null){
                    ((ViewGroup)bv.getParent()).removeView(bv);
                    bv.destroy();
                    bv = null;
                }
            }
        });
    }
    public void LoadInterAD(final String positionId) {
        isClickInterAD = true;
        // The previous interstitial is destroyed before a new one replaces it.
        if (iad != null) {
            iad.destroy();
        }
        iad = new UnifiedInterstitialAD(mActivity, AppConst.YLHInterActionAD, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                PayGBox.UserAdClick("6", positionId, "广告调用", "优量汇");
                // The interstitial is shown as a popup as soon as it arrives, with no separate
                // show call.
                iad.showAsPopupWindow();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                String log = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                if(isClickInterAD) {
                    PayGBox.UserAdClick("6", positionId, "广告点击", "优量汇");
                    isClickInterAD = false;
                }
            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }
        });

        // 调用load方法加载广告
        if (iad != null) {
            iad.loadAD();
        }

    }

    private void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
    }

}
