/*
 * A cold Flow that, each time it is collected, collects the upstream message lists and re-emits
 * every list flattened into the cards of all its messages, in order.
 */
package com.alnolio.app.chat.feature.ai

import com.alnolio.app.chat.domain.model.ChatMessage
import com.alnolio.app.chat.domain.model.MessageCardContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiChatViewModelSpecialMap(
    private val upstream: Flow<List<ChatMessage>>
) : Flow<List<MessageCardContent>> {
    override suspend fun collect(collector: FlowCollector<List<MessageCardContent>>) {
        upstream.collect(
            AiChatViewModelSpecialMapCollector(
                collector = collector
            )
        )
    }
}
