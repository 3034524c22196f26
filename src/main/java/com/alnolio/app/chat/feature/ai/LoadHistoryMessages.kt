/*
 * Loads a 20-session history page into the history UI state: page 1 on refresh, otherwise the next
 * page. Progress flags are set first and cleared on success or failure. On success the sessions
 * replace the list or are appended to it; on failure the error message is shown as a toast.
 */
package com.alnolio.app.chat.feature.ai

import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.chat.domain.model.HistoryLoadStatus
import kotlinx.coroutines.flow.update

private suspend fun AiChatViewModel.loadHistoryMessages(refresh: Boolean) {
    // historyCurrentPage changes only after a successful load, so a failed load-more asks for the
    // same page again.
    val page = if (refresh) 1 else historyCurrentPage + 1
    _historySessionsUiState.update {
        it.copy(
            isRefreshing = refresh,
            isLoadingMore = !refresh,
            loadStatus = if (refresh && it.sessions.isEmpty()) HistoryLoadStatus.Loading else it.loadStatus,
        )
    }
    runCatching {
        conversationRepository.loadHistoryConversation(page = page, size = 20)
    }.onSuccess { sessions ->
        historyCurrentPage = page
        _historySessionsUiState.update { state ->
            val mergedSessions = if (refresh) sessions else state.sessions + sessions
            state.copy(
                sessions = mergedSessions,
                isRefreshing = false,
                isLoadingMore = false,
                loadStatus = HistoryLoadStatus.Loaded,
                noMoreData = sessions.size < 20
            )
        }
    }.onFailure { throwable ->
        throwable.printStackTrace()
        toast(throwable.message ?: "加载失败")
        _historySessionsUiState.update {
            it.copy(
                isRefreshing = false,
                isLoadingMore = false,
                loadStatus = if (refresh && it.sessions.isEmpty()) HistoryLoadStatus.Failure else it.loadStatus,
            )
        }
    }
}
