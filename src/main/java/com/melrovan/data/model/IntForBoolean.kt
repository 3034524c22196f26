/*
 * Reads integer flags as booleans, with 1 meaning true and 0 meaning false.
 */
package com.melrovan.data.model

val intTrue = 1
/**
 * Any other value, such as 2, makes both isTrue and isFalse return false.
 */
fun Int.isTrue() = this == 1
fun Int.isFalse() = this == 0

val intFalse = 0
