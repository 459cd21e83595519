/*
 * Interstitial events from the in-house engine's helper: load, exposure, click, close and errors.
 */
package com.obvadex.ads.mediation.v2.basesdk.listener;

/**
 * Callbacks of ObvadexInterstitalHelper.
 */
public interface ObvaDexInterstitiaListener {

    void onAdClick();

    void onAdClose();

    void onAdError(int code, String msg);

    void onAdExposure();

    void onAdLoad();
}
