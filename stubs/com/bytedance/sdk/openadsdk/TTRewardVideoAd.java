package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle ad SDK, which no registry serves and which is not rebuilt here:
 * a reward video. Showing it plays a solid-colour creative in a dialog; a click reports
 * onAdVideoBarClick; at the video's end the slot's reward is verified and the player closes.
 */
public class TTRewardVideoAd {
    private static final int COLOR = 0xFF3949AB;
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in downloads nothing, so no download events come. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        AdStandIn.play(activity, COLOR, () -> listener.onAdVideoBarClick(), () -> listener.onAdShow(), () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
        }, () -> listener.onAdClose());
    }
}
