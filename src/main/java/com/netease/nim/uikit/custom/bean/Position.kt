/*
 * Immutable holder of a field name with its start and end positions.
 */
package com.netease.nim.uikit.custom.bean

data class Position(
    val endPos: Int,
    val fieldName: String,
    val startPos: Int
)
