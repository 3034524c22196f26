/*
 * Immutable message record holder; width and height default to 200 and 150 when omitted.
 */
package com.netease.nim.uikit.custom.bean

data class NicePieceRequestItem(
    val msgAccountId:String,
    val msgTime:String,
    val content:String?,
    val contentType:String,
    val messageId:String,
    val width:Int?=200,
    val height:Int?=150,
    val serverId:String


)
