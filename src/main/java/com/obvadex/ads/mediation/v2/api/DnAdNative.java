/*
 * Implements ObvaDexAdNative by checking each ad request and handing it to a helper for that ad
 * format. Each load method first checks the ad request. If it is null, the method reports
 * OBJECTNULL to the listener and returns before any helper exists. Splash and banner also reject a
 * missing container view. Template, feed, banner and interstitial get a new helper on each call
 * that is never stored. Preload splash and reward video keep their helper in a field, so
 * showSplash and showRewardAd act on whatever the latest load on this same instance prepared.
 */
package com.obvadex.ads.mediation.v2.api;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.mix.helper.BannerAdHelper;
import com.obvadex.ads.mediation.v2.mix.helper.FeedAdHelper;
import com.obvadex.ads.mediation.v2.mix.helper.InterstitialAdHelper;
import com.obvadex.ads.mediation.v2.mix.helper.PreloadSplashHelper;
import com.obvadex.ads.mediation.v2.mix.helper.RewardVideoHelper;
import com.obvadex.ads.mediation.v2.mix.helper.SplashHelper;
import com.obvadex.ads.mediation.v2.mix.helper.TemplateHelper;

public class DnAdNative implements ObvaDexAdNative {


    /**
     * Set by loadSplashAd and read by showSplash. Each successful loadSplashAd replaces it, so
     * only the most recent preloaded splash can be shown.
     */
    private PreloadSplashHelper mSplashAdPreLoadHelper;
    /**
     * Set by loadRewardVideo. showRewardAd checks both this reference and its preLoadSuccess flag
     * before showing.
     */
    private RewardVideoHelper mRewardVideoAdHelper;

    @Override
    public void loadTemplate(Activity activity, ObvaDexAD adItem, final ObvaDexTemplateListener listener) {
        // The listener is used without a null check, so a null listener with a null ad request
        // throws NullPointerException instead of reporting an error.
        if (adItem == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.OBJECTNULL, "App传入对象DoNewsAD为null");
            return;
        }
        // The helper is local and not kept, so this class cannot show, cancel or release it
        // afterwards.
        TemplateHelper adWorker = new TemplateHelper();
        adWorker.loadTemplateAd(activity, adItem, listener);
    }

    @Override
    public void loadFeed(Activity activity, ObvaDexAD adItem, final ObvaDexNativesListener listener) {
        if (adItem == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.OBJECTNULL, "App传入对象DoNewsAD为null");
            return;
        }
        FeedAdHelper adWorker = new FeedAdHelper();
        adWorker.showFeedAd(activity, adItem, listener);
    }

    @Override
    public void loadAndShowSplash(Activity activity, ObvaDexAD adItem, final SplashListener listener) {
        if (adItem == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.OBJECTNULL, "App传入对象DoNewsAD为null");
            return;
        }
        // The container check runs after the null check, so getView is never called on a null
        // request.
        if (adItem.getView() == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.SPLASHVIEWNULL, "开屏传入的View容器为null!");
            return;
        }
        // Logs a millisecond timestamp, which can be compared with the loadSplashAd and showSplash
        // logs to time the splash.
        DnLogUtils.dPrint("DnSdk loadAndShowSplash :" + System.currentTimeMillis());
        SplashHelper mSplashAdHelper = new SplashHelper();
        mSplashAdHelper.loadSplashAd(activity, adItem, listener);
    }

    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD adItem, final SplashListener listener) {
        if (adItem == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.OBJECTNULL, "App传入对象DoNewsAD为null");
            return;
        }
        if (adItem.getView() == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.SPLASHVIEWNULL, "开屏传入的View容器为null!");
            return;
        }
        DnLogUtils.dPrint("DnSdk loadSplashAd :" + System.currentTimeMillis());
        // Assigned only after both checks pass. A rejected request leaves any earlier preloaded
        // helper in place, and showSplash would still show that older ad.
        this.mSplashAdPreLoadHelper = new PreloadSplashHelper();
        this.mSplashAdPreLoadHelper.loadPreloadSplashAd(activity, adItem, listener);
    }

    /**
     * 展示预加载的开屏广告
     */
    @Override
    public void showSplash() {
        DnLogUtils.dPrint("DnSdk showSplash :" + System.currentTimeMillis());
        // With no prior successful loadSplashAd this does nothing. No listener is told, because
        // none is available here.
        if (this.mSplashAdPreLoadHelper != null) {
            this.mSplashAdPreLoadHelper.showPreloadSplashAd();
        }

    }

    @Override
    public void loadAndShowBanner(Activity activity, ObvaDexAD adItem, final ObvaDexBannerADListener listener) {
        if (adItem == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.OBJECTNULL, "App传入对象DoNewsAD为null");
            return;
        }

        // Banner reports its own BANNERVIEWNULL code, unlike splash, which uses SPLASHVIEWNULL for
        // the same missing-container case.
        if (adItem.getView() == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.BANNERVIEWNULL, "Banner传入的View容器为null!");
            return;
        }
        BannerAdHelper mBannerAdHelper = new BannerAdHelper();
        mBannerAdHelper.showBannerAd(activity, adItem, listener);
    }

    @Override
    public void loadAndShowInterstitial(Activity activity, ObvaDexAD adItem,
                                        final ObvadexInterstitialADListener listener) {
        if (adItem == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.OBJECTNULL, "App传入对象DoNewsAD为null");
            return;
        }
        // Interstitial needs no container view, so only the null request is checked.
        InterstitialAdHelper mInterstitialAdHelper = new InterstitialAdHelper();
        mInterstitialAdHelper.showInterstitialAd(activity, adItem, listener);
    }


    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD adItem, final RewardVideoADListener listener) {
        if (adItem == null) {
            listener.onAdError(DnCMInfo.AdErrorCode.OBJECTNULL, "ObvaDexAd传入对象为null");
            return;
        }
        // The old helper is dropped before the new load starts, so showRewardAd from now on
        // depends only on this helper's preLoadSuccess.
        this.mRewardVideoAdHelper = new RewardVideoHelper();
        this.mRewardVideoAdHelper.loadRewardVideoAd(activity, adItem, listener);

    }

    //展示激励视频广告
    @Override
    public void showRewardAd() {
        // Shows only if a helper exists and reports preLoadSuccess. Otherwise it logs an error,
        // and no listener callback is made.
        if (this.mRewardVideoAdHelper != null && this.mRewardVideoAdHelper.preLoadSuccess) {
            this.mRewardVideoAdHelper.showRewardVideoAd();
        } else {
            DnLogUtils.e("激励视频广告没有预加载完成，请稍后再试");
        }
    }

    /**
     * Empty: the helpers held in the two fields are neither released nor cleared here.
     */
    @Override
    public void destroy() {

    }

}
