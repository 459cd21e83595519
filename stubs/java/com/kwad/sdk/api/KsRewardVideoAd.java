/*
 * Stand-in for the KS ad-network SDK (com.kwad.sdk.api), which no registry serves: only the members
 * the app's KS adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.AdPlaceholder;

/** A reward video: played full screen; its reward is verified once it has played to the end. */
public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onVideoPlayStart();
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdPlaceholder.playVideo(activity, KsAdSDK.COLOUR, () -> listener.onVideoPlayStart(), () -> listener.onAdClicked(),
                () -> {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }, completed -> listener.onPageDismiss());
    }
}
