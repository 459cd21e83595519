package com.dn.sdk.bean.preload;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

/**
 * A preloaded reward video; showAd plays it. Without an SDK object (ads off) it shows nothing.
 */
public class PreloadRewardVideoAd extends PreloadAd {
    private final ObvaDexAdNative adNative;

    public PreloadRewardVideoAd(ObvaDexAdNative adNative) {
        this.adNative = adNative;
    }

    @Override
    public void showAd() {
        if (adNative != null) {
            adNative.showRewardAd();
        }
    }
}
