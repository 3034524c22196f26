/*
 * Marks how a message ended; ChatMessage defaults to IN_PROGRESS.
 */
package com.alnolio.app.chat.domain.model

// 对话完成状态，输出完成，异常中断、主动中断
enum class MessageCompletion {
    IN_PROGRESS,
    COMPLETED,
    INTERRUPTED,
    ERROR
}
