/*
 * Wraps SizeUtils.dp2px as Int and Float extensions, plus plain function forms.
 */
package com.melrovan.utils

val Int.dp: Int
    get() = SizeUtils.dp2px(this)

val Float.dp: Int
    get() = SizeUtils.dp2px(this)

/**
 * JvmName avoids a JVM signature clash with the getter that the dp property compiles to.
 */
@JvmName("intGetDp")
fun Int.getDp(): Int = dp

@JvmName("floatGetDp")
fun Float.getDp(): Int = dp

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp
