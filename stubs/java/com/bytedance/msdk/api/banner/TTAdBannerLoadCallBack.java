/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a banner's load result.
 */
package com.bytedance.msdk.api.banner;

import com.bytedance.msdk.api.AdError;

public interface TTAdBannerLoadCallBack {
    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}
