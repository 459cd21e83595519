package com.obvadex.main

import android.app.Application
import app.ad.sdk.AdManager
import com.blankj.utilcode.util.Utils
import com.obvadex.base.manager.AppManager
import com.obvadex.main.utils.ExitInterceptUtils
import com.obvavo.sdk.mix.report.StatisticsConfig
import com.priteren.daemon.core.BuildConfig
import com.tencent.mmkv.MMKV
import lib.app.monitor.state.ActivityMonitor
import shared.library.utils.common.AppInfoUtils

/**
 * The app's start: creates and starts the app's parts.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        AppRoutes.init(this)
        AppManager.getInstance().register(this)
        ActivityMonitor.register(this)
        StatisticsConfig.init(this, BuildConfig.APP_IDENTIFICATION, AppInfoUtils.getChannelCode())
        // Before AdManager is touched: its config manager reads MMKV as it is created.
        MMKV.initialize(this)
        AdManager.initSdk(this, AppInfoUtils.getChannelCode(), BuildConfig.DEBUG)
        AdManager.startAdPlatform()
        ExitInterceptUtils.refreshExitConfig()
    }
}
