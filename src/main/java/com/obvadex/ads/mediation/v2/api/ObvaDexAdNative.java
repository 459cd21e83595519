/*
 * Declares the ad-loading API and the callback interfaces each ad format reports to. Template,
 * feed, banner and interstitial each use a single load call. Splash and reward video also offer a
 * preload call, and showSplash or showRewardAd then acts on what that earlier load prepared. Most
 * listeners extend BaseAdListener, reward video extends BaseRewardAdListener, and the feed
 * listener stands alone with only load and error callbacks.
 */
package com.obvadex.ads.mediation.v2.api;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;

import java.util.List;

public interface ObvaDexAdNative {


    /**
     * 加载模板广告
     */
    void loadTemplate(Activity activity, ObvaDexAD ad,final ObvaDexTemplateListener listener);

    /**
     * 原生广告
     */
    void loadFeed(Activity activity, ObvaDexAD ad,final ObvaDexNativesListener listener);

    /**
     * 加载并直接展示开屏
     */
    void loadAndShowSplash(Activity activity, ObvaDexAD ad,final SplashListener listener);

    /**
     * 预加载开屏，之后通过showSplash展示
     */
    void loadSplashAd(Activity activity, ObvaDexAD ad,final SplashListener listener);


    /**
     * 展示预加载的开屏
     */
    void showSplash();

    /**
     * banner
     */
    void loadAndShowBanner(Activity activity, ObvaDexAD ad,final ObvaDexBannerADListener listener);

    /**
     * 插屏
     */
    void loadAndShowInterstitial(Activity activity, ObvaDexAD ad,final ObvadexInterstitialADListener listener);

    /**
     * 激励视频
     */
    void loadRewardVideo(Activity activity, final ObvaDexAD ad,final RewardVideoADListener listener);

    /**
     * 展示激励视频广告
     */
    void showRewardAd();

    /**
     * Release hook. DnAdNative implements it as an empty method.
     */
    void destroy();

    /**
     * Delivers the loaded template ads as a list of ready-made views, plus a close callback.
     */
    interface ObvaDexTemplateListener extends BaseAdListener {

        void onAdLoad(List<View> adView);

        void onAdClose();
    }

    /**
     * Receives native ad data for the app to render itself. It has no show, click or status
     * callbacks.
     */
    interface ObvaDexNativesListener {

        void onAdLoad(List<ObvaDexAdNativeData> natives);

        void onAdError(int code, String message);
    }


    /**
     * 开屏监听
     */
    interface SplashListener extends BaseAdListener {

        void onAdLoad();

        void onAdDismissed();
    }

    /**
     * Banner监听
     */
    interface ObvaDexBannerADListener extends BaseAdListener {
        void onAdClosed();
    }

    /**
     * 插屏监听
     */
    interface ObvadexInterstitialADListener extends BaseAdListener {

        void onAdLoad();

        void onAdClosed();
    }

    /**
     * 激励视频监听
     */
    interface RewardVideoADListener extends BaseRewardAdListener {

        void onAdLoad();

        void onVideoCached();
    }

    /**
     * 广告事件回调
     */
    interface BaseAdListener {
        /**
         * 广告请求错误回调
         */
        void onAdError(int code, String msg);

        /**
         * 广告开始展示
         */
        void onAdShow();

        /**
         * 广告曝光
         */
        void onAdExposure();

        /**
         * 广告被点击
         */
        void onAdClicked();

        /**
         * Generic status callback: this interface fixes neither the meaning of status nor the type
         * of object.
         */
        void onAdStatus(int status, Object object);

    }

    /**
     * Declares error, show and status callbacks with the same signatures as BaseAdListener but
     * does not extend it, so one class can implement both interfaces with one method per shared
     * callback.
     */
    interface BaseRewardAdListener {
        /**
         * 广告请求错误回调
         */
        void onAdError(int code, String msg);

        /**
         * 广告开始展示
         */
        void onAdShow();

        /**
         * 关联视频广告被点击
         */
        void onAdVideoClick();

        /**
         * 发放关联视频广告奖励回调
         */
        void onRewardVerify(boolean rewardVerify);

        /**
         * 关联视频广告播放完成回调
         */
        void onVideoComplete();

        /**
         * 关联视频广告关闭回调
         */
        void onAdClose();

        void onAdStatus(int status, Object object);

    }


}
