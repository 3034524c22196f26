package com.alnolio.app.chat.domain.model

// 错误信息数据类，封装错误相关信息
data class ErrorData(
    val message: String,
    val timestamp: Long,
    val rawError: Throwable
)
