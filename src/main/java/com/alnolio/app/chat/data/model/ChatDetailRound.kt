/*
 * Holds one chat round for Gson mapping: its messages, round ID, status and chatType, with Kotlin
 * defaults of empty, empty, 0 and 1.
 */
package com.alnolio.app.chat.data.model

import com.google.gson.annotations.SerializedName

data class ChatDetailRound(
    @SerializedName("messages") val messages: List<MessageItem> = emptyList(), // 当前轮次消息列表
    @SerializedName("aiChatId") val aiChatId: String = "", // 轮次ID
    @SerializedName("status") val status: Int = 0,
    @SerializedName("chatType") val chatType: Int = 1, // 类型：1:文本, 2:图片, 3:文件
)
