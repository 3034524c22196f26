/*
 * Stops the answer now being produced. It uses the in-flight request id when one is set, otherwise
 * it stops streaming for the current conversation id, and it does nothing when neither is
 * available.
 */
package com.alnolio.app.chat.domain.usecase

import com.alnolio.app.chat.domain.repository.AiAssistantRepository
import com.alnolio.app.chat.domain.repository.ConversationRepository

/**
 * 停止回答用例：优先依据 requestId 停止流，
 * 仅当 requestId 不可用时才回退到 conversationId 级别停止。
 */
class StopAnswerUseCase(
    private val conversationRepository: ConversationRepository
) {
    operator fun invoke() {
        val requestId = conversationRepository.currentRequestId
        if (!requestId.isNullOrEmpty()) {
            AiAssistantRepository.stopRequest(requestId)
            return
        }

        val conversationId = conversationRepository.currentConversation ?: return
        AiAssistantRepository.stopConversationStreaming(conversationId)
    }
}
