package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle ad SDK, which no registry serves and which is not rebuilt here:
 * a template ad (banner, feed, draw feed or interstitial). Its creative is one solid-colour view
 * of the slot's size: a click reports onAdClicked, being attached to a window posts onAdShow.
 */
public class TTNativeExpressAd {
    /** Every stand-in ad is of the download kind. */
    private static final int INTERACTION_TYPE = 4;
    private View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        this.slot = slot;
        view = AdStandIn.creative(context, color, slot.width, slot.height, () -> {
            if (listener != null) {
                listener.onAdClicked(view, INTERACTION_TYPE);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdShow(view, INTERACTION_TYPE);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.width, slot.height);
            }
        });
    }

    /** Shows the creative in a dialog; its dismissal posts onAdDismiss. */
    public void showInteractionExpressAd(Activity activity) {
        dialog = AdStandIn.dialog(activity, view, () -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /** One creative, so nothing slides. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /** The stand-in offers no dislike menu, so the callback is never asked. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** The creative is still, so no video events come. */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    /** The stand-in downloads nothing, so no download events come. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Drops the listener, so the creative reports nothing more, and closes its dialog if any. */
    public void destroy() {
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
