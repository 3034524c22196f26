/*
 * Renders one level-table row by passing LevelTableItem an animated height taken from the entry's
 * place among a lazy list's visible items.
 */
package com.alnolio.app.usr.feature.member

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

/**
 * 根据可见项的滚动偏移计算条目高度动画
 */
private class LevelTableItemContent(
    private val data: List<TableGradeInfo>,
    private val tableGradeInfoList: List<TableGradeInfo>,
    val visibleItems: State<List<LazyListItemInfo>>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = data[index]
        // The lookup uses the entry's position in tableGradeInfoList, not in data. An entry
        // missing there gives -1, matches nothing and falls back to offset 0.
        val currentIndexOfList=tableGradeInfoList.indexOf(item)
        val scrollOffset =
            this@LevelTableItemContent.visibleItems.value.find { it.index == currentIndexOfList }?.offset
                ?: 0

        // Offset 300 yields 0.3 and a 55dp target; the height is capped at 160dp.
        val scrollRatio = (scrollOffset / 1000f).coerceIn(0f, 1f)
        val animateDpAsState = animateDpAsState(
            targetValue = 10.dp + (160.dp - 10.dp) * scrollRatio,
            label = ""
        )
        LevelTableItem(item, animateDpAsState.value)
    }
}
