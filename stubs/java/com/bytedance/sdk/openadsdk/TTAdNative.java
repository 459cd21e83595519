/*
 * Stand-in for the CSJ ad-network SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members the app's CSJ adapters call. Its ads are one placeholder view (adstub.AdPlaceholder)
 * and its callbacks come later on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.AdPlaceholder;

/** Loads ads: an empty or unknown slot id answers onError, any other one ad (or adCount ads). */
public class TTAdNative {

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Banner and interstitial requests are loaded in this stub exactly like a native express
     * request, whereas the CSJ SDK loads each of these ad types separately.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!AdPlaceholder.knownSlot(slot.codeId)) {
                listener.onError(AdPlaceholder.NO_AD, AdPlaceholder.noAdMessage(slot.codeId));
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!AdPlaceholder.knownSlot(slot.codeId)) {
                listener.onError(AdPlaceholder.NO_AD, AdPlaceholder.noAdMessage(slot.codeId));
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            AdPlaceholder.post(() -> {
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> {
            if (!AdPlaceholder.knownSlot(slot.codeId)) {
                listener.onError(AdPlaceholder.NO_AD, AdPlaceholder.noAdMessage(slot.codeId));
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            // The cached callbacks follow the load callback on the next post in this stub, with
            // nothing downloaded, whereas the CSJ SDK sends them only once the video file is
            // cached.
            AdPlaceholder.post(() -> {
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        });
    }

    /** The placeholder loads at once, so the timeout never runs out. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        AdPlaceholder.post(() -> {
            if (!AdPlaceholder.knownSlot(slot.codeId)) {
                listener.onError(AdPlaceholder.NO_AD, AdPlaceholder.noAdMessage(slot.codeId));
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }
}
