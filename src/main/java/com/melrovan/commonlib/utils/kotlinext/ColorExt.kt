/*
 * Shared ARGB color constants and color lookups, by resource id or by color string, on Context and
 * Fragment.
 */
package com.melrovan.commonlib.utils.kotlinext

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * -0x1 is 0xFFFFFFFF as a signed Int, which is opaque white.
 */
const val whiteColor = -0x1
val green = Color.parseColor("#0A9E10")
val black = Color.parseColor("#000000")
val txtGray_89 = Color.parseColor("#898989")
val txtBlack = Color.parseColor("#231815")

val txtPurple = Color.parseColor("#61366E")

fun Context.color(resInt: Int): Int = ContextCompat.getColor(this, resInt)
fun Context.color(colorStr: String): Int = Color.parseColor(colorStr)

/**
 * Returns 0 when the fragment has no context.
 */
fun Fragment.color(resInt: Int): Int = context?.color(resInt) ?: 0
fun Fragment.color(colorStr: String): Int = context?.color(colorStr) ?: 0
