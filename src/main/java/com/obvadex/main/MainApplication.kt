package com.obvadex.main

import android.app.Application
import app.ad.sdk.AdManager
import com.blankj.utilcode.util.Utils

/**
 * The app's start: creates and starts the app's parts.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        AdManager.initSdk(this, "official", com.dn.events.BuildConfig.DEBUG)
        AdManager.startAdPlatform()
    }
}
