package com.melrovan.utils

val Int.dp: Int
    get() = SizeUtils.dp2px(this)

/**
 * Float overload; the pixel result is still an Int.
 */
val Float.dp: Int
    get() = SizeUtils.dp2px(this)
