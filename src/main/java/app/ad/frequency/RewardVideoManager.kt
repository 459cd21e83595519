package app.ad.frequency

import app.util.date.isSameDay
import com.tencent.mmkv.MMKV

/**
 * The daily cap of reward videos. Plays are counted per day in the "AdCount" store as "lastMillis,count".
 */
object RewardVideoManager {
    const val DAILY_LIMIT = 20
    private const val KEY = "reward_video_plays"
    private val store = MMKV.mmkvWithID("AdCount", MMKV.MULTI_PROCESS_MODE)

    /** Plays today. */
    private fun getTodayCount(): Int {
        val saved = store.decodeString(KEY, "")
        if (saved.isNullOrBlank()) return 0
        val (time, count) = saved.split(",")
        return if (isSameDay(time.toLong())) count.toInt() else 0
    }

    fun isAvailable(): Boolean = getTodayCount() < DAILY_LIMIT

    fun recordPlay() {
        store.encode(KEY, "${System.currentTimeMillis()},${getTodayCount() + 1}")
    }
}
