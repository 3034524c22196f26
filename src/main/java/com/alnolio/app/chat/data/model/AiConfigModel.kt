package com.alnolio.app.chat.data.model

/** AI 能力提示配置 */
data class AiConfigModel(
    val headUrl: String?,
    val context2: List<String>?,
    val context1: String?,
)
