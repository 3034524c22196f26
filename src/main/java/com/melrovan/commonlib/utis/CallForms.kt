package com.melrovan.commonlib.utis

import android.text.SpannableString

/**
 * The receiver and plain forms of utis functions, as their callers use them.
 */
fun String.format2timestamp(style: String = "yyyy-MM-dd HH:mm:ss"): Long = format2timestamp(this, style)

fun singlePrice(text: String): SpannableString = text.singlePrice()
