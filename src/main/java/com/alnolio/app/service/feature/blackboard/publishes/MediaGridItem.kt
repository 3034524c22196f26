/*
 * Wraps every cell, including the add cell, in DraggableItem with the shared drag state and this
 * index. The cell's content is then chosen by comparing media with AddItem.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.alnolio.app.service.feature.blackboard.model.PublishesMediaInfo
import unnamed.DraggableItem
import unnamed.GridDragDropState

/**
 * 媒体网格的一格：可拖拽排序的媒体，或末尾的添加按钮（[AddItem]）
 */
@Composable
internal fun LazyGridItemScope.MediaGridItem(
    index: Int,
    media: PublishesMediaInfo,
    items: List<PublishesMediaInfo>,
    dragState: GridDragDropState,
    onAddClick: () -> Unit,
    onDeleteClick: (PublishesMediaInfo) -> Unit,
    onSelectCover: (PublishesMediaInfo) -> Unit,
    onEdit: (PublishesMediaInfo) -> Unit,
    onItemClick: (PublishesMediaInfo) -> Unit,
    onRetry: (PublishesMediaInfo) -> Unit,
) {
    DraggableItem(dragState, index) {
        if (media != AddItem) {
            // Only the delete callback is bound to this media here. The other callbacks are passed
            // on for MediaItem to call with its own argument.
            MediaItem(media, { onDeleteClick(media) }, onSelectCover, onEdit, onItemClick, onRetry)
        } else {
            AddMediaItem(onAddClick)
        }
    }
}
