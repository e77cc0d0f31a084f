/*
 * Loads one rewarded video from the ad SDK, plays it as soon as it arrives, and reports events
 * back through PayGBox's static methods. LoadRewardVideo clears the previous ad and resets the
 * click flag. The load callback keeps the first ad returned and calls showRewardVideoAd, which
 * attaches a listener. A click emits "0" and reports at most one click per load, playback start
 * reports a call, and reward verification calls payOK.
 */
package android.pay;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class KSSdk {
    private KsRewardVideoAd mRewardVideoAd;

    private boolean isClickRewardVideo; //本次广告的点击是否尚未上报

    private Activity mActivity = null;

    public KSSdk(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * Only a non-empty result is shown. On error or an empty list, nothing is shown or reported.
     */
    public void LoadRewardVideo(String ad){
        mRewardVideoAd=null;
        isClickRewardVideo=true;
        KsScene scene = new KsScene.Builder(AppConst.KSVideoId)
                .screenOrientation(1)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    mRewardVideoAd = list.get(0);
                    showRewardVideoAd(null,ad);

                }
            }
        });

    }

    private void showRewardVideoAd(KsVideoPlayConfig playConfig, String ADID) {
        // This also catches an ad the SDK no longer marks as enabled, showing a toast instead of
        // playing it.
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            showToast(mActivity, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    PayGBox.videoListenEmit("0");
                    // The flag stops repeated clicks on the same ad from being reported again;
                    // only the next LoadRewardVideo sets it back to true.
                    if(isClickRewardVideo){
                        PayGBox.UserAdClick("1",ADID,"广告点击","快手联盟");
                        isClickRewardVideo=false;
                    }
                }

                @Override
                public void onPageDismiss() {

                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                }

                @Override
                public void onVideoPlayEnd() {

                }

                @Override
                public void onVideoPlayStart() { //开始播放
                    PayGBox.UserAdClick("1",ADID,"广告调用","快手联盟");
                }

                @Override
                public void onRewardVerify() {
                    // Payment uses whatever PayGBox.NOWID holds when the reward is verified, not
                    // the ADID passed in.
                    PayGBox.payOK(PayGBox.NOWID);
                }
            });
        mRewardVideoAd.showRewardVideoAd(mActivity, playConfig);

    }


    public static void showToast(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
