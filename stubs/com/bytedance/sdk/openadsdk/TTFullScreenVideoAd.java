package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle ad SDK, which no registry serves and which is not rebuilt here:
 * a full-screen video. Showing it plays a solid-colour creative in a dialog; a click reports
 * onAdVideoBarClick; at the video's end it completes and the player closes.
 */
public class TTFullScreenVideoAd {
    private static final int COLOR = 0xFF00897B;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdStandIn.play(activity, COLOR, () -> listener.onAdVideoBarClick(), () -> listener.onAdShow(),
                () -> listener.onVideoComplete(), () -> listener.onAdClose());
    }
}
