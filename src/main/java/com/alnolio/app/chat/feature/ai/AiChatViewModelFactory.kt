/*
 * Builds AiChatViewModel by hand for a ViewModelProvider: one ConversationRepository is created
 * and handed to the message repository, both use cases and the view model, so all of them work on
 * the same instance. Any other requested class throws IllegalArgumentException.
 */
package com.alnolio.app.chat.feature.ai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alnolio.app.chat.domain.repository.AiConfigRepository
import com.alnolio.app.chat.domain.repository.ConversationRepository
import com.alnolio.app.chat.domain.repository.MessageRepository
import com.alnolio.app.chat.domain.usecase.SendMessageUseCase
import com.alnolio.app.chat.domain.usecase.StopAnswerUseCase

/**
 * 手动组装 AiChatViewModel 的依赖。
 */
class AiChatViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AiChatViewModel::class.java)) {
            // Each create call builds a new set of repositories and use cases; the factory keeps
            // nothing between calls.
            val conversationRepository = ConversationRepository()
            val messageRepository = MessageRepository(conversationRepository)
            val aiConfigRepository = AiConfigRepository()
            val sendMessageUseCase = SendMessageUseCase(conversationRepository, messageRepository)
            val stopAnswerUseCase = StopAnswerUseCase(conversationRepository)
            return AiChatViewModel(
                conversationRepository,
                messageRepository,
                aiConfigRepository,
                sendMessageUseCase,
                stopAnswerUseCase
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
