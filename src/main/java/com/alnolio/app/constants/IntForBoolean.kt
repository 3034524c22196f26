/*
 * Encodes booleans as 1 and 0; other integers count as neither.
 */
package com.alnolio.app.constants

val intTrue = 1
val intFalse = 0
fun Int.isTrue() = this == 1
fun Int.isFalse() = this == 0
