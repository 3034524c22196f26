/*
 * Helpers for checking web URLs, trimming zero decimals from amounts, formatting a time string as
 * month, day, hour and minute, and comparing version strings. The URL, time and undotted version
 * paths catch parse failures and fall back to false, an empty string or 0.
 */
package com.melrovan.commonlib.ext

import com.melrovan.commonlib.utis.TimeUtils
import java.net.URL
import java.util.Calendar

/**
 * Returns true only when the string parses as a URL whose protocol is http or https. Malformed
 * input and other schemes both give false.
 */
fun String.StringUtils(): Boolean {
    try {
        val url = URL(this)
        if (url.protocol == "http" || url.protocol == "https") {
            return true
        }
    } catch (e: Exception) {
    }

    return false
}


fun String.shortMoney(): String {
    // For example "12.00" becomes "12", while "12.50" and ".0" (dot at index 0) come back
    // unchanged.
    if (this.contains(".") && this.indexOf(".") > 0 && (this.endsWith(".0") || this.endsWith(".00"))) {
        return this.substring(0, this.indexOf("."))
    } else {
        return this
    }

}

fun String.ymhmTime(): String {
    try {
        val transTimeToMillSeconds = TimeUtils.transTimeToMillSeconds(this)
        val d = Calendar.getInstance()
        d.timeInMillis = transTimeToMillSeconds
        // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so March 5 at
        // 14:07 gives 3月5日 14时7分.
        return "${d.get(Calendar.MONTH) + 1}月" +
                "${d.get(Calendar.DAY_OF_MONTH)}日 " +
                "${d.get(Calendar.HOUR_OF_DAY)}时" +
                "${d.get(Calendar.MINUTE)}分"

    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return ""

}


/**
 * Compares dotted parts as numbers in order and returns the first difference, so "1.2.3" against
 * "1.10" gives 2-10 = -8. If all shared parts match, the part counts decide, so "1.2" against
 * "1.2.0" gives -1. If either side lacks a dot, both strings are parsed whole, and any parse
 * failure leaves 0.
 */
fun String.versionCompare(version: String): Int {
    if (this == version) return 0
    if (isEmpty() || version.isEmpty()) return 0
    if (this.contains(".") && version.contains(".")) {
        val sArr = this.split(".")
        val dArr = version.split(
            "."
        )
        val limit = Math.min(
            sArr.size,
            dArr.size
        )
        var result = 0
        for (i in 0 until limit) {
            result = Integer.parseInt(sArr[i]) - Integer.parseInt(dArr[i])
            if (result != 0) {
                return result
            }
        }
        result = sArr.size - dArr.size
        return result
    } else {
        var r = 0
        try {
            r = Integer.parseInt(this) - Integer.parseInt(version)
        } catch (e: Exception) {
        }
        return r
    }
}
