/*
 * Formats phone and price text for display. hidePhone masks the middle of an eleven-character
 * number. The price helpers wrap text in a SpannableString and scale ranges found from the dash
 * and dot positions, enlarging integer parts by 1.5 or shrinking the decimal tail to 0.75. The
 * format helpers round numeric text and return other text unchanged.
 */
package com.melrovan.commonlib.utis

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

fun String.hidePhone(): String {
    // Any other length yields an empty string; "13812345678" becomes "138****5678".
    if (length != 11) {
        return "";
    }
    //前三位显示+****+后四位
    return substring(0, 3) + "****" + substring(7)
}

/**
 * 价格区间中两个价格的整数部分放大显示
 *
 */
fun String.price(): SpannableString {
    val string = SpannableString(this)
    if (contains("-")) {
        val fristLocation = indexOf("-")
        // Uses the first dot only if it lies before the dash; when the only dot is in the second
        // price, the first span ends at the dash.
        val secondLocation = indexOf(".").takeIf { it in 0 until fristLocation } ?: fristLocation
        // Takes the last dot only if it lies after the dash, otherwise the span runs to the end of
        // the string.
        val lastLocation = lastIndexOf(".").takeIf { it > fristLocation } ?: length
        // Skips the first character as a prefix and ends at the first dot before the dash, or at
        // the dash when there is none. Example: "¥12.00-34.50" enlarges "12" and "34".
        string.setSpan(RelativeSizeSpan(1.5f), 1, secondLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(
            RelativeSizeSpan(1.5f),
            fristLocation + 1,
            lastLocation,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return string
}

/**
 * 价格整数部分放大显示，只有一位小数时补0
 *
 */
inline fun String.singlePrice(): SpannableString {
    if (contains(".")) {
        val secondLocation = indexOf(".")
        // A one-digit fraction is padded, so "¥9.5" shows as "¥9.50"; the zero goes at the end, so
        // the dot index stays valid.
        val string: SpannableString = if (split(".")[1].length == 1) {
            SpannableString(this + "0")
        } else {
            SpannableString(this)
        }
        val startIndex: Int
        // Without a ¥ sign, index 0 is still skipped as a prefix.
        if (contains("¥")) startIndex = indexOf("¥") + 1
        else startIndex = 1
        string.setSpan(
            RelativeSizeSpan(1.5f),
            startIndex,
            secondLocation,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return string
    } else {
        return SpannableString(this)
    }
}

fun String?.formatToTwoDecimalPlaces(): String {
    if (this == null) return ""
    // 使用String.format()方法格式化为两位小数
    return toDoubleOrNull()?.let { String.format("%.2f", it) } ?: this
}

fun String?.formatToOneDecimalPlace(): String {
    if (this == null) return ""
    // 使用String.format()方法格式化为一位小数
    return toDoubleOrNull()?.let { String.format("%.1f", it) } ?: this
}

/**
 * 价格整数部分放大显示（无前缀），只有一位小数时补0
 *
 */
inline fun String.singlePriceNoPrefix(): SpannableString {
    if (contains(".")) {
        val secondLocation = indexOf(".")
        val string: SpannableString = if (split(".")[1].length == 1) {
            SpannableString(this + "0")
        } else {
            SpannableString(this)
        }
        // 起始索引到小数点之间的部分按设置的比例放大，其他部分保持默认大小
        string.setSpan(RelativeSizeSpan(1.5f), 0, secondLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    } else {
        return SpannableString(this)
    }
}

fun String.lessPrice(): SpannableString {
    val string = SpannableString(this)
    if (contains(".")) {
        // Shrinks from the first dot to the end, so "12.50" keeps "12" at full size.
        val fristLocation = indexOf(".")
        string.setSpan(
            RelativeSizeSpan(0.75f),
            fristLocation,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return string
}
