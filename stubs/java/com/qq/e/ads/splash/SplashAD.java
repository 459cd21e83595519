/*
 * Stand-in for the GDT ad-network SDK (com.qq.e), which no registry serves: only the members the
 * app's GDT adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adstub.AdPlaceholder;

/**
 * A splash ad: fetched (an empty or unknown slot id answers onNoAD), then shown in a container:
 * presented and exposed once on screen, dismissed when the countdown ends or its close is tapped.
 */
public class SplashAD {

    private static final int COLOUR = 0xFF2E9E4F;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        fetch(null);
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetch(container);
    }

    private void fetch(ViewGroup container) {
        AdPlaceholder.post(() -> {
            if (!AdPlaceholder.knownSlot(posId)) {
                listener.onNoAD(new AdError(AdPlaceholder.NO_AD, AdPlaceholder.noAdMessage(posId)));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60_000L);
            if (container != null) {
                showAd(container);
            }
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(AdPlaceholder.create(context, COLOUR, () -> {
            listener.onADPresent();
            listener.onADExposure();
            AdPlaceholder.postDelayed(this::dismiss, AdPlaceholder.SPLASH_MS);
        }, listener::onADClicked, this::dismiss));
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
