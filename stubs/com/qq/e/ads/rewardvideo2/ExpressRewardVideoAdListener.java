package com.qq.e.ads.rewardvideo2;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the Tencent GDT ad SDK, which no registry serves and which is not rebuilt here:
 * the reward video's listener.
 */
public interface ExpressRewardVideoAdListener {
    void onAdLoaded();

    void onVideoCached();

    void onShow();

    void onExpose();

    void onReward(Map<String, Object> map);

    void onClick();

    void onVideoComplete();

    void onClose();

    void onError(AdError error);
}
