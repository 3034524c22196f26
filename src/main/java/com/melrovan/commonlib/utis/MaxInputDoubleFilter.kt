/*
 * Judges each edit by the full text it would leave. Returning null accepts the edit and returning
 * "" drops it, so only parsable numbers up to max with at most two decimals get in.
 */
package com.melrovan.commonlib.utis

import android.text.InputFilter
import android.text.Spanned

/**
 * Money input: at most two decimals and at most max.
 */
class MaxInputDoubleFilter(private val max: Double) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        if (result == ".") return "0."
        val dot = result.indexOf('.')
        // For "1.234" the dot is at 1 and 5 - 1 - 1 = 3 decimals, so the edit is dropped.
        if (dot >= 0 && result.length - dot - 1 > 2) return ""
        val value = result.toDoubleOrNull() ?: return ""
        return if (value <= max) null else ""
    }
}
