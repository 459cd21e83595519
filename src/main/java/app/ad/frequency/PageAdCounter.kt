/*
 * Counts, per page tag, a page's daily shows in two stages, kept in a multi-process MMKV as one
 * "lastTime,first,second" string that recordPageShow rolls over by calendar day.
 */
package app.ad.frequency

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PageAdCounter {
    // 每个页面的存储格式：上次记录时间,第一阶段次数,第二阶段次数
    private val adCountStore = MMKV.mmkvWithID("AdCount", MMKV.MULTI_PROCESS_MODE)
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * 获取第二阶段当日显示次数
     */
    fun getDayCountSecond(pageTag: String): Int {
        val ads = adCountStore?.decodeString(pageTag, "")
        // Reads the stored count without checking its date, so an entry last written on an earlier
        // day still returns that day's count until recordPageShow rewrites it.
        return if (!ads.isNullOrBlank()) ads.split(",")[2].toInt() else 0
    }

    /**
     * 获取第一阶段是否显示
     */
    fun getDayCountFirst(pageTag: String): Int {
        val ads = adCountStore?.decodeString(pageTag, "")
        return if (!ads.isNullOrBlank()) ads.split(",")[1].toInt() else 0
    }

    fun isSameDay(time: Long): Boolean {
        val date = Date(time)
        val now = Date()
        // Compares yyyy-MM-dd strings in the device's default time zone, so local midnight is the
        // day boundary.
        return dayFormat.format(date) == dayFormat.format(now)
    }

    /**
     * 当用户进入某个页面时，调用该方法，记录页面的展示次数
     * 如果该广告位曾经展示过广告，则判断一下上一次的广告展示时间：
     * 1：如果是昨天或者更早，则今天第一阶段和第二阶段次数都重置为1
     * 2：如果是今天，则第二阶段次数自增1，第一阶段次数为0时置为1
     */
    fun recordPageShow(pageTag: String) {
        val ads = adCountStore?.decodeString(pageTag, "")
        val currentTime = System.currentTimeMillis()
        if (ads.isNullOrBlank()) {
            val adString = "${currentTime},0,1"
            adCountStore?.encode(pageTag, adString)
        } else {
            val (lastTime, firstText, secondText) = ads.split(",")
            val lastTimeMillis = lastTime.toLong()
            val first = firstText.toInt()
            val second = secondText.toInt()
            val same = isSameDay(lastTimeMillis)
            // Example: "t,0,1" from today becomes "now,1,2", then "now,1,3"; on a later day any
            // entry becomes "now,1,1".
            val firstCount =
                if (same) (if (first == 0) first + 1 else first) else 1
            val secondCount = if (same) second + 1 else 1
            val adString = "${System.currentTimeMillis()},${firstCount},${secondCount}"
            adCountStore?.encode(pageTag, adString)
        }
    }

}
