package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle ad SDK, which no registry serves and which is not rebuilt here:
 * a splash ad. Its view is a solid-colour creative: a click reports onAdClicked; once attached to
 * a window it posts onAdShow, and onAdTimeOver SHOW_MS later.
 */
public class TTSplashAd {
    private static final int COLOR = 0xFFE53935;
    private static final long SHOW_MS = 5000;
    private static final int INTERACTION_TYPE = 4;
    private View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, AdSlot slot) {
        view = AdStandIn.creative(context, COLOR, slot.width, slot.height, () -> {
            if (listener != null) {
                listener.onAdClicked(view, INTERACTION_TYPE);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdShow(view, INTERACTION_TYPE);
                AdStandIn.postDelayed(listener::onAdTimeOver, SHOW_MS);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
