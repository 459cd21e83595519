package com.dn.sdk.listener;

/**
 * The callbacks the splash and interstitial listeners share.
 */
public interface IAdListener {
    void onAdError(int code, String message);

    void onAdLoad();

    void onAdShow();

    void onAdExposure();

    void onAdClicked();
}
