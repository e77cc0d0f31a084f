package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/**
 * Stand-in for the Kuaishou ad SDK, which no registry serves and which is not rebuilt here:
 * the loader. A load posts onRequestResult(1), then onRewardVideoAdLoad with one ad.
 */
public class KsLoadManager {

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
        AdStandIn.post(() -> {
            listener.onRequestResult(ads.size());
            listener.onRewardVideoAdLoad(ads);
        });
    }
}
