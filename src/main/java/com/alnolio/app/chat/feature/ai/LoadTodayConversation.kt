/*
 * Loads the first 20 history sessions as a fresh list and resets the page counter to 1. If the
 * first session has a non-blank batch id and was created today, that conversation is opened for
 * the given generation. It opens with its input restored and without closing the drawer.
 */
package com.alnolio.app.chat.feature.ai

import com.alnolio.app.chat.domain.model.HistoryLoadStatus
import kotlinx.coroutines.flow.update

private suspend fun AiChatViewModel.loadTodayConversation(generation: Int) {
    runCatching {
        conversationRepository.loadHistoryConversation(page = 1, size = 20)
    }.onSuccess { sessions ->
        historyCurrentPage = 1
        _historySessionsUiState.update { state ->
            state.copy(
                loadStatus = HistoryLoadStatus.Loaded,
                sessions = sessions,
                isRefreshing = false,
                isLoadingMore = false,
                noMoreData = sessions.size < 20
            )
        }
        sessions.firstOrNull()
            ?.takeIf { it.batchNumId.isNotBlank() && it.isCreatedToday() }
            ?.let { session ->
                loadAndApplyHistoryConversation(
                    batchNumId = session.batchNumId,
                    generation = generation,
                    closeDrawer = false,
                    restoreInput = true,
                    true
                )
            }
    }.onFailure { throwable ->
        throwable.printStackTrace()
        _historySessionsUiState.update {
            it.copy(
                isRefreshing = false,
                isLoadingMore = false,
                loadStatus = if (it.sessions.isEmpty()) HistoryLoadStatus.Failure else it.loadStatus,
            )
        }
    }
}
