/*
 * Immutable payload carrying a message and the ids tied to it.
 */
package com.netease.nim.uikit.custom.bean

/**
 * All six fields are required, non-null strings.
 */
data class TopMessageRequestBean(
    val msg: String,
    val userId: String,
    val sendUserId: String,
    val groupId: String,
    val sendAccountId: String,
    val msgId: String
)
