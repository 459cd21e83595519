package com.dn.sdk.bean.preload;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

/**
 * A preloaded splash; showAd shows it in the container it was loaded for. Without an SDK object (ads off) it
 * shows nothing.
 */
public class PreloadSplashAd extends PreloadAd {
    private final ObvaDexAdNative adNative;

    public PreloadSplashAd(ObvaDexAdNative adNative) {
        this.adNative = adNative;
    }

    @Override
    public void showAd() {
        if (adNative != null) {
            adNative.showSplash();
        }
    }
}
