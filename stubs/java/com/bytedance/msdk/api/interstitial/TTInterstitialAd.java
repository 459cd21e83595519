/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): an interstitial. showAd
 * shows the placeholder full screen; its close mark closes the ad.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

import adstub.AdPlaceholder;

import static adstub.AdPlaceholder.post;

/**
 * Each successful load allows one showAd; without a listener showAd does nothing, and before a
 * load or after a show it posts onInterstitialShowFail.
 */
public class TTInterstitialAd extends StandInAd {

    private TTInterstitialAdListener listener;
    private boolean loaded;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot slot, TTInterstitialAdLoadCallback callback) {
        AdError error = loadError();
        loaded = error == null;
        post(() -> {
            if (error == null) {
                callback.onInterstitialLoad();
            } else {
                callback.onInterstitialLoadFail(error);
            }
        });
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (listener == null) {
            return;
        }
        if (!loaded) {
            post(() -> listener.onInterstitialShowFail(new AdError(AdError.ERROR_CODE_NOT_READY, "no ad loaded")));
            return;
        }
        loaded = false;
        view = AdPlaceholder.showFullScreen(activity, COLOUR, listener::onInterstitialShow, listener::onInterstitialAdClick,
                listener::onInterstitialClosed);
    }
}
