/*
 * Carries background id, source account and type, while destination account and group ids may be
 * null.
 */
package com.melrovan.commonlib.data.entity

data class ChatBackgroundSetRequestBean(
    val fromAccountId: String,
    val toAccountId: String?,
    val groupId: String?,
    val backgroundId: String,
    val type: Int
)
