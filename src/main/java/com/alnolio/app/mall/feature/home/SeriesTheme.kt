/*
 * Holds optional tab and commodity bitmaps and a color, black by default.
 */
package com.alnolio.app.mall.feature.home

import android.graphics.Bitmap
import com.melrovan.utils.kotlinext.black

data class SeriesTheme(
    var tab: Bitmap? = null,
    var commodity: Bitmap? = null,
    var color:Int = black
)
