/*
 * Treats a null Double and a value equal to 0.0 alike as zero.
 */
package com.melrovan.commonlib.utis

fun Double?.isZero() = this == null || this == 0.0

fun Double?.isNotZero() = !isZero()
