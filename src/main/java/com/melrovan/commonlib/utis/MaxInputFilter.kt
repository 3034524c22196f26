package com.melrovan.commonlib.utis

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only while the whole number stays at most max.
 */
class MaxInputFilter(private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        val value = result.toLongOrNull() ?: return ""
        return if (value <= max) null else ""
    }
}
