/*
 * Converts between formatted date strings and epoch milliseconds, and computes range start points
 * relative to now. Each start-point function shifts the date on a fresh Calendar in the default
 * time zone, then zeroes the hour, minute, second and millisecond to land on local midnight. The
 * month and year helpers first read today's day, and month, from a second Calendar so they can
 * reapply them after the shift.
 */
package com.melrovan.commonlib.utis

import android.os.Build

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

/**
 * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604800000.
 */
const val Days7 = 604800000L

/**
 * 格式化的 日期字符串转时间戳
 * (默认 yyyy-MM-dd HH:mm:ss 格式)
 */
@JvmOverloads
fun format2timestamp(formatTime: String, style: String = "yyyy-MM-dd HH:mm:ss"): Long =
    SimpleDateFormat(style).parse(formatTime).time

/**
 * 毫秒数转格式化的日期字符串
 * (默认 yyyy-MM-dd HH:mm:ss 格式)
 */
@JvmOverloads
fun format2String(formatTime: Long, style: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(style).format(formatTime)

//一天的开始
fun todayZero(): Long {
    // Zeroing every time field of the current instant gives today's local midnight.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}
//明天
fun tomorrowZero(): Long {
    // Above API 26 the java.time path is used; API 26 and lower fall through to Calendar, and both
    // give the next local midnight.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
        return LocalDateTime
            .now()
            .plusDays(1)
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

    val calendar = Calendar.getInstance()
    // Adding to DAY_OF_YEAR rolls into the next month or year, so Dec 31 gives Jan 1.
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}
//前三天
fun threeDaysAgo(): Long {
    val calendar = Calendar.getInstance()
    // The date shifts before the time is zeroed, so a call at any hour on the 10th gives the 7th
    // at 00:00.
    calendar.add(Calendar.DAY_OF_YEAR, -3)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

//前七天
fun sevenDaysAgo(): Long {
    // Same pattern as threeDaysAgo; on March 5 this gives Feb 26, or Feb 27 in a leap year, at
    // midnight.
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -7)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}
//上个月
fun lastMonthAgo(): Long {
    val cala = Calendar.getInstance()
    val date = Date(System.currentTimeMillis())
    cala.time = date
    // Reapplies today's day of month, capped at that month's length, after stepping back one month.
    val day = cala[Calendar.DAY_OF_MONTH]
    val calendar = Calendar.getInstance()
    // On March 31 the add already clamps to Feb 28 or 29, and the min keeps that day.
    calendar.add(Calendar.MONTH, -1)
    calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

//半年前
fun lastSixMonthAgo(): Long {
    val cala = Calendar.getInstance()
    val date = Date(System.currentTimeMillis())
    cala.time = date
    // On August 31 this day is 31; six months back is February, so the result is Feb 28 or 29.
    val day = cala[Calendar.DAY_OF_MONTH]
    val calendar = Calendar.getInstance()
    // Steps back six months, keeps today's day of month capped at that month's length, then zeroes the time.
    calendar.add(Calendar.MONTH, -6)
    calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

//上一年
fun lastYearAgo(): Long {
    val cala = Calendar.getInstance()
    val date = Date(System.currentTimeMillis())
    cala.time = date
    // On Feb 29 of a leap year, one year back gives Feb 28 of the year before.
    val month = cala[Calendar.MONTH]
    val day = cala[Calendar.DAY_OF_MONTH]
    val calendar = Calendar.getInstance()
    // Reapplies today's month and day (capped at that month's length) after going back one year, then zeroes the time.
    calendar.add(Calendar.YEAR, -1)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))

    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}
