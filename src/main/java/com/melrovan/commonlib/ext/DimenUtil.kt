/*
 * Converts between dp, sp and pixel sizes using a Context's display metrics, and the View
 * overloads simply delegate to the view's context. dp and sp results are rounded to whole pixels
 * by adding 0.5 before truncating, while px2dp and px2sp return unrounded floats.
 */
package com.melrovan.commonlib.ext

import android.content.Context
import android.view.View

/**
 * 可以通过 Context来计算
 */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
/**
 * For example, 10f at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28 px.
 */
fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity + 0.5f).toInt()
fun Context.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity + 0.5f).toInt()
fun Context.px2dp(px: Int): Float = px / resources.displayMetrics.density
fun Context.px2sp(px: Int): Float = px / resources.displayMetrics.scaledDensity

/**
 * 可以通过 View来计算
 */
fun View.dp(value: Int): Int = context.dp(value)
fun View.dp(value: Float): Int = context.dp(value)
fun View.sp(value: Int): Int = context.sp(value)
fun View.sp(value: Float): Int = context.sp(value)
fun View.px2dp(px: Int): Float = context.px2dp(px)
fun View.px2sp(px: Int): Float = context.px2sp(px)
