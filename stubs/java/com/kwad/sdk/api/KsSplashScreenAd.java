/*
 * Stand-in for the KS ad-network SDK (com.kwad.sdk.api), which no registry serves: only the members
 * the app's KS adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.AdPlaceholder;

/**
 * A splash ad: its view starts showing once on screen, ends when the countdown does, and is
 * skipped when its close mark is tapped.
 */
public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    private boolean over;

    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return AdPlaceholder.create(context, KsAdSDK.COLOUR, () -> {
            listener.onAdShowStart();
            AdPlaceholder.postDelayed(() -> end(listener::onAdShowEnd), AdPlaceholder.SPLASH_MS);
        }, listener::onAdClicked, () -> end(listener::onSkippedAd));
    }

    private void end(Runnable callback) {
        if (!over) {
            over = true;
            callback.run();
        }
    }
}
