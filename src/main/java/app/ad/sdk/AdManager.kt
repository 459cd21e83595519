/*
 * Routes each ad request through the ad config's init callback. Every public load, show or preload
 * method wraps its arguments in a private IAdConfigInitListener and hands it to
 * platformManager.addInitListener, and the AdRequest is built only when that listener's
 * initSuccess runs. Each loader then reads the current platform via getAdConfig, resolves the ad
 * id from a fixed key, sizes the request where needed, and passes it to the platform's ad loader.
 * Interstitial and reward video entry points first check a frequency manager; when the check
 * fails, they report an AdCustomError to the caller instead of queuing a loader. Preload variants
 * also return the SDK's preload handle through an IPreloadAdListener.
 */
package app.ad.sdk

import android.app.Activity
import android.app.Application
import android.view.ViewGroup

import com.blankj.utilcode.util.ToastUtils
import com.dn.sdk.AdCustomError
import com.dn.sdk.bean.AdRequest
import com.dn.sdk.bean.AdType
import com.dn.sdk.bean.preload.PreloadRewardVideoAd
import com.dn.sdk.bean.preload.PreloadSplashAd
import com.dn.sdk.listener.IAdInterstitialListener
import com.dn.sdk.listener.IAdRewardVideoListener
import com.dn.sdk.listener.IAdSplashListener
import com.dn.sdk.manager.config.IAdConfigInitListener
import com.obvadex.common.ad.business.loader.IPreloadAdListener

import app.ad.config.AdConfigManager
import app.ad.frequency.InterstitialManager
import app.ad.frequency.RewardVideoManager
import app.ad.listener.InterstitialListenerAdapter
import app.ad.listener.RewardVideoListenerAdapter

import app.common.display.DisplayUtils
import app.common.screen.ScreenSizeUtils
import app.sdk.init.SdkManager
import app.sdk.log.SdkLogger
import app.sdk.platform.AdPlatform

object AdManager {
    /**
     * 广告SDK
     */
    private val sdkCore = SdkManager

    /**
     * 广告配置管理
     */
    private val platformManager = AdConfigManager

    /**
     * loadSplashAd
     * 加载开屏广告
     *
     * @param activity 当前Activity
     * @param listener 开屏广告回调接口
     * @param container 广告容器
     */
    fun loadSplashAd(
        activity: Activity,
        container: ViewGroup,
        listener: IAdSplashListener?
    ) {
        // Nothing is loaded here. SplashLoader builds and sends the full-screen splash request
        // once initSuccess is called, and it keeps the activity, container and listener until
        // then.
        platformManager.addInitListener(SplashLoader(container,activity,listener))
        //配置初始化回调

    }

    /**
     * loadHalfScreenSplashAd
     * 半屏开屏广告
     *
     * @param activity
     * @param listener
     */
    fun loadHalfScreenSplashAd(
        activity: Activity,
        container: ViewGroup,
        listener: IAdSplashListener?
    ) {
        SdkLogger.log("loadHalfScreenSplashAd")

        // Uses the same ad key as loadSplashAd; only the size computed in HalfScreenSplashLoader
        // differs.
        platformManager.addInitListener(HalfScreenSplashLoader(container,activity,listener))
        //配置初始化回调

    }

    /**
     * showInterstitialAd
     * 展示插全屏
     *
     * @param activity 当前Activity
     * @param listener 插全屏广告回调接口
     */
    fun showInterstitialAd(
        activity: Activity,
        listener: IAdInterstitialListener?
    ) {
        // When the interval check fails, no loader is queued and the caller only gets
        // InterstitialIntervalError.
        if (InterstitialManager.isAvailable()) {
            // recordRequest and refresh run at call time, before initSuccess or any load result,
            // so they happen even if the ad later fails to load.
            InterstitialManager.recordRequest()
            InterstitialManager.refresh()
            platformManager.addInitListener(InterstitialLoader(listener,activity))
        } else {
            listener?.onAdError(
                AdCustomError.InterstitialIntervalError.code,
                AdCustomError.InterstitialIntervalError.errorMsg
            )
        }
    }

