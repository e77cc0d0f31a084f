package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

/**
 * Stand-in for the Tencent GDT ad SDK, which no registry serves and which is not rebuilt here:
 * an interstitial. A load with an empty position id posts onNoAD; another posts onADReceive and
 * onVideoCached. The popup is a solid-colour creative in a dialog: it posts onADOpened and, once
 * shown, onADExposure; a click reports onADClicked; its dismissal posts onADClosed.
 */
public class UnifiedInterstitialAD {
    private static final int COLOR = 0xFFFDD835;
    private static final int SIZE = 300;
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.noPosId());
            } else {
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    public void showAsPopupWindow() {
        dialog = AdStandIn.dialog(activity, AdStandIn.creative(activity, COLOR, SIZE, SIZE, listener::onADClicked,
                listener::onADExposure), listener::onADClosed);
        AdStandIn.post(listener::onADOpened);
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
