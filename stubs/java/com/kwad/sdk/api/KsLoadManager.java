/*
 * Stand-in for the KS ad-network SDK (com.kwad.sdk.api), which no registry serves: only the members
 * the app's KS adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

import adstub.AdPlaceholder;

/** Loads ads: an unknown slot id (0 or less) answers onError, any other one ad (or adNum ads). */
public class KsLoadManager {

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    KsLoadManager() {
    }

    private static boolean noAd(KsScene scene, ErrorListener listener) {
        String slot = String.valueOf(scene.posId);
        if (AdPlaceholder.knownSlot(slot)) {
            return false;
        }
        listener.onError(AdPlaceholder.NO_AD, AdPlaceholder.noAdMessage(slot));
        return true;
    }

    private interface ErrorListener {
        void onError(int code, String msg);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!noAd(scene, listener::onError)) {
                listener.onRequestResult(1);
                List<KsRewardVideoAd> ads = new ArrayList<>();
                ads.add(new KsRewardVideoAd());
                listener.onRewardVideoAdLoad(ads);
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!noAd(scene, listener::onError)) {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            }
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!noAd(scene, listener::onError)) {
                List<KsFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                    ads.add(new KsFeedAd());
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }
}
