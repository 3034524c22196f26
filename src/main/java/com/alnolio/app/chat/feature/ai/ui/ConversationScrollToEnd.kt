/*
 * Scrolls the list to its last item by delegating to animateScrollToLastItem with the same state
 * and count.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scrollToLastItem(
    listState: LazyListState,
    totalItemCount: Int
) {
    animateScrollToLastItem(listState, totalItemCount)
}
