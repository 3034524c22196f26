package com.melrovan.commonlib.helper

import android.text.InputFilter
import android.text.Spanned

/**
 * Money input: digits with one decimal point and at most two decimals; a leading "." becomes "0.".
 */
class MoneyValueFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        if (result == ".") return "0."
        if (!Regex("^\\d*(\\.\\d{0,2})?$").matches(result)) return ""
        return null
    }
}
