/*
 * Builds the body of an outgoing chat message for Gson; conversationId is serialized as batchNumId
 * and lastAiChatId as aiChatId, timestamp is read when the object is constructed, and dataSource
 * defaults to ANDROID.
 */
package com.alnolio.app.chat.data.model

import com.google.gson.annotations.SerializedName

/** 统一的消息发送请求结构 */
data class ChatMessageRequest(
    @SerializedName("batchNumId") val conversationId: String = "", // 会话ID
    @SerializedName("aiChatId") val lastAiChatId: String = "", // 上一条aichatId
    @SerializedName("chatType") val chatType: Int = 1, // 类型：1:文本, 2:图片, 3:文件
    @SerializedName("messages") val messages: List<MessageItem> = emptyList(),
    @SerializedName("userId") val userId: String = "", // 用户ID
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
    @SerializedName("dataSource") val dataSource: String = DATA_SOURCE_ANDROID,
) {
    /**
     * Codes for the chatType field; the default of 1 equals CHAT_TYPE_TEXT.
     */
    companion object {
        const val CHAT_TYPE_TEXT = 1

        const val CHAT_TYPE_IMAGE = 2

        const val CHAT_TYPE_FILE = 3

        const val DATA_SOURCE_ANDROID = "ANDROID"
    }
}
