/*
 * Formats timestamps with SimpleDateFormat under Locale.CHINA in the default time zone; isSameDay
 * compares the date strings of a given time and now.
 */
package app.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 判断时间戳与当前时间是否在同一天
 */
fun isSameDay(timeMillis: Long): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val d1:Date = Date(timeMillis)
    val d2:Date = Date()
    val timeOne = sdf.format(d1)
    val timeTwo = sdf.format(d2)
    return timeOne == timeTwo
}

fun formatDateTimeMillis(dateMillis: Long): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(Date(dateMillis))
}
