/*
 * Bundles one message's ids, content, quantity and send time into an immutable data value.
 */
package com.netease.nim.uikit.custom.bean

data class PraiseRequestBean(
    val groupId: String,
    val messageId: String,
    val msgAccountId: String,
    val accountId: String,
    val content: String,
    val contentType: String,
    val quantity: Int,
    val serverId: String,
    val msgSendTime: Long,

    )
