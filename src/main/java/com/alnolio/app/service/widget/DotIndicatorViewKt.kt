/*
 * Deprecated dp-to-pixel extensions that read the system display metrics rather than a context's
 * resources.
 */
@file:JvmName("DotIndicatorViewKt")

package com.alnolio.app.service.widget

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

@Deprecated("统一用法",ReplaceWith("SizeUtilsExt"))
val Number.dpFloat: Float
    get() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
    }


/**
 * Rounds to the nearest pixel: at density 2.625, 1.dp is 2.625f and becomes 3, while dpFloat keeps
 * 2.625.
 */
@Deprecated("统一用法",ReplaceWith("SizeUtilsExt"))
val Number.dp: Int // dp转px
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).roundToInt()
