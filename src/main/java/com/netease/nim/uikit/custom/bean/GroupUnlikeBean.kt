/*
 * Per-message dislike state; only serverId may be null, count is Int.
 */
package com.netease.nim.uikit.custom.bean

data class GroupUnlikeBean(
    val msgId: String,
    val serverId: String?,
    val count: Int,
    val isCurrentDisLike: Boolean
)
