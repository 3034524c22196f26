/*
 * Three singleton states for the history list load, compared by type.
 */
package com.alnolio.app.chat.domain.model

/** 历史会话列表的加载状态：加载中、已加载、失败。 */
sealed class HistoryLoadStatus {
    data object Loading : HistoryLoadStatus()

    data object Loaded : HistoryLoadStatus()

    data object Failure : HistoryLoadStatus()
}
