/*
 * Stand-in for the CSJ ad-network SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members the app's CSJ adapters call. Its ads are one placeholder view (adstub.AdPlaceholder)
 * and its callbacks come later on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstub.AdPlaceholder;

/**
 * A splash ad: shown once its view is on screen, then over when the countdown ends (unless the app
 * counts down itself) or skipped when its close mark is tapped.
 */
public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Context context;
    private AdInteractionListener listener;
    private View view;
    private boolean sdkCountdown = true;
    private boolean over;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setNotAllowSdkCountdown() {
        sdkCountdown = false;
    }

    public View getSplashView() {
        if (view == null) {
            view = AdPlaceholder.create(context, TTAdSdk.COLOUR, () -> {
                listener.onAdShow(view, 1);
                if (sdkCountdown) {
                    AdPlaceholder.postDelayed(() -> end(true), AdPlaceholder.SPLASH_MS);
                }
            }, () -> listener.onAdClicked(view, 1), () -> end(false));
        }
        return view;
    }

    private void end(boolean timeOver) {
        if (over) {
            return;
        }
        over = true;
        if (timeOver) {
            listener.onAdTimeOver();
        } else {
            listener.onAdSkip();
        }
    }
}
