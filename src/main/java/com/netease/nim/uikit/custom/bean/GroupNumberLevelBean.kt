/*
 * Collects account IDs under a named level with a count and a background image URL.
 */
package com.netease.nim.uikit.custom.bean

/**
 * The accountIds list is mutable, so its contents can change after construction.
 */
data class GroupNumberLevelBean (
    val name: String,
    val num: Int,
    val gradeBackgroundUrl: String,
    val accountIds: MutableList<String>,
)
