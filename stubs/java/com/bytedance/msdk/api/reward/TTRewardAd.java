/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a rewarded video.
 * showRewardAd plays the placeholder full screen (adstub.AdPlaceholder.playVideo): once played the
 * "video" completes and the reward is verified; its close mark closes the ad (before completion it
 * counts as skipped).
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

import adstub.AdPlaceholder;

import static adstub.AdPlaceholder.post;

public class TTRewardAd extends StandInAd {

    private boolean loaded;

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(AdSlot slot, TTRewardedAdLoadCallback callback) {
        AdError error = loadError();
        loaded = error == null;
        post(() -> {
            if (error != null) {
                callback.onRewardVideoLoadFail(error);
                return;
            }
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        if (!loaded) {
            post(() -> listener.onRewardedAdShowFail(new AdError(AdError.ERROR_CODE_NOT_READY, "no ad loaded")));
            return;
        }
        loaded = false;
        view = AdPlaceholder.playVideo(activity, COLOUR, listener::onRewardedAdShow, listener::onRewardClick, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(() -> true);
        }, completed -> {
            if (!completed) {
                listener.onSkippedVideo();
            }
            listener.onRewardedAdClosed();
        });
    }
}
