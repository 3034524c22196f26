/*
 * Holds one theme and its click callback, and draws a BlackboardThemeType for them when invoked
 * inside a lazy staggered grid item scope.
 */
package com.alnolio.app.service.feature.blackboard.college

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.melrovan.data.model.service.BlackBoardThemeInfo

internal class BlackboardThemeItem(
    private val theme: BlackBoardThemeInfo,
    private val onThemeClick: () -> Unit
) {
    @Composable
    operator fun LazyStaggeredGridItemScope.invoke() {
        BlackboardThemeType(theme, onThemeClick)
    }
}
