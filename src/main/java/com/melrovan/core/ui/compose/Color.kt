/*
 * Holds top-level Compose colour constants; each Color(0x...) literal is ARGB, so the top byte is
 * alpha and 0xFF means fully opaque.
 */
package com.melrovan.core.ui.compose

import androidx.compose.ui.graphics.Color

val whiteFF = Color.White
val black00 = Color.Black
val purpleMain = Color(0xFF61366E)
val purpleInvalid = Color(0xFFB6B0C8)
val greenLight = Color(0xFF00C553)
val colorSecond = Color(0xFFB5B5B5)
val textBlack = Color(0xFF333333)
val textBlack00 = Color(0xFF000000)
val textWhite = Color(0xFFF7F4F0)
val textSecond = Color(0xFF898989)
val textOrange = Color(0xFFFF8A00)
val textYellow = Color(0xFFFFEB3B)
val textGreen = Color(0xFF0A9E10)
val textDiscountAfter = Color(0xFF898989)
val textError = Color(0xFFD41B44)
val containerSurface = Color(0xFFF7F4F0)
val lineColor = Color(0xFFDDDDDD)
val divider = Color(0xFFDDDDDD)
/**
 * Alpha 0x88 is 136 of 255, about 53% opaque.
 */
val colorf9d7 = Color(0x889D71AA)
val annual_text = Color(0xFF5D356B)
/**
 * Alpha 0xCC is 204 of 255, 80% opaque.
 */
val annual_number = Color(0xCC9F72AF)