    /**
     * showInvalidRewardVideoAd
     * 展示激励视频
     *
     * @param activity 当前Activity
     * @param listener 激励视频回调接口
     */
    fun showInvalidRewardVideoAd(
        activity: Activity,
        listener: IAdRewardVideoListener?
    ) {

        // Each reward video method here opens with the same gate: a toast, a log line and
        // LimitAdError on the listener, then a return without queuing a loader.
        if (!RewardVideoManager.isAvailable()) {
            ToastUtils.showShort("暂无新视频，请稍后再试")
            SdkLogger.log("onAdError(" + AdCustomError.LimitAdError.code + "," + AdCustomError.LimitAdError.errorMsg)
            listener?.onAdError(AdCustomError.LimitAdError.code, AdCustomError.LimitAdError.errorMsg)
            return
        }

        // InvalidRewardVideoLoader passes the caller's listener straight to the ad loader, without
        // RewardVideoListenerAdapter.
        platformManager.addInitListener(InvalidRewardVideoLoader(activity,listener))
    }

    /**
     * showRewardVideoAd
     * 展示激励视频
     *
     * @param activity 当前Activity
     * @param listener 激励视频回调接口
     */
    fun showRewardVideoAd(
        activity: Activity,
        listener: IAdRewardVideoListener?
    ) {

        if (!RewardVideoManager.isAvailable()) {
            ToastUtils.showShort("暂无新视频，请稍后再试")
            SdkLogger.log("onAdError(" + AdCustomError.LimitAdError.code + "," + AdCustomError.LimitAdError.errorMsg)
            listener?.onAdError(AdCustomError.LimitAdError.code, AdCustomError.LimitAdError.errorMsg)
            return
        }
        // RewardVideoLoader wraps the listener in RewardVideoListenerAdapter before loading.
        platformManager.addInitListener(RewardVideoLoader(activity,listener))
    }

    /**
     * Splash preloads have no availability check. The preload handle reaches the caller through
     * preloadAdListener, while ad events go to listener.
     */
    fun preloadSplashAd(
        activity: Activity,
        container: ViewGroup,
        preloadAdListener:IPreloadAdListener,
        listener: IAdSplashListener?
    ) {
        platformManager.addInitListener(PreloadSplashLoader(container,activity,listener,preloadAdListener))
    }

    /**
     * Sized like loadHalfScreenSplashAd, but returns a preload handle through preloadAdListener.
     */
    fun preloadHalfScreenSplashAd(
        activity: Activity,
        container: ViewGroup,
        preloadAdListener:IPreloadAdListener,
        listener: IAdSplashListener?
    ) {
        platformManager.addInitListener(PreloadHalfScreenSplashLoader(container,activity,listener,preloadAdListener))
    }

    fun preloadInvalidRewardVideoAd(
        activity: Activity,
        preloadAdListener:IPreloadAdListener,
        listener: IAdRewardVideoListener?
    ) {
        // Runs the same limit gate as showInvalidRewardVideoAd before queuing a preload.
        if (!RewardVideoManager.isAvailable()) {
            ToastUtils.showShort("暂无新视频，请稍后再试")
            SdkLogger.log("onAdError(" + AdCustomError.LimitAdError.code + "," + AdCustomError.LimitAdError.errorMsg)
            listener?.onAdError(AdCustomError.LimitAdError.code, AdCustomError.LimitAdError.errorMsg)
            return
        }

        // Unlike InvalidRewardVideoLoader, this preload path wraps listener in
        // RewardVideoListenerAdapter and sets mAdPreload.
        platformManager.addInitListener(
            PreloadInvalidRewardVideoLoader(
                activity,
                listener,
                preloadAdListener
            )
        )
    }

    /**
     * preloadRewardVideoAd
     * 预加载激励视频
     *
     * @param activity 当前Activity
     * @param listener 激励视频回调接口
     */
    fun preloadRewardVideoAd(
        activity: Activity,
        preloadAdListener:IPreloadAdListener,
        listener: IAdRewardVideoListener?
    ) {
        if (!RewardVideoManager.isAvailable()) {
            ToastUtils.showShort("暂无新视频，请稍后再试")
            SdkLogger.log("onAdError(" + AdCustomError.LimitAdError.code + "," + AdCustomError.LimitAdError.errorMsg)
            listener?.onAdError(AdCustomError.LimitAdError.code, AdCustomError.LimitAdError.errorMsg)
            return
        }
        // Queued only after the limit check passes; the loader marks the request as preload and
        // wraps listener in RewardVideoListenerAdapter.
        platformManager.addInitListener(PreloadRewardVideoLoader(activity,listener,preloadAdListener))
    }

