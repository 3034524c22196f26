/*
 * Models a chat reply parsed by Gson from either a chat/completions style body or an older
 * single-reply body; computed properties pick whichever format supplied each value.
 */
package com.alnolio.app.chat.data.model

import com.google.gson.annotations.SerializedName

/**
 * 聊天消息响应体
 * 支持旧单条 AI 响应格式与 OpenAI chat/completions 风格响应。
 */
data class ChatMessageResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("object")
    val objectType: String? = null,

    @SerializedName("created")
    val created: Long? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("choices")
    val choices: List<ChatCompletionChoice>? = emptyList(),

    @SerializedName("batchNumId")
    val conversationId: String? = null,

    @SerializedName("aiChatId")
    val legacyAiChatId: String? = null,

    @SerializedName("message")
    val legacyMessage: MessageItem? = null,

    @SerializedName("references")
    val references: Any? = null,

    @SerializedName("knowledgeReferences")
    val knowledgeReferences: Any? = null
) {
    /**
     * Uses id unless it is null or empty, then aiChatId; yields an empty string, never null, when
     * both are missing.
     */
    val aiChatId: String
        get() = id.orEmpty().ifEmpty { legacyAiChatId.orEmpty() }

    /**
     * Takes the first choice's message, otherwise the older message field.
     */
    val message: MessageItem?
        get() = choices?.firstOrNull()?.message ?: legacyMessage
}
