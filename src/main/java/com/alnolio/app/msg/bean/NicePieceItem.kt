/*
 * Immutable message entry in a NicePieceBean list; sender account info may be null.
 */
package com.alnolio.app.msg.bean

data class NicePieceItem (
    val msgAccountInfo: AccountVo?,
    val msgTime: String,
    val content: String,
    val contentType: String,
    val messageId: String,
    val isRemove: String
)
