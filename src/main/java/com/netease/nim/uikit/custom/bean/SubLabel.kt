/*
 * Holds one sub-label together with its second label and depth.
 */
package com.netease.nim.uikit.custom.bean

/**
 * Every field is non-null, including the nested Details.
 */
data class SubLabel(
    val details: Details,
    val secondLabel: String,
    val subLabel: String,
    val subLabelDepth: Int
)
