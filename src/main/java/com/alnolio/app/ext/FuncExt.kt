/*
 * Extension helpers that format strings for display. One masks a phone number; the others build
 * SpannableStrings that resize parts of price text with RelativeSizeSpan. The price variants
 * enlarge the whole-number digits by 1.5x, and lessPrice shrinks the decimal part to 0.75x.
 * Strings without the expected dot or dash come back without spans.
 */
package com.alnolio.app.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

fun String.hidePhone(): String {
    // Only an 11-character string is masked: it keeps the first three and last four characters, so
    // "abcdefghijk" becomes "abc****hijk". Any other length gives an empty string.
    return if (length != 11) {
        ""
    } else {
        substring(0, 3) + "****" + substring(7)
    }
}

/**
 * Enlarges the integer part of both prices in a range and skips the first character. E.g.
 * "¥1.00-2.50": dash=5, prefixDot=2, suffixDot=7, so the spans are [1,2) and [6,7). A side without
 * a dot is enlarged up to the dash or the end.
 */
fun String.price(): SpannableString {
    val ss = SpannableString(this)

    if (this.contains("-")) {
        val dash = this.indexOf("-")
        val prefixDot = this.indexOf(".").takeIf { it in 0 until dash } ?: dash
        val suffixDot = this.lastIndexOf(".").takeIf { it > dash } ?: length

        ss.setSpan(
            RelativeSizeSpan(1.5f),
            1,
            prefixDot,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            RelativeSizeSpan(1.5f),
            dash + 1,
            suffixDot,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return ss
}

fun String.singlePrice(): SpannableString {
    if (this.contains(".")) {
        val dotIndex = this.indexOf(".")
        val params = this.split(".")

        // One decimal digit is padded with a trailing zero, so "¥3.5" shows as "¥3.50". The span
        // indices come from the unpadded string and stay valid because the zero is appended at the
        // end.
        val ss =
            if (params[1].length == 1) SpannableString(this + 0) else SpannableString(this)
        // Without a ¥, the first character is still skipped as if it were a currency sign.
        val prefixIndex = if (this.contains("¥")) this.indexOf("¥") + 1 else 1

        ss.setSpan(
            RelativeSizeSpan(1.5f),
            prefixIndex,
            dotIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return ss
    }
    return SpannableString(this)
}

fun String.singlePriceNoPrefix(): SpannableString {
    if (this.contains(".")) {
        val dotIndex = this.indexOf(".")
        val params = this.split(".")

        val ss =
            if (params[1].length == 1) SpannableString(this + 0) else SpannableString(this)

        // The span starts at index 0, so "12.5" becomes "12.50" with "12" enlarged.
        ss.setSpan(
            RelativeSizeSpan(1.5f),
            0,
            dotIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return ss
    }
    return SpannableString(this)
}

fun String.lessPrice(): SpannableString {
    val ss = SpannableString(this)

    if (this.contains(".")) {
        val dotIndex = this.indexOf(".")

        // The span runs from the dot to the end, so the dot itself is shrunk along with the
        // decimals.
        ss.setSpan(
            RelativeSizeSpan(0.75f),
            dotIndex,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return ss
}
