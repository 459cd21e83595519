/*
 * Contract for turning an AdRequest into a splash, interstitial or reward video. Each is either
 * loaded and shown at once or preloaded for a later showAd; DnAdLoader implements it.
 */
package com.dn.sdk.loader;

import android.app.Activity;

import com.dn.sdk.bean.AdRequest;
import com.dn.sdk.bean.preload.PreloadRewardVideoAd;
import com.dn.sdk.bean.preload.PreloadSplashAd;
import com.dn.sdk.listener.IAdInterstitialListener;
import com.dn.sdk.listener.IAdRewardVideoListener;
import com.dn.sdk.listener.IAdSplashListener;

/**
 * Loads the ad an AdRequest describes. A null listener is allowed.
 */
public interface IAdLoader {
    void loadSplash(Activity activity, AdRequest request, IAdSplashListener listener);

    /**
     * Returns at once with the ad still loading; its state follows the callbacks.
     */
    PreloadSplashAd preloadSplash(Activity activity, AdRequest request, IAdSplashListener listener);

    void loadInterstitial(Activity activity, AdRequest request, IAdInterstitialListener listener);

    void loadRewardVideo(Activity activity, AdRequest request, IAdRewardVideoListener listener);

    PreloadRewardVideoAd preloadRewardVideo(Activity activity, AdRequest request, IAdRewardVideoListener listener);
}
