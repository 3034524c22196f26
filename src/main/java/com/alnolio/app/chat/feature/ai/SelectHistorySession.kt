/*
 * Opens a history conversation and closes the drawer, recording its batch id as the one being
 * opened.
 */
package com.alnolio.app.chat.feature.ai

import com.alnolio.app.chat.data.model.Conversation

private suspend fun AiChatViewModel.selectHistorySession(
    conversation: Conversation,
    generation: Int,
) {
    conversation.batchNumId.also { openingBatchNumId ->
        openingHistoryBatchNumId = openingBatchNumId
        loadAndApplyHistoryConversation(
            batchNumId = openingBatchNumId,
            generation = generation,
            closeDrawer = true,
            restoreInput = false
        )
        // The marker is cleared only if no newer generation or other selection replaced it during
        // the load.
        if (generation == conversationGeneration && openingHistoryBatchNumId == openingBatchNumId) {
            openingHistoryBatchNumId = null
        }
    }
}
