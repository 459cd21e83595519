/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): an interstitial's load
 * result.
 */
package com.bytedance.msdk.api.interstitial;

import com.bytedance.msdk.api.AdError;

public interface TTInterstitialAdLoadCallback {
    void onInterstitialLoad();

    void onInterstitialLoadFail(AdError adError);
}
