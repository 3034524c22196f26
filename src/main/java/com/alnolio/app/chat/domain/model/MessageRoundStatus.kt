/*
 * Models one question-and-answer round as a closed set of states: initialized, requesting,
 * streaming, answered, or failed with its throwable; the helpers test the two in-progress states.
 */
package com.alnolio.app.chat.domain.model

sealed class MessageRoundStatus {
    /**
     * 初始化
     */
    data object Initialize : MessageRoundStatus()

    /**
     * 请求中
     */
    data object Questing : MessageRoundStatus()

    /**
     * 流式回答中
     */
    data object Streaming : MessageRoundStatus()

    /**
     * 回答完成
     */
    data object Answered : MessageRoundStatus()

    /**
     * 错误
     */
    data class Error(val t: Throwable) : MessageRoundStatus()

    fun isQuesting() = this is Questing

    fun isStreaming() = this is Streaming
}
