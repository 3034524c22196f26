/*
 * Tracks one drag in a lazy grid. onDragStart picks the visible item under the touch. onDrag adds
 * each movement and swaps the dragged item with the non-fixed item under its centre, or sends an
 * edge scroll amount to scrollChannel when over no item. onDragInterrupted ends the drag and
 * animates the released item back.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * 网格拖拽排序的状态：长按选中一项，拖动时跟随手指，越过别的项时交换位置（[onMove]），
 * 拖到边缘时通过 [scrollChannel] 滚动网格。key 等于 [fixedKey] 的项既不能拖动也不参与交换。
 */
class GridDragDropState internal constructor(
    private val state: LazyGridState,
    private val scope: CoroutineScope,
    private val fixedKey: Any?,
    private val onMove: (Int, Int) -> Unit
) {
    /** 边缘滚动量，由 rememberGridDragDropState 逐个执行 */
    val scrollChannel = Channel<Float>()

    private var draggingItemDraggedDelta by mutableStateOf(Offset.Zero)
    /**
     * If the start slot is at x=100 and the item has been dragged 30, a swap that moves its slot
     * to x=200 gives an offset of 100+30-200 = -70. The item is then still drawn at x=130.
     */
    private var draggingItemInitialOffset by mutableStateOf(Offset.Zero)

    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    /** 拖拽项相对原位置的偏移 */
    val draggingItemOffset: Offset
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset.toOffset()
        } ?: Offset.Zero

    /**
     * Null when nothing is dragged or the dragged item is not among the visible items, which makes
     * draggingItemOffset zero.
     */
    private val draggingItemLayoutInfo: LazyGridItemInfo?
        get() = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex }

    /** 松手后回到原位的那一项 */
    var previousIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set

    var previousItemOffset = Animatable(Offset.Zero, Offset.VectorConverter)
        private set

    fun onDragStart(offset: Offset) {
        // Range ends are inclusive. A touch on empty space or on the fixed item starts no drag.
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { item ->
                offset.x.toInt() in item.offset.x..(item.offset.x + item.size.width) &&
                        offset.y.toInt() in item.offset.y..(item.offset.y + item.size.height)
            }
            ?.takeIf { it.key != fixedKey }
            ?.also {
                draggingItemIndex = it.index
                draggingItemInitialOffset = it.offset.toOffset()
            }
    }

    fun onDragInterrupted() {
        if (draggingItemIndex != null) {
            previousIndexOfDraggedItem = draggingItemIndex
            // Read before the fields are reset below, because the coroutine runs later, when
            // draggingItemOffset would already be zero.
            val startOffset = draggingItemOffset
            scope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(
                    Offset.Zero,
                    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = Offset.VisibilityThreshold)
                )
                previousIndexOfDraggedItem = null
            }
        }
        draggingItemDraggedDelta = Offset.Zero
        draggingItemIndex = null
        draggingItemInitialOffset = Offset.Zero
    }

    fun onDrag(offset: Offset) {
        draggingItemDraggedDelta += offset

        // Delta is added before this check, so movement made while the item is off screen still
        // counts later.
        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset.toOffset() + draggingItemOffset
        val size = draggingItem.size.toSize()
        val endOffset = Offset(startOffset.x + size.width, startOffset.y + size.height)
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        val targetItem = state.layoutInfo.visibleItemsInfo.find { item ->
            middleOffset.x.toInt() in item.offset.x..(item.offset.x + item.size.width) &&
                    middleOffset.y.toInt() in item.offset.y..(item.offset.y + item.size.height) &&
                    draggingItem.index != item.index &&
                    item.key != fixedKey
        }
        if (targetItem != null) {
            // When either item is the first visible one, the move waits in a coroutine until
            // scrollToItem finishes. draggingItemIndex below is set at once, before that move
            // runs.
            val scrollToIndex = if (targetItem.index == state.firstVisibleItemIndex) {
                draggingItem.index
            } else if (draggingItem.index == state.firstVisibleItemIndex) {
                targetItem.index
            } else {
                null
            }
            if (scrollToIndex != null) {
                scope.launch {
                    // 交换第一个可见项时保持滚动位置，避免整屏跳动
                    state.scrollToItem(scrollToIndex, state.firstVisibleItemScrollOffset)
                    onMove.invoke(draggingItem.index, targetItem.index)
                }
            } else {
                onMove.invoke(draggingItem.index, targetItem.index)
            }
            draggingItemIndex = targetItem.index
        } else {
            val overscroll = when {
                draggingItemDraggedDelta.y > 0 ->
                    (endOffset.y - state.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                draggingItemDraggedDelta.y < 0 ->
                    (startOffset.y - state.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
            if (overscroll != 0f) {
                // A Channel() with no capacity argument is a rendezvous channel. trySend therefore
                // fails without waiting when no receiver is ready, and that amount is dropped.
                scrollChannel.trySend(overscroll)
            }
        }
    }
}
