/*
 * Callbacks a splash load reports to the app: load success, show, exposure, click, dismissal or an
 * error code.
 */
package com.obvadex.ads.mediation.v2.basesdk.listener;

/**
 * Callbacks of ObvaDexSplashHelper.
 */
public interface ObvaDexSplashListener {

    void onAdClick();

    void onAdDismissed();

    void onAdError(int code, String msg);

    void onAdExposure();

    void onAdShow();

    void onLoadSuccess();
}