    /**
     * 添加配置初始化回调
     */
    fun addInitListener(listener: IAdConfigInitListener) {
        // Lets callers wait for the same config initialization that the loaders here depend on.
        platformManager.addInitListener(listener)
    }

    /**
     * 获取广告平台
     */
    fun getAdConfig(): AdPlatform {
        // Each loader reads this inside initSuccess, so the platform is taken at callback time,
        // not when the public method was called.
        return platformManager.adProvider
    }

    /**
     * 启动广告平台
     */
    fun startAdPlatform() {
        platformManager.fetchOpenConfig()
    }

    /**
     * 初始化SDK
     */
    fun initSdk(
        context: Application,
        channelName: String,
        debug: Boolean
    ) {
        // Forwards the arguments unchanged to SdkManager.init.
        sdkCore.init(context, channelName, debug)
    }


    /**
     * Builds a full-screen splash request. The same key is used both to look up the ad id and as
     * mAdKey.
     */
    private class SplashLoader(
        private val container: ViewGroup,
        private val activity: Activity,
        private val listener: IAdSplashListener?
    ):IAdConfigInitListener{
        override fun initSuccess() {
            val adRequest = AdRequest(AdType.SPLASH)
            adRequest.mPlatform = getAdConfig()
            adRequest.mAdId = adRequest.mPlatform.getAdId("new_splash_Id")
            adRequest.mAdKey = "new_splash_Id"
            adRequest.mAdContainer = container
            // Uses the full display size in dp. For example, 1080x2340 px at 3 px per dp gives
            // 360x780 dp.
            adRequest.mWidthDp = DisplayUtils.px2dp(DisplayUtils.getDisplayWidth())
            adRequest.mHeightDp = DisplayUtils.px2dp(DisplayUtils.getDisplayHeight())
            // The loader comes from the same platform just stored in the request, so the id and
            // the loader come from one provider.
            val adLoader = adRequest.mPlatform.getAdLoader()
            adLoader.loadSplash(activity, adRequest, listener)
        }
    }

    /**
     * Uses the same ad id and key as SplashLoader. It reads container.layoutParams, so the
     * container must already have layout params when initSuccess runs.
     */
    private class HalfScreenSplashLoader(
        private val container: ViewGroup,
        private val activity: Activity,
        private val listener: IAdSplashListener?
    ):IAdConfigInitListener{
        override fun initSuccess() {
            val adRequest = AdRequest(AdType.SPLASH)
            adRequest.mPlatform = getAdConfig()
            adRequest.mAdId = adRequest.mPlatform.getAdId("new_splash_Id")
            adRequest.mAdKey = "new_splash_Id"
            adRequest.mAdContainer = container
            // layoutParams.width is negative for MATCH_PARENT or WRAP_CONTENT, so only an explicit
            // pixel width uses the container's own size; otherwise the screen size is used. The
            // height likewise. Both branches subtract 96 dp from the height. Example: a 1080x1920
            // px container at 3 px per dp gives 360 dp wide and 640 - 96 = 544 dp tall.
            if (container.layoutParams.width > 0) {
                adRequest.mWidthDp = DisplayUtils.px2dp(container.layoutParams.width)
                adRequest.mHeightDp = DisplayUtils.px2dp(if (container.layoutParams.height > 0)
                    container.layoutParams.height else ScreenSizeUtils.getScreenHeight()) - 96
            } else {
                adRequest.mWidthDp = DisplayUtils.px2dp(ScreenSizeUtils.getScreenWidth())
                adRequest.mHeightDp = DisplayUtils.px2dp(ScreenSizeUtils.getScreenHeight()) - 96
            }
            val adLoader = adRequest.mPlatform.getAdLoader()
            adLoader.loadSplash(activity, adRequest, listener)
        }
    }

