/*
 * Ties a single account ID to a level name, a count and a background image URL.
 */
package com.netease.nim.uikit.custom.bean

data class GroupNumberLevelItemBean (
    val name: String,
    val num: Int,
    val gradeBackgroundUrl: String,
    val accountId: String,
)
