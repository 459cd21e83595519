/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a rewarded video.
 * showRewardAd opens the placeholder full screen; after SHOW_MILLIS the "video" completes and the
 * reward is verified; closing the dialog closes the ad (before completion it counts as skipped).
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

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
        boolean[] completed = {false};
        Dialog dialog = dialog(activity, placeholder(listener::onRewardClick), true, () -> {
            if (!completed[0]) {
                listener.onSkippedVideo();
            }
            listener.onRewardedAdClosed();
        });
        post(listener::onRewardedAdShow);
        postDelayed(() -> {
            if (dialog.isShowing()) {
                completed[0] = true;
                listener.onVideoComplete();
                listener.onRewardVerify(() -> true);
            }
        }, SHOW_MILLIS);
    }
}
