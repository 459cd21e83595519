package com.obvadex.common.ad.business.monitor

import com.obvadex.utils.tools.SpUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's counters that the exit ads depend on, kept in the app's key/value store: the day of
 * the last lottery taken part in (local yyyy-MM-dd), the red packets received, and the exits made
 * without taking part in that day's lottery.
 */
object FrequencyManager {
    private const val LOTTERY_DAY = "lottery_day"
    private const val RED_PACKET_COUNT = "red_packet_count"
    private const val NOT_LOTTERY_EXIT_COUNT = "not_lottery_exit_count"

    @JvmStatic
    fun isLotteryDone(): Boolean =
        SpUtils.getString(LOTTERY_DAY, "") == SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    @JvmStatic
    fun getRedPacketCount(): Int = SpUtils.getInt(RED_PACKET_COUNT, 0)

    @JvmStatic
    fun getNotLotteryExitCount(): Int = SpUtils.getInt(NOT_LOTTERY_EXIT_COUNT, 0)

    @JvmStatic
    fun resetNotLotteryExitCount() {
        SpUtils.putInt(NOT_LOTTERY_EXIT_COUNT, 0)
    }

    /**
     * Ends the user's session as the app is left: a session without today's lottery counts one
     * more exit without a lottery.
     */
    @JvmStatic
    fun resetSession() {
        if (!isLotteryDone()) {
            SpUtils.putInt(NOT_LOTTERY_EXIT_COUNT, getNotLotteryExitCount() + 1)
        }
    }
}
