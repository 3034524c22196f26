/*
 * Immutable holder of a message id, content type, server id and content.
 */
package com.netease.nim.uikit.custom.bean

data class PraiseNotifiBean(
    val messageId:String,
    val contentType:String,
    val serverId:String,
    val content:String
)
