/*
 * Defines an exception for a request ID whose conversation flow could not be found, with an
 * optional cause; both are built into the message, and the class can render a multi-line
 * diagnostic and tell whether the cause looks network-related.
 */
package com.alnolio.app.chat.domain.repository

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * 会话Flow未找到异常
 */
class ConversationFlowNotFoundException(
    val requestId: String,
    val originalError: Throwable? = null
) : Exception("找不到对应的会话Flow - requestId: $requestId${originalError?.let { ", 原始错误: ${it.message}" } ?: ""}") {
    
    /**
     * 获取详细的错误信息
     */
    fun getDetailedMessage(): String {
        val builder = StringBuilder()
        builder.append("会话Flow查找失败详情:\n")
        builder.append("- 请求ID: $requestId\n")
        // The time is read when this method runs, not when the exception was created, so each call
        // can print a different value.
        builder.append("- 错误时间: ${System.currentTimeMillis()}\n")
        
        originalError?.let { error ->
            builder.append("- 原始错误类型: ${error::class.simpleName}\n")
            builder.append("- 原始错误消息: ${error.message}\n")
        }
        
        return builder.toString()
    }
    
    /**
     * 检查是否是网络相关错误
     */
    fun isNetworkError(): Boolean {
        // A null cause gives false. Any IOException counts, and ConnectException and
        // SocketTimeoutException are among them. A cause of another type counts if its message
        // contains "Connection" in any letter case.
        return originalError?.let { error ->
            error is ConnectException || 
            error is SocketTimeoutException ||
            error is IOException ||
            error.message?.contains("Connection", ignoreCase = true) == true
        } ?: false
    }
}
