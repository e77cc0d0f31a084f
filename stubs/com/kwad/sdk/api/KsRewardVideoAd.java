package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

/**
 * Stand-in for the Kuaishou ad SDK, which no registry serves and which is not rebuilt here:
 * a reward video. Showing it plays a solid-colour creative in a dialog: onVideoPlayStart, a click
 * reports onAdClicked, at the video's end onVideoPlayEnd and onRewardVerify, then onPageDismiss.
 */
public class KsRewardVideoAd {
    private static final int COLOR = 0xFFD81B60;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** config may be null; the stand-in reads none of it. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.play(activity, COLOR, () -> listener.onAdClicked(), () -> listener.onVideoPlayStart(), () -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }, () -> listener.onPageDismiss());
    }
}
