/*
 * Turns each AdRequest into a call on a fresh ObvaDexAdNative and routes the SDK's callbacks back
 * to the app's listener through adapter classes. Splash and interstitial share ShowAdapter, which
 * moves a preload's state to Success on load, Error on failure and Shown on display before
 * forwarding. Reward video has its own adapter with the same state steps. Plain load calls pass no
 * preload, so only the preload methods see state changes. Each adapter constructor replaces a null
 * listener with a no-op one, so no callback needs a null check.
 */
package com.dn.sdk.loader;

import android.app.Activity;

import com.dn.sdk.bean.AdRequest;
import com.dn.sdk.bean.PreloadAdState;
import com.dn.sdk.bean.preload.PreloadAd;
import com.dn.sdk.bean.preload.PreloadRewardVideoAd;
import com.dn.sdk.bean.preload.PreloadSplashAd;
import com.dn.sdk.listener.IAdInterstitialListener;
import com.dn.sdk.listener.IAdListener;
import com.dn.sdk.listener.IAdRewardVideoListener;
import com.dn.sdk.listener.IAdSplashListener;
import com.dn.sdk.listener.impl.SimpleInterstitialListener;
import com.dn.sdk.listener.impl.SimpleRewardVideoListener;
import com.dn.sdk.listener.impl.SimpleSplashListener;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdManager;

/**
 * The loader over the mediation SDK: each request gets its own ObvaDexAdNative from the manager and an ObvaDexAD
 * built from the AdRequest (id, container, size in dp); the app's listener is mapped onto the SDK's listener type,
 * and a preload's state follows the callbacks.
 */
public class DnAdLoader implements IAdLoader {
    /**
     * Gives one ObvaDexAdNative per request; no native object is reused between calls.
     */
    private final ObvaDexAdManager manager;

    public DnAdLoader(ObvaDexAdManager manager) {
        this.manager = manager;
    }

    /**
     * Copies the id, container and dp size into the SDK's ObvaDexAD; the request's key, platform
     * and preload flag are not sent.
     */
    private static ObvaDexAD toAd(AdRequest request) {
        return new ObvaDexAD.Builder()
                .setPositionId(request.mAdId)
                .setView(request.mAdContainer)
                .setExpressViewWidth(request.mWidthDp)
                .setExpressViewHeight(request.mHeightDp)
                .build();
    }

    /**
     * Null-tolerant, so plain loads, which pass no preload, can share the adapters with preloads.
     */
    private static void setState(PreloadAd preload, PreloadAdState state) {
        if (preload != null) {
            preload.setLoadState(state);
        }
    }

    @Override
    public void loadSplash(Activity activity, AdRequest request, IAdSplashListener listener) {
        // Loads and shows in one call; the adapter gets a null preload, so no state is tracked and
        // the caller gets no handle back.
        manager.createAdNative(activity).loadAndShowSplash(activity, toAd(request), new SplashAdapter(listener, null));
    }

    /**
     * Loads without showing; the returned PreloadSplashAd wraps the same native object, so its
     * showAd later shows what this load fetched. Its state starts as Loading and moves as
     * callbacks arrive.
     */
    @Override
    public PreloadSplashAd preloadSplash(Activity activity, AdRequest request, IAdSplashListener listener) {
        ObvaDexAdNative adNative = manager.createAdNative(activity);
        PreloadSplashAd preload = new PreloadSplashAd(adNative);
        // The load starts after the preload exists, so the adapter can update its state from the
        // first callback.
        adNative.loadSplashAd(activity, toAd(request), new SplashAdapter(listener, preload));
        return preload;
    }

    @Override
    public void loadInterstitial(Activity activity, AdRequest request, IAdInterstitialListener listener) {
        // Interstitials have no preload path; their adapter always gets a null preload.
        manager.createAdNative(activity).loadAndShowInterstitial(activity, toAd(request), new InterstitialAdapter(listener));
    }

    @Override
    public void loadRewardVideo(Activity activity, AdRequest request, IAdRewardVideoListener listener) {
        ObvaDexAdNative adNative = manager.createAdNative(activity);
        // The same native object goes to the adapter as showOnCached, so the video plays as soon
        // as onVideoCached fires: load, then auto-show.
        adNative.loadRewardVideo(activity, toAd(request), new RewardVideoAdapter(listener, null, adNative));
    }

