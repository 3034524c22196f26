/*
 * Draws a BlackboardCard for the entry at a given index of a mixed list when invoked inside a lazy
 * staggered grid item scope.
 */
package com.alnolio.app.service.feature.blackboard.college

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.alnolio.app.service.entity.BlackBoardItem

class StaggeredItemContent(
    private val items: List<Any?>,
    private val onSelectBlackboard: (BlackBoardItem) -> Unit
) {
    @Composable
    operator fun LazyStaggeredGridItemScope.invoke(i: Int) {
        // The entry at i must be a BlackBoardItem, because a null or any other type makes this
        // cast throw.
        BlackboardCard(items[i] as BlackBoardItem, onSelectBlackboard)
    }

}
