package com.alnolio.app.chat.domain.repository

/**
 * 会话消息处理异常
 */
class ConversationParseException(
    val requestId: String,
    val originalError: Throwable? = null
) : Exception("Message处理异常 - requestId: $requestId${originalError?.let { ", 原始错误: ${it.message}" } ?: ""}")
