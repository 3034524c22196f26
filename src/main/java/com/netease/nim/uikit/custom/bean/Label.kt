/*
 * Immutable label record: Int label and level, a Double rate, nested sub-labels.
 */
package com.netease.nim.uikit.custom.bean

data class Label(
    val label: Int,
    val level: Int,
    val rate: Double,
    val subLabels: List<SubLabel>
)
