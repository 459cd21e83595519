/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): banner events.
 */
package com.bytedance.msdk.api.banner;

import com.bytedance.msdk.api.AdError;

public interface TTAdBannerListener {
    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();

    void onAdShowFail(AdError adError);
}
