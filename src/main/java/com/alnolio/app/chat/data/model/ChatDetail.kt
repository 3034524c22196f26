package com.alnolio.app.chat.data.model

import com.google.gson.annotations.SerializedName

/** 详情响应 */
data class ChatDetail(
    @SerializedName("batchNumId") val batchNumId: String = "", // 会话ID
    @SerializedName("aiChatId") val aiChatId: String = "", // 轮次ID
    @SerializedName("messages") val messages: List<ChatDetailRound> = emptyList(), // 当前会话消息列表
)
