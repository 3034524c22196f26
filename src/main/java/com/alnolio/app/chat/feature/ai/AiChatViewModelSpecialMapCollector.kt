/*
 * Flattens each received list of chat messages into their cards, kept in message order, and passes
 * the result downstream; an empty input still emits an empty list.
 */
package com.alnolio.app.chat.feature.ai

import com.alnolio.app.chat.domain.model.ChatMessage
import com.alnolio.app.chat.domain.model.MessageCardContent
import kotlinx.coroutines.flow.FlowCollector

class AiChatViewModelSpecialMapCollector(
    private val collector: FlowCollector<List<MessageCardContent>>
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        val flattened = value.flatMap { it.list }
        collector.emit(flattened)
    }
}
