package com.alnolio.app.mall.feature.goods

import android.text.InputFilter
import android.text.Spanned

/**
 * 金额输入限制: at most integerDigits digits before the decimal point and decimalDigits after it,
 * one point only, no leading point.
 */
class RMBDigitsInputFilter(
    private val integerDigits: Int,
    private val decimalDigits: Int
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty()) return null
        if (!result.all { it.isDigit() || it == '.' }) return ""
        val parts = result.split('.')
        if (parts.size > 2 || result.startsWith(".")) return ""
        if (parts[0].length > integerDigits) return ""
        if (parts.size == 2 && parts[1].length > decimalDigits) return ""
        return null
    }
}
