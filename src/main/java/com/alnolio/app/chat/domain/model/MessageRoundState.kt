/*
 * Snapshots one question-and-response round with flags derived from its status; timestamp defaults
 * to construction time in milliseconds, while response and error start as null.
 */
package com.alnolio.app.chat.domain.model

import com.alnolio.app.chat.data.model.MessageQuestion
import com.alnolio.app.chat.data.model.MessageResponse

// 单个消息轮次的状态与数据封装实体
data class MessageRoundState(
    val conversationId: String,
    val chatId: String,
    val status: ConversationStatus,
    val messageQuestion: MessageQuestion,
    val messageResponse: MessageResponse? = null,
    val errorData: ErrorData? = null,
    val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * 检查会话是否已成功完成
     */
    val isCompleted: Boolean get() {
        // True only for COMPLETED; ERROR also terminates but does not count as completed.
        return status == ConversationStatus.COMPLETED
    }

    /**
     * 检查会话是否已结束（完成或错误）
     */
    val isTerminated: Boolean get() {
        // REQUESTING and STREAMING are left out here, so for each status exactly one of
        // isTerminated and isActive is true.
        return status in listOf(
            ConversationStatus.COMPLETED,
            ConversationStatus.ERROR,
        )
    }

    /**
     * 检查会话是否有错误
     */
    val isError: Boolean get() {
        return status == ConversationStatus.ERROR
    }

    /**
     * 检查会话是否正在请求中或流式输出
     */
    val isActive: Boolean get() {
        return status in listOf(
            ConversationStatus.REQUESTING,
            ConversationStatus.STREAMING,
        )
    }
}
