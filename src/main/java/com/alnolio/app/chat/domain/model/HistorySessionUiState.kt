/*
 * Holds the history session panel's UI state as an immutable value; copies replace it on change,
 * and the three flags below are derived from loadStatus, which starts at Loading.
 */
package com.alnolio.app.chat.domain.model

import com.alnolio.app.chat.data.model.Conversation

// 历史会话列表的 UI 状态
data class HistorySessionUiState(
    val visible: Boolean = false,
    val loadStatus: HistoryLoadStatus = HistoryLoadStatus.Loading,
    val sessions: List<Conversation> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isDeleting: Boolean = false,
    val noMoreData: Boolean = false,
) {
    /**
     * At most one of these flags is true, since each checks a different singleton.
     */
    val isLoading: Boolean get() = loadStatus is HistoryLoadStatus.Loading
    val isLoaded: Boolean get() = loadStatus is HistoryLoadStatus.Loaded
    val isFailure: Boolean get() = loadStatus is HistoryLoadStatus.Failure
}
