/*
 * Immutable message record whose content is non-null and whose send time is a Long.
 */
package com.netease.nim.uikit.custom.bean

data class PraiseItem(
    val messageId:String,
    val msgAccountId:String,
    val content:String,
    val contentType:String,
    val serverId:String,
    val msgSendTime:Long
)
