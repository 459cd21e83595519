package com.dn.sdk.listener;

/**
 * 开屏广告回调
 */
public interface IAdSplashListener {
    void onAdError(int code, String message);

    void onAdLoad();

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdDismiss();
}
