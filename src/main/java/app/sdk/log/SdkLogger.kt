package app.sdk.log

import android.util.Log

/**
 * The ad layer's debug log.
 */
object SdkLogger {
    fun log(msg: String) {
        Log.d("AdSdk", msg)
    }
}
