/*
 * Calendar helpers that read a millisecond timestamp in the device's default time zone, to compare
 * it with today or take its day of month.
 */
@file:JvmName("ChristmasMonthRespKt")

package com.alnolio.app.mall.feature.blindboxes

import java.util.Calendar

/**
 * 判断是否是今天
 */
fun Long.isToday(): Boolean {
    val currentCal = Calendar.getInstance()
    val currentYear = currentCal.get(Calendar.YEAR)
    val currentDayOfYear = currentCal.get(Calendar.DAY_OF_YEAR)

    val otherCal = Calendar.getInstance()
    otherCal.timeInMillis = this
    val otherYear = otherCal.get(Calendar.YEAR)
    val otherDayOfYear = otherCal.get(Calendar.DAY_OF_YEAR)

    // Year and day-of-year must both match; day-of-year alone would also match the same date in
    // another year.
    return currentYear == otherYear && currentDayOfYear == otherDayOfYear
}

/**
 * Months are not checked: a timestamp on 25 December and one on 25 January both return 25.
 */
fun Long.dayOfMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return calendar.get(Calendar.DAY_OF_MONTH)
}
