/*
 * Renders one history group's label as a title row, calling HistoryGroupTitle with the lazy item
 * scope as receiver.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class GroupTitleItem(
    private val group: HistorySessionGroup
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.run {
        HistoryGroupTitle(group.label)
    }
}
