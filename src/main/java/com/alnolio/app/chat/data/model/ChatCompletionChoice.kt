package com.alnolio.app.chat.data.model

import com.google.gson.annotations.SerializedName

/** Chat Completions 响应中的单个选项 */
data class ChatCompletionChoice(
    @SerializedName("index") val index: Int = 0,
    @SerializedName("message") val message: MessageItem? = null,
    @SerializedName("finish_reason") val finishReason: String? = null,
)
