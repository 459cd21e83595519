package com.dn.sdk.listener;

/**
 * 插屏广告回调
 */
public interface IAdInterstitialListener {
    void onAdError(int code, String message);

    void onAdLoad();

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}
