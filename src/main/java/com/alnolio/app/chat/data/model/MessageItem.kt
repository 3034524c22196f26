/*
 * Holds one chat message's role, text, optional reasoning text and attached files; Gson reads the
 * reasoning from either reasoning_content or reasoningContent.
 */
package com.alnolio.app.chat.data.model

import com.google.gson.annotations.SerializedName

data class MessageItem(
    @SerializedName("role")
    val role: String = "user",

    @SerializedName(value = "reasoning_content", alternate = ["reasoningContent"])
    val reasoningContent: String? = "",

    @SerializedName("content")
    val content: String? = "",

    @SerializedName("fileList")
    val fileList: List<FileInfo>? = listOf()
)
