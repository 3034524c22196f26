/*
 * Draws one lazy-row item as an index label above a gray bar whose height animates with the item's
 * offset in the visible area. The visible-item info is state read on each call, so scrolling
 * recomposes items with new heights.
 */
package com.alnolio.app.usr.feature.member

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class AnimatedLazyRowItem(
    private val visibleItemsInfo: State<List<LazyListItemInfo>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val itemInfo = visibleItemsInfo.value.find { it.index == index }
        // An item absent from the visible list counts as offset 0, so its bar stays at the 10dp
        // minimum.
        val scrollOffset = itemInfo?.offset ?: 0
        // Pixel offsets map onto 0..1 over the first 1000 pixels: offset 500 gives 0.5, so the
        // target is 10 + 150 × 0.5 = 85dp; negative offsets give 10dp.
        val scrollRatio = (scrollOffset / 1000f).coerceIn(0f, 1f)
        val height = animateDpAsState(
            targetValue = 10.dp + (160.dp - 10.dp) * scrollRatio, // 根据 scrollRatio 动态更新
            label = ""
        )
        Column {
            // Takes the spare height so the label and bar sit at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = index.toString())
            Box(
                modifier = Modifier
                    .size(width = 10.dp, height = height.value)
                    .background(Color.Gray, shape = RoundedCornerShape(16.dp))
                    .padding(8.dp)
            )
        }
    }
}
