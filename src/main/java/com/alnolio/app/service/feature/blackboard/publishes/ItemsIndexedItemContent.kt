/*
 * Renders one lazy-grid cell per index. The element is cast to PublishesMediaInfo and wrapped in
 * DraggableItem with the shared dragDropState and its index. An element equal to AddItem gets the
 * add tile, and any other element gets a media tile wired to the callbacks.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.alnolio.app.service.feature.blackboard.model.PublishesMediaInfo
import unnamed.GridDragDropState
import unnamed.DraggableItem

class ItemsIndexedItemContent(
    val items: List<Any?>,
    val dragDropState: GridDragDropState,
    val onRemovePhoto: (PublishesMediaInfo) -> Unit,
    val onVideoCoverSelect: (PublishesMediaInfo) -> Unit,
    val onEditor: (PublishesMediaInfo) -> Unit,
    val onMediaPreview: (PublishesMediaInfo) -> Unit,
    val onReUploadMedia: (PublishesMediaInfo) -> Unit,
    val onAddPhoto: () -> Unit): @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyGridItemScope, p2: Int) {
        // A null element, or one that is not a PublishesMediaInfo, makes this cast throw.
        val targetItem = items[p2] as PublishesMediaInfo
        p1.DraggableItem(dragDropState, p2,   modifier = Modifier.pointerInput(Unit) { }) {
            if (targetItem != AddItem) {
                // Only onRemovePhoto is wrapped here to bind targetItem; the other callbacks are
                // passed through unchanged.
                MediaItem(targetItem, { onRemovePhoto(targetItem)
                }, onVideoCoverSelect, onEditor, onMediaPreview,onReUploadMedia)
            } else {
                AddMediaItem(onAddPhoto)
            }
        }
    }
}
