package app.ad.frequency

import com.tencent.mmkv.MMKV

/**
 * The shortest time between two interstitial requests. The last request time is kept in memory and saved to the
 * "AdCount" store by refresh, so the interval also holds after a restart.
 */
object InterstitialManager {
    private const val MIN_INTERVAL_MS = 30_000L
    private const val KEY = "interstitial_last_request"
    private val store = MMKV.mmkvWithID("AdCount", MMKV.MULTI_PROCESS_MODE)
    private var lastRequest = store.decodeString(KEY, "0")?.toLongOrNull() ?: 0L

    fun isAvailable(): Boolean = System.currentTimeMillis() - lastRequest >= MIN_INTERVAL_MS

    fun recordRequest() {
        lastRequest = System.currentTimeMillis()
    }

    /** Saves the last request time. */
    fun refresh() {
        store.encode(KEY, lastRequest.toString())
    }
}