    /**
     * Builds an interstitial request marked as preload and reports events through
     * InterstitialListenerAdapter, which wraps the caller's listener.
     */
    private class InterstitialLoader(
        private val listener: IAdInterstitialListener?,
        private val activity: Activity
    ):IAdConfigInitListener{
        override fun initSuccess() {
            val adRequest = AdRequest(AdType.INTERSTITIAL)
            adRequest.mPlatform = getAdConfig()
            adRequest.mAdId =
                adRequest.mPlatform.getAdId("new_interstitial_Id")
            adRequest.mAdKey = "new_interstitial_Id"
            adRequest.mAdPreload = true
            // Width is the display width minus 30 dp on each side, converted back to dp. For
            // example, 1080 px at 3 px per dp gives 1080 - 2 * 90 = 900 px, or 300 dp.
            adRequest.mWidthDp = DisplayUtils.px2dp(DisplayUtils.getDisplayWidth() - DisplayUtils.dp2px(30f) * 2)
            // Height is three halves of the width, e.g. 300 / 2 * 3 = 450 dp.
            adRequest.mHeightDp = adRequest.mWidthDp / 2 * 3
            val listenerAdapter: IAdInterstitialListener =
                InterstitialListenerAdapter(listener)
            val adLoader = adRequest.mPlatform.getAdLoader()
            adLoader.loadInterstitial(activity, adRequest, listenerAdapter)
        }
    }

    /**
     * Reward video request with no preload flag and no listener adapter; ad events go straight to
     * the caller's listener.
     */
    private class InvalidRewardVideoLoader(
        private val activity: Activity,
        private val listener: IAdRewardVideoListener?
    ):IAdConfigInitListener{
        override fun initSuccess() {
            val adRequest = AdRequest(AdType.REWARD_VIDEO)
            adRequest.mPlatform = getAdConfig()
            adRequest.mAdId =
                adRequest.mPlatform.getAdId("new_invalid_reward_video_id")
            adRequest.mAdKey = "new_invalid_reward_video_id"
            val adLoader = adRequest.mPlatform.getAdLoader()
            adLoader.loadRewardVideo(activity, adRequest, listener)
        }
    }

    /**
     * Reward video request on its own key. Unlike the invalid variant, events pass through
     * RewardVideoListenerAdapter together with the activity.
     */
    private class RewardVideoLoader(
        private val activity: Activity,
        private val listener: IAdRewardVideoListener?
    ):IAdConfigInitListener{
        override fun initSuccess() {
            val adRequest = AdRequest(AdType.REWARD_VIDEO)
            adRequest.mPlatform = getAdConfig()
            adRequest.mAdId =
                adRequest.mPlatform.getAdId("new_reward_video_id")
            adRequest.mAdKey = "new_reward_video_id"
            // 代理监听激励视频回调
            val listenerAdapter: IAdRewardVideoListener =
                RewardVideoListenerAdapter(
                    activity, listener
                )
            val adLoader = adRequest.mPlatform.getAdLoader()
            adLoader.loadRewardVideo(activity, adRequest, listenerAdapter)
        }
    }

    /**
     * Builds the same request as SplashLoader, but calls preloadSplash and passes the returned
     * PreloadSplashAd to preloadAdListener within initSuccess.
     */
    private class PreloadSplashLoader(
        private val container: ViewGroup,
        private val activity: Activity,
        private val listener: IAdSplashListener?,
        private val preloadAdListener: IPreloadAdListener
    ):IAdConfigInitListener{
        override fun initSuccess() {
            val adRequest = AdRequest(AdType.SPLASH)
            adRequest.mPlatform = getAdConfig()
            adRequest.mAdId = adRequest.mPlatform.getAdId("new_splash_Id")
            adRequest.mAdKey = "new_splash_Id"
            adRequest.mAdContainer = container
            adRequest.mWidthDp = DisplayUtils.px2dp(DisplayUtils.getDisplayWidth())
            adRequest.mHeightDp = DisplayUtils.px2dp(DisplayUtils.getDisplayHeight())
            val adLoader = adRequest.mPlatform.getAdLoader()
            val preloadSplashAd: PreloadSplashAd =
                adLoader.preloadSplash(activity, adRequest, listener)
            // The handle is delivered right after preloadSplash returns, in the same initSuccess
            // call.
            preloadAdListener.onPreloadAd(preloadSplashAd)
        }
    }

