package com.alnolio.app.chat.feature.ai

/** 历史会话详情：加载更早消息的分页状态 */
data class HistoryDetailPagingUiState(
    val batchNumId: String = "",
    val isHistoryConversation: Boolean = false,
    val isLoadingEarlier: Boolean = false,
    val noMoreEarlier: Boolean = true
)
