package com.obvadex.utils.analysis

import android.content.Context
import android.util.Log

/**
 * The app's analytics events (button taps, page actions).
 */
object AnalysisUtils {
    private const val TAG = "AnalysisUtils"

    /** Reports one event by name. The analytics SDK's action queue joins here when it is in. */
    @JvmStatic
    fun onEvent(context: Context?, event: String) {
        Log.i(TAG, "event $event")
    }

    /** Reports one of the app's own events ([AnalysisEvent]). */
    @JvmStatic
    fun logEvent(context: Context?, event: String) {
        onEvent(context, event)
    }
}
