/*
 * Bundles one question round (ids, content, attachments, full request) and exposes it through
 * OnceQuestion, keyed by requestId with rawRequest as payload.
 */
package com.alnolio.app.chat.data.model

import com.alnolio.app.chat.domain.repository.OnceQuestion

data class MessageQuestion(
    /** 本轮问题唯一ID */
    val requestId: String,
    val conversationId: String,
    val lastAiChatId: String,
    val content: String,
    val fileList: List<FileInfo> = emptyList(),
    val timestamp: Long,
    /** 完整的发送请求对象 */
    val rawRequest: ChatMessageRequest
) : OnceQuestion<ChatMessageRequest> {
    /**
     * Identity comes straight from requestId, so two rounds with the same requestId count as the
     * same question.
     */
    override val questionId: String get() = requestId
    override val questionData: ChatMessageRequest get() = rawRequest
}
