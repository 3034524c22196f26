package com.melrovan.commonlib.ext

import java.util.Calendar
import java.util.Date

fun Long.day(): Int {
    // Uses the device's default time zone and locale, so the same timestamp can give a different
    // day elsewhere.
    val calendar = Calendar.getInstance()
    val date = Date(this)
    calendar.time = date
    return calendar[Calendar.DAY_OF_MONTH]
}

fun Long.month(): Int {
    val calendar = Calendar.getInstance()
    val date = Date(this)
    calendar.time = date
    // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
    return calendar[Calendar.MONTH] + 1
}


fun Long.weekDay(): String {
    val calendar = Calendar.getInstance()
    val date = Date(this)
    calendar.time = date
    // DAY_OF_WEEK counts from 1 on Sunday, so this maps Monday to 1 through Saturday to 6 and
    // Sunday to 7.
    return ((calendar[Calendar.DAY_OF_WEEK] + 5) % 7 + 1).toWeek()
}

fun Int.toWeek() = when (this) {
    1 -> "星期一"
    2 -> "星期二"
    3 -> "星期三"
    4 -> "星期四"
    5 -> "星期五"
    6 -> "星期六"
    7 -> "星期日"
    else -> ""
}
