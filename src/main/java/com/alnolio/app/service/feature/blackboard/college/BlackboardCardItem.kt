/*
 * Holds one blackboard item and its selection callback, and draws a BlackboardCard for them when
 * invoked inside a lazy staggered grid item scope.
 */
package com.alnolio.app.service.feature.blackboard.college

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.alnolio.app.service.entity.BlackBoardItem

internal class BlackboardCardItem(
    private val first: BlackBoardItem,
    private val onSelectBlackboard: (BlackBoardItem) -> Unit
) {
    @Composable
    operator fun LazyStaggeredGridItemScope.invoke() {
        BlackboardCard(first, onSelectBlackboard)
    }
}
