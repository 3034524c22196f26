package com.alnolio.app.chat.data.model

import com.google.gson.annotations.SerializedName

/**
 * 消息原始内容结构
 * 格式：{"content": "问题描述", "fileList": [{"url": "...", "fileName": "..."}]}
 */
@Deprecated("s")
data class MessageOriginalContent(
    @SerializedName("content")
    val content: String,

    @SerializedName("fileList")
    val fileList: List<FileInfo>? = listOf()
)
