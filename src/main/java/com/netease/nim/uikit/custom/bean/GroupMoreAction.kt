/*
 * Immutable entry pairing a display name with an icon resource ID.
 */
package com.netease.nim.uikit.custom.bean

/**
 * update defaults to false when not passed.
 */
data class GroupMoreAction (
    val name: String,
    val iconRes: Int,
    val update: Boolean = false
)
