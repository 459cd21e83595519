package com.obvadex.main

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder
import com.obvavo.sdk.mix.report.StatisticsConfig
import com.priteren.daemon.core.BuildConfig
import shared.library.utils.common.AppInfoUtils

/**
 * The app's start: creates and starts the app's parts.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        AppRoutes.init(this)
        ObvaDexAdManagerHolder.setChannel(AppInfoUtils.getChannelCode())
        StatisticsConfig.init(this, BuildConfig.APP_IDENTIFICATION, AppInfoUtils.getChannelCode())
    }
}
