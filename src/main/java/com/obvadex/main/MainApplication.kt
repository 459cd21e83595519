package com.obvadex.main

import android.app.Application
import app.ad.sdk.AdManager
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

/**
 * The app's start: creates and starts the app's parts.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // Before AdManager is touched: its config manager reads MMKV as it is created.
        MMKV.initialize(this)
        AdManager.initSdk(this, "official", com.dn.events.BuildConfig.DEBUG)
        AdManager.startAdPlatform()
    }
}
