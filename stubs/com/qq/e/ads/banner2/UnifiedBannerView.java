package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

/**
 * Stand-in for the Tencent GDT ad SDK, which no registry serves and which is not rebuilt here:
 * a banner, a FrameLayout holding a solid-colour creative HEIGHT px high. A load with an empty
 * position id posts onNoAD; another posts onADReceive. Once attached to a window it posts
 * onADExposure; a click reports onADClicked.
 */
public class UnifiedBannerView extends FrameLayout {
    private static final int COLOR = 0xFF6D4C41;
    private static final int HEIGHT = 100;
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        addView(AdStandIn.creative(activity, COLOR, ViewGroup.LayoutParams.MATCH_PARENT, HEIGHT, () -> {
            if (this.listener != null) {
                this.listener.onADClicked();
            }
        }, () -> {
            if (this.listener != null) {
                this.listener.onADExposure();
            }
        }), new LayoutParams(LayoutParams.MATCH_PARENT, HEIGHT));
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.noPosId());
            } else {
                listener.onADReceive();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
