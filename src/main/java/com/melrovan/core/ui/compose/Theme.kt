package com.melrovan.core.ui.compose

import androidx.compose.ui.graphics.Color

/*
 * Capitalised names of the colours in Color.kt, for the screens that use the theme-style names.
 * They live in their own file because each pair has the same JVM getter name.
 */
val WhiteFF: Color = whiteFF
val Black00: Color = black00
val PurpleMain: Color = purpleMain
val PurpleInvalid: Color = purpleInvalid
val ColorSecond: Color = colorSecond
val TextBlack: Color = textBlack
val TextWhite: Color = textWhite
val TextSecond: Color = textSecond
val TextDiscountAfter: Color = textDiscountAfter
val ContainerSurface: Color = containerSurface
val Colorf9d7: Color = colorf9d7

@JvmName("whiteFFColor")
fun getWhiteFF(): Color = whiteFF
