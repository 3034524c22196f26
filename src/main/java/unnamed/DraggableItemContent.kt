/*
 * Returns the item lambda for a lazy grid. Each item is wrapped in DraggableItem with its index
 * and drawn as a full-width square box holding the item's name. The box's background switches to a
 * second color while DraggableItem reports that it is being dragged.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * 演示网格的单项内容：可拖拽的方块，显示 name，拖动中变色
 */
fun draggableItemContent(
    items: List<TestItem>,
    dragDropState: GridDragDropState,
    state: MutableState<List<TestItem>>
): @Composable LazyGridItemScope.(Int, TestItem) -> Unit = { index, item ->
    DraggableItem(dragDropState, index) { isDragging ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(if (isDragging) Color(0xFF7B5CFA) else Color(0xFFD1C4E9)),
            contentAlignment = Alignment.Center
        ) {
            // The name goes through a string template, so a name that is not a String is shown by
            // its toString().
            Text(text = "${item.name}")
        }
    }
}