    @Override
    public PreloadRewardVideoAd preloadRewardVideo(Activity activity, AdRequest request, IAdRewardVideoListener listener) {
        ObvaDexAdNative adNative = manager.createAdNative(activity);
        PreloadRewardVideoAd preload = new PreloadRewardVideoAd(adNative);
        // showOnCached is null here, so caching does not show the video; the caller shows it later
        // through the returned preload's showAd.
        adNative.loadRewardVideo(activity, toAd(request), new RewardVideoAdapter(listener, preload, null));
        return preload;
    }

    /** The callbacks splash and interstitial share: each goes to the app's listener, and a preload's state follows. */
    private static class ShowAdapter<L extends IAdListener> implements ObvaDexAdNative.BaseAdListener {
        /**
         * SplashAdapter and InterstitialAdapter read this to forward their extra callback.
         */
        final L listener;
        /**
         * Null for plain loads; setState then does nothing.
         */
        private final PreloadAd preload;

        ShowAdapter(L listener, PreloadAd preload) {
            this.listener = listener;
            this.preload = preload;
        }

        /**
         * The state is set before forwarding, so a listener reading getLoadState inside onAdLoad
         * already sees Success.
         */
        public void onAdLoad() {
            setState(preload, PreloadAdState.Success);
            listener.onAdLoad();
        }

        @Override
        public void onAdError(int code, String msg) {
            setState(preload, PreloadAdState.Error);
            listener.onAdError(code, msg);
        }

        @Override
        public void onAdShow() {
            setState(preload, PreloadAdState.Shown);
            listener.onAdShow();
        }

        /**
         * Exposure and clicks leave the preload state unchanged.
         */
        @Override
        public void onAdExposure() {
            listener.onAdExposure();
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked();
        }

        /**
         * Status reports are dropped; the app's listeners have no matching callback.
         */
        @Override
        public void onAdStatus(int status, Object object) {
        }
    }

    private static final class SplashAdapter extends ShowAdapter<IAdSplashListener> implements ObvaDexAdNative.SplashListener {
        SplashAdapter(IAdSplashListener listener, PreloadAd preload) {
            // The null check runs inside the super call, so the listener field is never null.
            super(listener != null ? listener : new SimpleSplashListener(), preload);
        }

        @Override
        public void onAdDismissed() {
            // A dismiss leaves the preload state unchanged, so a shown-then-dismissed preload
            // stays Shown.
            listener.onAdDismiss();
        }
    }

    private static final class InterstitialAdapter extends ShowAdapter<IAdInterstitialListener>
            implements ObvaDexAdNative.ObvadexInterstitialADListener {
        InterstitialAdapter(IAdInterstitialListener listener) {
            // The preload is always null, because interstitials are only loaded and shown in one
            // call.
            super(listener != null ? listener : new SimpleInterstitialListener(), null);
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed();
        }
    }

    /** With showOnCached set, the video plays as soon as it is cached (a load-and-show request). */
    private static final class RewardVideoAdapter implements ObvaDexAdNative.RewardVideoADListener {
        private final IAdRewardVideoListener listener;
        private final PreloadAd preload;
        /**
         * Non-null only for loadRewardVideo, where it is the same native object that loaded the
         * video.
         */
        private final ObvaDexAdNative showOnCached;

        RewardVideoAdapter(IAdRewardVideoListener listener, PreloadAd preload, ObvaDexAdNative showOnCached) {
            // A null listener becomes a no-op, so every forward below is unguarded.
            this.listener = listener != null ? listener : new SimpleRewardVideoListener();
            this.preload = preload;
            this.showOnCached = showOnCached;
        }

        @Override
        public void onAdLoad() {
            setState(preload, PreloadAdState.Success);
            listener.onAdLoad();
        }

        @Override
        public void onVideoCached() {
            // The listener is told about the cache before showRewardAd is called.
            listener.onVideoCached();
            if (showOnCached != null) {
                showOnCached.showRewardAd();
            }
        }

        @Override
        public void onAdError(int code, String msg) {
            // Callers can read Error from getLoadState before calling showAd on the preload.
            setState(preload, PreloadAdState.Error);
            listener.onAdError(code, msg);
        }

        @Override
        public void onAdShow() {
            setState(preload, PreloadAdState.Shown);
            listener.onAdShow();
        }

        @Override
        public void onAdVideoClick() {
            listener.onAdVideoClick();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify) {
            listener.onRewardVerify(rewardVerify);
        }

        @Override
        public void onVideoComplete() {
            listener.onVideoComplete();
        }

        @Override
        public void onAdClose() {
            // Closing leaves the preload state unchanged.
            listener.onAdClose();
        }

        /**
         * Status reports are dropped, as in ShowAdapter.
         */
        @Override
        public void onAdStatus(int status, Object object) {
        }
    }
}
