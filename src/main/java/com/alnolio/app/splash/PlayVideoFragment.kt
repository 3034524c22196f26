package com.alnolio.app.splash

import java.util.Calendar

/**
 * 2026年1月1日-2026年1月31日
 */
fun isInJanuary2026(): Boolean {
    val currentCal = Calendar.getInstance()
    val startCal = Calendar.getInstance().apply {
        set(2026, Calendar.JANUARY, 1, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val endCal = Calendar.getInstance().apply {
        set(2026, Calendar.JANUARY, 31, 23, 59, 59)
        set(Calendar.MILLISECOND, 999)
    }
    // Both ends are inclusive because the end is set to the last millisecond of the day. The
    // comparison uses the device's default time zone.
    return currentCal.timeInMillis in startCal.timeInMillis..endCal.timeInMillis
}
/**
 * 2026年2月9日-2026年2月28日
 */
fun isInFeb92026ToFeb282026(): Boolean {
    val currentCal = Calendar.getInstance()
    val startCal = Calendar.getInstance().apply {
        set(2026, Calendar.FEBRUARY, 9, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val endCal = Calendar.getInstance().apply {
        set(2026, Calendar.FEBRUARY, 28, 23, 59, 59)
        set(Calendar.MILLISECOND, 999)
    }
    return currentCal.timeInMillis in startCal.timeInMillis..endCal.timeInMillis
}
/**
 * 当年3月1日～8日
 */
fun isInMarch1To8(): Boolean {
    // Only month, day and time fields are set, so the year is taken from the current clock and
    // this window repeats every year.
    val currentCal = Calendar.getInstance()
    val startCal = Calendar.getInstance().apply {
        set(Calendar.MONTH, Calendar.MARCH)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // The end is the last millisecond of day 8, so all of that day counts as inside the range.
    val endCal = Calendar.getInstance().apply {
        set(Calendar.MONTH, Calendar.MARCH)
        set(Calendar.DAY_OF_MONTH, 8)
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }

    return currentCal.timeInMillis in startCal.timeInMillis..endCal.timeInMillis
}
