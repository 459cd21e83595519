package com.obvadex.utils.analysis

/**
 * Names of the app's own events (as opposed to the button events reported by name).
 */
object AnalysisEvent {
    /** The app ended itself (all activities finished). */
    const val EXIT_APP = "Exit_App"
}