    /**
     * Combines HalfScreenSplashLoader's sizing with PreloadSplashLoader's handoff of the
     * PreloadSplashAd.
     */
    private class PreloadHalfScreenSplashLoader(
        private val container: ViewGroup,
        private val activity: Activity,
        private val listener: IAdSplashListener?,
        private val preloadAdListener: IPreloadAdListener
    ):IAdConfigInitListener{
        override fun initSuccess() {
            val adRequest = AdRequest(AdType.SPLASH)
            adRequest.mPlatform = getAdConfig()
            adRequest.mAdId = adRequest.mPlatform.getAdId("new_splash_Id")
            adRequest.mAdKey = "new_splash_Id"
            adRequest.mAdContainer = container
            // Layout params must be non-null here. Sizing matches HalfScreenSplashLoader, so a
            // WRAP_CONTENT container, for example, falls back to the screen size.
            if (container.layoutParams.width > 0) {
                adRequest.mWidthDp = DisplayUtils.px2dp(container.layoutParams.width)
                adRequest.mHeightDp = DisplayUtils.px2dp(if (container.layoutParams.height > 0)
                    container.layoutParams.height else ScreenSizeUtils.getScreenHeight()) - 96
            } else {
                adRequest.mWidthDp = DisplayUtils.px2dp(ScreenSizeUtils.getScreenWidth())
                adRequest.mHeightDp = DisplayUtils.px2dp(ScreenSizeUtils.getScreenHeight()) - 96
            }
            val adLoader = adRequest.mPlatform.getAdLoader()
            val preloadSplashAd: PreloadSplashAd =
                adLoader.preloadSplash(activity, adRequest, listener)
            preloadAdListener.onPreloadAd(preloadSplashAd)
        }
    }

    /**
     * Preloads the invalid reward video key, wraps listener in RewardVideoListenerAdapter and
     * hands the PreloadRewardVideoAd to preloadAdListener.
     */
    private class PreloadInvalidRewardVideoLoader(
        private val activity: Activity,
        private val listener: IAdRewardVideoListener?,
        private val preloadAdListener: IPreloadAdListener
    ):IAdConfigInitListener{
        override fun initSuccess() {
            val adRequest = AdRequest(AdType.REWARD_VIDEO)
            adRequest.mPlatform = getAdConfig()
            adRequest.mAdId =
                adRequest.mPlatform.getAdId("new_invalid_reward_video_id")
            adRequest.mAdKey = "new_invalid_reward_video_id"
            adRequest.mAdPreload = true
            // 代理监听激励视频回调
            val listenerAdapter: IAdRewardVideoListener =
                RewardVideoListenerAdapter(
                    activity, listener
                )
            val adLoader = adRequest.mPlatform.getAdLoader()
            val preloadRewardVideoAd: PreloadRewardVideoAd =
                adLoader.preloadRewardVideo(activity, adRequest, listenerAdapter)
            // Unlike the show paths, the preload call returns a handle, which is passed on before
            // initSuccess ends.
            preloadAdListener.onPreloadAd(preloadRewardVideoAd)
        }
    }


    /**
     * Preload counterpart of RewardVideoLoader: same key and adapter, mAdPreload set, and the
     * returned handle passed to preloadAdListener.
     */
    private class PreloadRewardVideoLoader(
        private val activity: Activity,
        private val listener: IAdRewardVideoListener?,
        private val preloadAdListener: IPreloadAdListener
    ):IAdConfigInitListener{
        override fun initSuccess() {
            val adRequest = AdRequest(AdType.REWARD_VIDEO)
            adRequest.mPlatform = getAdConfig()
            adRequest.mAdId =
                adRequest.mPlatform.getAdId("new_reward_video_id")
            adRequest.mAdKey = "new_reward_video_id"
            adRequest.mAdPreload = true
            // 代理监听激励视频回调
            val listenerAdapter: IAdRewardVideoListener =
                RewardVideoListenerAdapter(
                    activity, listener
                )
            val adLoader = adRequest.mPlatform.getAdLoader()
            val preloadRewardVideoAd: PreloadRewardVideoAd =
                adLoader.preloadRewardVideo(activity, adRequest, listenerAdapter)
            preloadAdListener.onPreloadAd(preloadRewardVideoAd)
        }
    }

}
