/*
 * Each load answers with a locally built ad, posted together with any cached callback in one
 * runnable, so onError is reached only for an empty code id, whereas the real SDK requests ads
 * over the network and can report failures. A full-screen video ignores its slot, and every
 * express load returns exactly one ad whatever count was asked.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle ad SDK, which no registry serves and which is not rebuilt here:
 * the loader. A slot with an empty code id is answered with onError; any other gets one ad.
 * Every answer is posted to the main looper.
 */
public class TTAdNative {
    private static final int ERROR_EMPTY_CODE_ID = 40004;
    private static final int BANNER_COLOR = 0xFF1E88E5;
    private static final int NATIVE_COLOR = 0xFF43A047;
    private static final int DRAW_COLOR = 0xFF8E24AA;
    private static final int INTERACTION_COLOR = 0xFFFB8C00;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!refused(slot, listener::onError)) {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            AdStandIn.post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
            });
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!refused(slot, listener::onError)) {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            AdStandIn.post(() -> {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
            });
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, BANNER_COLOR);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, NATIVE_COLOR);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, DRAW_COLOR);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, INTERACTION_COLOR);
    }

    /** The timeout is not reached: the stand-in answers at once. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!refused(slot, listener::onError)) {
            TTSplashAd ad = new TTSplashAd(context, slot);
            AdStandIn.post(() -> listener.onSplashAdLoad(ad));
        }
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener, int color) {
        if (!refused(slot, listener::onError)) {
            List<TTNativeExpressAd> ads = Collections.singletonList(new TTNativeExpressAd(context, slot, color));
            AdStandIn.post(() -> listener.onNativeExpressAdLoad(ads));
        }
    }

    /** Posts onError for a slot with an empty code id, and says whether it did. */
    private static boolean refused(AdSlot slot, BiConsumer<Integer, String> onError) {
        if (!TextUtils.isEmpty(slot.codeId)) {
            return false;
        }
        AdStandIn.post(() -> onError.accept(ERROR_EMPTY_CODE_ID, "empty code id"));
        return true;
    }
}
