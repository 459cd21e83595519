/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a splash. Before the
 * config is ready it is served by the floor network it is handed, if any. showAd puts the
 * placeholder into the container; onAdShow follows, and onAdDismiss after SPLASH_MS.
 */
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTNetworkRequestInfo;

import adstub.AdPlaceholder;

import static adstub.AdPlaceholder.post;

public class TTSplashAd extends StandInAd {

    private TTSplashAdListener listener;
    private boolean loaded;

    public TTSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    /** Loads at once, so the timeout never runs out here. */
    public void loadAd(AdSlot slot, TTNetworkRequestInfo floor, TTSplashAdLoadCallback callback, int timeout) {
        AdError error = null;
        if (floor != null && !TTMediationAdSdk.configLoadSuccess()) {
            rit = floor.codeId;
            platformId = floor.platformId;
        } else {
            error = loadError();
        }
        loaded = error == null;
        AdError result = error;
        post(() -> {
            if (result == null) {
                callback.onSplashAdLoadSuccess();
            } else {
                callback.onSplashAdLoadFail(result);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            post(() -> listener.onAdShowFail(new AdError(AdError.ERROR_CODE_NOT_READY, "no ad loaded or no container")));
            return;
        }
        loaded = false;
        container.addView(placeholder(listener::onAdShow, listener::onAdClicked),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdPlaceholder.postDelayed(listener::onAdDismiss, AdPlaceholder.SPLASH_MS);
    }
}
