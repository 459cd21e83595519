/*
 * Part of the stand-in for the opt ad SDK (com.obvadex.ad.sdk), which no registry serves: the events
 * every format's listener has. onAdStatus codes: 10/20 mediation load failed/succeeded (with the
 * GroMore ad object), 90/100 display/click report (a JSON object), 1000 video cached.
 */
package com.obvadex.ad.sdk.api.listener;

import com.obvadex.ad.sdk.api.AdError;

public interface AdListener {
    void onAdStatus(int code, Object data);

    void onAdLoaded();

    void onAdError(AdError adError);

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
