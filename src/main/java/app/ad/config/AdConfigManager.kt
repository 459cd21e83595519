/*
 * Keeps the ad on/off switch, the ad-ID config and the business ad config, each mirrored in the
 * default MMKV store, so a failed fetch or a null body falls back to the stored copy or an empty
 * bean. fetchOpenConfig starts the chain: if ads are open it calls fetchIdConfig, which rebuilds
 * the provider that getAdProvider returns, and every path ends in refreshAdState. loadConfig is
 * separate and only feeds getJddAdConfig.
 */
package app.ad.config

import com.obvadex.network.NetworkClient as Http
import com.obvadex.network.callback.SimpleCallBack as SimpleCallback
import app.core.util.url.getRequestUrl
import com.obvadex.common.ad.business.bean.JddAdConfigBean
import com.obvadex.common.ad.business.bean.JddAdIdConfigBean
import com.obvadex.common.ad.business.bean.JddAdOpenConfigBean
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.exception.ApiException
import com.tencent.mmkv.MMKV
import lib.ad.sdk.config.base.BaseAdConfigManager
import lib.ad.sdk.provider.AdIdProvider
import lib.ad.sdk.provider.config.ConfigAdIdProvider
import lib.ad.sdk.provider.empty.DefaultAdIdProvider
import lib.ad.sdk.util.log.logD

/**
 * 广告配置统一管理
 */
object AdConfigManager : BaseAdConfigManager() {
    /**
     * Declared before openConfig and idConfig because their initializers read it during object
     * initialization; the !! throws if defaultMMKV() returns null, so MMKV must be ready before
     * this object is first touched.
     */
    private val cache = MMKV.defaultMMKV()!!

    var openConfig: JddAdOpenConfigBean = this.loadOpenConfig()
    var idConfig: JddAdIdConfigBean = this.loadIdConfig()
    private val defaultProvider: DefaultAdIdProvider = DefaultAdIdProvider()
    /**
     * Built on the first getAdProvider call while ads are open and then reused; fetchIdConfig
     * replaces it on success and on error alike, and it is left untouched while openAd is false.
     */
    private var adProvider: ConfigAdIdProvider? = null

    fun loadOpenConfig() =
        cache.decodeParcelable(
            "KEY_JDD_AD_OPEN_CONFIG",
            JddAdOpenConfigBean::class.java
        ) ?: JddAdOpenConfigBean()

    fun loadIdConfig() =
        cache.decodeParcelable(
            "KEY_JDD_AD_ID_CONFIG",
            JddAdIdConfigBean::class.java
        ) ?: JddAdIdConfigBean()

    /**
     * 获取当前的ID配置信息，如果广告已经关闭，给一个不起作用的默认id
     * 如果广告没有关闭，使用根据ID配置创建的广告提供者
     */
    override fun getAdProvider(): AdIdProvider = if (!openConfig.openAd) defaultProvider else adProvider
        ?: ConfigAdIdProvider(idConfig).also { adProvider = it }

    /* 拉取广告开关配置，失败时使用缓存的配置 */
    override fun fetchOpenConfig() {
        val request =
            Http.get("https://monetization.service.example/rule/v1/calculate/ddyb-adOpenConfig-prod".getRequestUrl())
        request.cacheMode(CacheMode.NO_CACHE)
        request.execute(object : SimpleCallback<JddAdOpenConfigBean>() {
            override fun onSuccess(bean: JddAdOpenConfigBean?) {
                bean?.let { cache.encode("KEY_JDD_AD_OPEN_CONFIG", it) }
                // A null success body is treated as no change, so the stored copy, or an empty
                // bean, is used instead.
                openConfig = bean ?: loadOpenConfig()
                logD("广告开关：$openConfig")
                if (openConfig.openAd) {
                    fetchIdConfig()
                } else {
                    refreshAdState()
                }
            }

            override fun onError(e: ApiException?) {
                openConfig = loadOpenConfig()
                logD("广告开关：$openConfig")
                if (openConfig.openAd) {
                    fetchIdConfig()
                } else {
                    refreshAdState()
                    preloadInterstitial()
                }
            }

        })
    }

    /* 根据开关选择分层或ID配置地址，拉取广告id配置，失败时使用缓存的配置 */
    fun fetchIdConfig() {
        // openConfig.layering picks the endpoint, but both responses are parsed as
        // JddAdIdConfigBean and stored under the same key, so the cached copy holds whichever was
        // fetched last.
        val request =
            Http.get(
                (if (openConfig.layering)
                    "https://monetization.service.example/rule/v1/calculate/ddyb-adLayering-prod" else
                    "https://monetization.service.example/rule/v1/calculate/ddyb-adIdNewConfig-prod").getRequestUrl(),
            )
        request.cacheMode(CacheMode.NO_CACHE)
        request.execute(object : SimpleCallback<JddAdIdConfigBean>() {
            override fun onSuccess(bean: JddAdIdConfigBean?) {
                bean?.let { cache.encode("KEY_JDD_AD_ID_CONFIG", it) }
                idConfig = bean ?: loadIdConfig()
                // A new provider is built even when the IDs did not change, so getAdProvider stops
                // handing out one made from older IDs.
                adProvider = ConfigAdIdProvider(idConfig)
                logD("广告id:$idConfig")
                refreshAdState()
                preloadInterstitial()
            }

            override fun onError(e: ApiException) {
                idConfig = loadIdConfig()
                adProvider = ConfigAdIdProvider(idConfig)
                logD("广告id:$idConfig")
                refreshAdState()
                preloadInterstitial()
            }
        })
    }

    fun isAdOpen() = openConfig.openAd

    /** The business ad config (exit and hot-start ads) from the last fetch, else the stored copy or an empty bean. */
    private var jddAdConfig: JddAdConfigBean? = null

    /**
     * Looks up the in-memory value from a successful loadConfig first, then the stored copy, then
     * an empty bean; the fallback result is not assigned back to jddAdConfig.
     */
    fun getJddAdConfig(): JddAdConfigBean = jddAdConfig
        ?: cache.decodeParcelable("KEY_JDD_AD_CONFIG", JddAdConfigBean::class.java) ?: JddAdConfigBean()

    /* 拉取业务广告配置后执行block，失败时使用缓存的配置 */
    fun loadConfig(block: () -> Unit) {
        val request =
            Http.get("https://monetization.service.example/rule/v1/calculate/ddyb-adConfig-prod".getRequestUrl())
        request.cacheMode(CacheMode.NO_CACHE)
        request.execute(object : SimpleCallback<JddAdConfigBean>() {
            override fun onSuccess(bean: JddAdConfigBean?) {
                bean?.let { cache.encode("KEY_JDD_AD_CONFIG", it) }
                // A null success body keeps the current in-memory value instead of clearing it.
                jddAdConfig = bean ?: jddAdConfig
                block()
            }

            // block runs on failure too, so callers go on with whatever getJddAdConfig then
            // returns.
            override fun onError(e: ApiException?) {
                block()
            }
        })
    }

    fun refreshIdConfig() {
        fetchIdConfig()
    }

}
