package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

import standin.AdStandIn;

/**
 * Stand-in for the Tencent GDT ad SDK, which no registry serves and which is not rebuilt here:
 * a reward video. A load with an empty position id posts onError; another posts onAdLoaded and
 * onVideoCached. Showing it plays a solid-colour creative in a dialog: onShow and onExpose, a
 * click reports onClick, at the video's end onVideoComplete and onReward, then onClose.
 */
public class ExpressRewardVideoAD {
    private static final int COLOR = 0xFF546E7A;
    private final String posId;
    private ExpressRewardVideoAdListener listener;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onError(AdError.noPosId());
            } else {
                listener.onAdLoaded();
                listener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        AdStandIn.play(activity, COLOR, () -> {
            if (listener != null) {
                listener.onClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onShow();
                listener.onExpose();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onReward(Collections.emptyMap());
            }
        }, () -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    /** In seconds. */
    public int getVideoDuration() {
        return (int) (AdStandIn.VIDEO_MS / 1000);
    }

    /** The stand-in's ads carry no price level. */
    public String getECPMLevel() {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
