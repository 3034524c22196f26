/*
 * Draws the history list footer from the UI state's loading-more and no-more-data flags, passing
 * true as HistoryFooter's third argument.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alnolio.app.chat.domain.model.HistorySessionUiState

private class SessionFooterItem(
    private val uiState: HistorySessionUiState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.run {
        HistoryFooter(
            uiState.isLoadingMore,
            uiState.noMoreData,
            true
        )
    }
}
