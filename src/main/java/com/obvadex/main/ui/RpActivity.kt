package com.obvadex.main.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The red-packet page. Only its flag is used so far: whether an in-page ad is still to be shown,
 * cleared when the app leaves through an exit ad.
 */
class RpActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        var isShowInnerAd = false
    }
}
