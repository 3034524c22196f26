/*
 * Shows a three-column lazy grid whose cells can be reordered by long-press dragging, plus two
 * buttons that log the list or append an item. Drag gestures are caught once on the grid container
 * by dragContainer and passed to a GridDragDropState. That state reports moves through an onMove
 * callback, which rewrites the list held in Compose state. It also sends scroll amounts through
 * scrollChannel, which a LaunchedEffect feeds into the grid. DraggableItem reads the state's
 * dragging index and offsets to lift the dragged cell above the others and shift it.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

// Key of the last item, handed to the drag state as the fixed one
private const val FixedKey=9999
@Composable
fun LazyGridDragAndDropDemo() {
    // The list is held in a MutableState, and every change assigns a new list, so the grid
    // recomposes with the new order.
    val dummyItems = remember {
        mutableStateOf((0 until 6).map {
            // Only index 5 passes it > 4, so the names start as 0, 1, 2, 3, 4, FixedKey.
            if (it > 4) TestItem(FixedKey, System.currentTimeMillis())
            else TestItem(it, System.currentTimeMillis())
        })
    }

    val lazyGridState = rememberLazyGridState()
    // The state is remembered on gridState alone, so this lambda is captured once. It still works
    // because it reads dummyItems.value when it is called. For example, from 0 to 2 on
    // [0,1,2,3,4,9999] removes 0 and inserts it at 2, giving [1,2,0,3,4,9999].
    val dragDropState = rememberGridDragDropState(lazyGridState, FixedKey) { from, to ->
        val mutableList = dummyItems.value.toMutableList()
        mutableList.add(to, mutableList.removeAt(from))
        dummyItems.value = mutableList
        Log.d("LazyGrid", dummyItems.value.map { it.name }.toString())
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.dragContainer(dragDropState),
            state = lazyGridState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each cell is keyed by its name, so cells keep their identity when they are
            // reordered, and the next name given by the append button must not already be in the
            // list.
            itemsIndexed(
                dummyItems.value,
                key = { _, testItem -> testItem.name },
                itemContent = draggableItemContent(dummyItems.value, dragDropState, dummyItems)
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Button(onClick = { Log.d("TAG", "LazyGridDragAndDropDemo: ${dummyItems.value}") }) {

            }
            // The new item is named by the list size at click time, for example 6 on the first
            // click.
            Button(onClick = {

                val mutableList = dummyItems.value.toMutableList()
                mutableList.add(TestItem(dummyItems.value.size,System.currentTimeMillis()))
                dummyItems.value=mutableList
            }) {

            }
        }
    }
}

@Composable
fun rememberGridDragDropState(
    gridState: LazyGridState,
    key:Any?=null,
    onMove: (Int, Int) -> Unit,
): GridDragDropState {
    val scope = rememberCoroutineScope()
    // A new GridDragDropState is built only when gridState changes. Later recompositions reuse it
    // together with the scope and onMove it was first given.
    val state = remember(gridState) {
        GridDragDropState(
            state = gridState,
            scope = scope,
            fixedKey =key,
            onMove = onMove
        )
    }
    // This loop suspends on receive until a scroll amount arrives, then scrolls the grid by that
    // amount. It stops when the effect leaves composition or when state changes.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            gridState.scrollBy(diff)
            Log.d("state", diff.toString())
        }
    }
    return state
}

fun Modifier.dragContainer(dragDropState: GridDragDropState): Modifier {
    // Keying on dragDropState restarts gesture detection if the state object is replaced. A drag
    // starts only after a long press, and both end and cancel go to onDragInterrupted.
    return pointerInput(dragDropState) {
        detectDragGesturesAfterLongPress(
            onDragStart = { offset ->
                Log.d("Drag","onDragStart")

                dragDropState.onDragStart(offset)
            },
            onDragEnd = {
                Log.d("Drag","onDragEnd")

                dragDropState.onDragInterrupted()
            },
            onDragCancel = {
                Log.d("Drag","onDragCancel")

                dragDropState.onDragInterrupted()
            },
            onDrag = { change,offset ->
                change.consume()
                Log.d("Drag","onDrag")

                dragDropState.onDrag(offset = offset)
            }
        )
    }
}

@Composable
fun LazyGridItemScope.DraggableItem(
    dragDropState: GridDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (isDragging: Boolean) -> Unit

) {
    // The dragging cell is matched by its index, not its key, so it depends on draggingItemIndex
    // being updated as moves are reported.
    val dragging = index == dragDropState.draggingItemIndex
    val draggingModifier = if (dragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                // The offset is read inside graphicsLayer, so changes in it update the layer
                // without recomposing the item.
                translationX = dragDropState.draggingItemOffset.x
                translationY = dragDropState.draggingItemOffset.y
            }
    } else if (index == dragDropState.previousIndexOfDraggedItem) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationX = dragDropState.previousItemOffset.value.x
                translationY = dragDropState.previousItemOffset.value.y
            }
    } else {
        // Cells other than the dragged one and the one at previousIndexOfDraggedItem animate to
        // their new slots when the order changes.
        Modifier.animateItem()
    }
    Box(
        modifier = modifier.then(draggingModifier),
        propagateMinConstraints = true,
        contentAlignment = Alignment.TopStart
    ) {
        content(dragging)
    }
}

/**
 * Adds a size to an offset to give the opposite corner, for example (10,20) plus 100x50 gives
 * (110,70).
 */
private operator fun IntOffset.plus(size: IntSize): IntOffset {
    return IntOffset(x + size.width, y + size.height)
}

private operator fun Offset.plus(size: Size): Offset {
    return Offset(x + size.width, y + size.height)
}
