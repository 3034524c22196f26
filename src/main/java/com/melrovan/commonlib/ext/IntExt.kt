package com.melrovan.commonlib.ext

/**
 * Counts of 10000 and up are shown in units of ten thousand, cut to one decimal: 12345 becomes
 * "1.2w+" and 20000 becomes "2w+".
 */
fun Int.formatCount(): String {
    if (this < 10000) {
        return this.toString()
    }

    val integerPart = this / 10000
    val decimalPart = (this % 10000) / 1000

    return if (decimalPart > 0) {
        "${integerPart}.${decimalPart}w+"
    } else {
        "${integerPart}w+"
    }
}
