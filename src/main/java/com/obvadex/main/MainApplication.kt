package com.obvadex.main

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * The app's start: creates and starts the app's parts.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        AppRoutes.init(this)
    }
}
