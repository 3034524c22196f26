/*
 * Defines fixed color ints, each parsed once from a hex string when the file's class initializes,
 * plus color lookups by resource id or color string on Context and Fragment. Each getter function
 * returns one of these vals under its own JVM name, because the val already compiles to a Java
 * getter with the same name and signature.
 */
package com.melrovan.utils.kotlinext

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

val whiteColor = Color.parseColor("#ffffff")
val whiteF7 = Color.parseColor("#f7f7f7")
val green = Color.parseColor("#0A9E10")
val black = Color.parseColor("#000000")
val red = Color.parseColor("#D41B44")
val txtGray_89 = Color.parseColor("#898989")
val txtBlack = Color.parseColor("#231815")
val txtPurple = Color.parseColor("#61366E")
val backgroundF7 = Color.parseColor("#F7F4F0")
val backgroundF5 = Color.parseColor("#f5f5f5")
val purpleMain = Color.parseColor("#61366E")
val gray_89 = Color.parseColor("#898989")

fun Context.color(@ColorRes resInt: Int) = ContextCompat.getColor(this, resInt)

fun Context.color(colorStr: String) = Color.parseColor(colorStr)

/**
 * Returns 0 instead of a color when the fragment has no context, as when it is not attached.
 */
fun Fragment.color(@ColorRes resInt: Int) = context?.color(resInt) ?: 0

/**
 * Like the resource overload, this falls back to 0 when there is no context.
 */
fun Fragment.color(colorStr: String) = context?.color(colorStr) ?: 0

@JvmName("whiteColorInt")
fun getWhiteColor() = whiteColor
@JvmName("whiteF7Int")
fun getWhiteF7() = whiteF7
@JvmName("greenInt")
fun getGreen() = green
@JvmName("blackInt")
fun getBlack() = black
@JvmName("txtGray89Int")
fun getTxtGray_89() = txtGray_89
@JvmName("txtBlackInt")
fun getTxtBlack() = txtBlack
@JvmName("txtPurpleInt")
fun getTxtPurple() = txtPurple
@JvmName("purpleMainInt")
fun getPurpleMain() = purpleMain
@JvmName("gray89Int")
fun getGray_89() = gray_89
