/*
 * Shows the user's chosen photos and videos from the publishes view model in a three-column grid
 * that can be reordered by dragging. An add tile is appended unless nine items are chosen or a
 * video is present. A drag updates the view model through resortMedias and updates the local list
 * at once. Tiles show the upload state, a retry overlay after a failed upload, and edit or
 * choose-cover actions before any upload. A hint about video limits appears under the grid when
 * the theme supplies both limits.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.melrovan.core.ui.compose.getWhiteFF
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.model.PublishesMediaInfo
import unnamed.dragContainer
import unnamed.rememberGridDragDropState

/**
 * Cap on chosen media: at exactly nine entries no add tile is appended, and the grid height is
 * sized for 9 / 3 = 3 rows.
 */
val MAX_MEDIA_SIZE = 9
/**
 * Entry appended to the list to stand for the add tile; its hashCode is the grid key of that tile.
 */
val AddItem = PublishesMediaInfo()
private val FixedMediaKey = AddItem.hashCode()

/**
 * Wires the view model's state into the draggable grid and routes each tile action to the matching
 * callback; with its defaults it obtains the view model through viewModel().
 */
@Composable
fun MediaSelectScreen(
    publishes : ViewModelPublishes = viewModel(),
    modifier: Modifier = Modifier,
    onAddClick: () -> Unit = { },
    onRemove: (PublishesMediaInfo) -> Unit = { },
    onSelectCover: (PublishesMediaInfo) -> Unit = { },
    onEdit: (PublishesMediaInfo) -> Unit = { },
    onItemClick: (PublishesMediaInfo) -> Unit = { },
    onRetry: (PublishesMediaInfo) -> Unit = { },
) {
    // Theme data arrives as LiveData and the editor state as a flow, so changes to either
    // recompose the screen.
    val blackBoardThemeInfo by publishes.themeData.observeAsState()
    val editUiState by publishes.uiState.collectAsState()
    val photos = editUiState.selectedPhotos
    val photoSize = photos.size
    val firstModel = photos.firstOrNull()
    val coverUri = firstModel?.uri

    Log.d("EditorTag", "model:$photoSize, $coverUri")
    // The first value is built once by remember with no keys; later changes come only from the
    // effect below or from onMove. For example, three photos and no video give four entries, the
    // last being AddItem, while nine photos give nine entries.
    var items by remember { mutableStateOf(if (photos.size == MAX_MEDIA_SIZE || editUiState.isHasVideo)  photos.toList() else photos + AddItem ) }
    // Runs again whenever the photos list changes and rebuilds items by the same rule, which
    // replaces any local order with the view model's order.
    LaunchedEffect(photos) {
        items = if (photos.size == MAX_MEDIA_SIZE || editUiState.isHasVideo) photos.toList()
        else photos + AddItem
    }


    // 初始化拖拽状态
    val gridState = rememberLazyGridState()
    // The same key the grid assigns to the AddItem tile, handed to the drag state so it can pick
    // out that tile.
    val addItemId = AddItem.hashCode()
    // The lambda reads items through its delegate, so it always sees the current list. Moving 0 to
    // 2 in [A,B,C,Add] removes A to give [B,C,Add], then inserts it at 2 to give [B,C,A,Add]. The
    // view model is told the same indices, and the local list is replaced so the grid shows the
    // new order before uiState emits.
    val onMove = remember(publishes) {
        { fromIndex: Int, toIndex: Int ->
            val newItems = items.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
            publishes.resortMedias(fromIndex,toIndex)
            items = newItems  // 立即更新本地状态
        }
    }
    val dragState = rememberGridDragDropState(
        gridState = gridState, addItemId, onMove = onMove
    )


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Both values are whole dp from integer division; a 360dp screen gives itemWidth 120 and a
        // grid height cap of 3 × 120 = 360dp.
        val screenWidth = LocalConfiguration.current.screenWidthDp
        val itemWidth = screenWidth / 3  // 显式计算项宽

        // 拖拽容器
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .dragContainer(dragState)
                .fillMaxWidth()
                .heightIn(max = (MAX_MEDIA_SIZE / 3 * itemWidth).dp),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each entry's hashCode is its lazy-grid key, and Compose requires these keys to
            // differ across entries; the drag state also tracks tiles by these keys.
            itemsIndexed(items,key = { _, item -> item.hashCode() } ) { index, media ->
                MediaGridItem(
                    index = index,
                    media = media,
                    items = items,
                    dragState = dragState,
                    onAddClick = onAddClick,
                    onDeleteClick = onRemove,
                    onSelectCover = onSelectCover,
                    onEdit = onEdit,
                    onItemClick = onItemClick,
                    onRetry = onRetry
                )
            }
        }
        // The hint is built only when both limits are non-null; otherwise text stays empty and the
        // Text below is skipped. The time limit is divided by 60 and shown as minutes, so 300
        // shows as 5.
        var text = "";
        if(null != blackBoardThemeInfo?.videoSizeLimit && null != blackBoardThemeInfo?.videoTimeLimit){
            val minute = blackBoardThemeInfo?.videoTimeLimit!! / 60;
            text = "视频限制${minute}分钟${blackBoardThemeInfo?.videoSizeLimit}M"
        }

        if(text.isNotEmpty()){
            Text(
                modifier = Modifier
                    .padding(top = 8.dp),
                text = text,
                color = Color(0xFF898989),
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Draws one square, rounded media tile. Tapping anywhere outside the inner clickable controls
 * calls onItemClick.
 */
@Composable
internal fun MediaItem(
    info: PublishesMediaInfo,
    onRemove: () -> Unit,
    onSelectCover: (PublishesMediaInfo) -> Unit,
    onEdit: (PublishesMediaInfo) -> Unit,
    onItemClick: (PublishesMediaInfo) -> Unit = {},
    onRetry : (PublishesMediaInfo) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.LightGray)
            .clickable { onItemClick(info) }
    ) {
        // 加载图片或视频封面
        val  model = if(info.isVideo) info.coverUploadUrl ?: info.getCoverUri() else info.uploadedUrl ?: info.uri
        Log.d("EditorTag", "model:$model")
        AsyncImage(
            model = model,
            contentDescription = if (info.isVideo) "Video thumbnail" else "Selected photo",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // 如果是视频，显示视频标识
        if (info.isVideo) {
            // With no alignment set, the play badge sits at the Box's top-start corner, inset by
            // 4dp.
            Image(
                painter = painterResource(id = R.drawable.sr_icon_play),
                contentDescription = "Video",
                modifier = Modifier
                    .padding(4.dp)
                    .size(24.dp),
            )
        }

        // Three cases follow. After a failed upload attempt, a retry overlay is shown. After a
        // successful attempt, no action button is shown. Before any attempt, videos get
        // choose-cover and photos get edit.
        if(info.hasTryUploaded){
            if(!info.isUploadSuccess()){
                // The overlay fills the tile and takes taps without a ripple, so a tap on a failed
                // tile calls onRetry instead of onItemClick.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                        .clickable(interactionSource = null, indication = null, onClick = { onRetry(info) })
                ) {
                    Text(
                        text = "失败",
                        modifier = Modifier.align(Alignment.Center),
                        color = getWhiteFF()
                    )

                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = "重新上传",
                            modifier = Modifier.size(16.dp),
                            tint = getWhiteFF()
                        )
                        Text(
                            text = "重新上传",
                            color = getWhiteFF(),
                            fontSize = 12.sp
                        )
                    }

                }
            }
        }else{
            // Only one action is shown per tile, chosen by media type.
            if (info.isVideo) {
                // 视频：选封面按钮
                Text(
                    text = "选封面",
                    modifier = Modifier
                        .clickable { onSelectCover(info) }
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp)
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(12.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = getWhiteFF(),
                    fontSize = 12.sp
                )
            } else {
                // 图片：编辑按钮
                Text(
                    text = "编辑",
                    modifier = Modifier
                        .clickable { onEdit(info) }
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp)
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(12.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = getWhiteFF(),
                    fontSize = 12.sp
                )
            }
        }

        // 删除按钮
        Image(
            painter = painterResource(id = R.drawable.ic_delete_img),
            contentDescription = "Remove media",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .clickable(interactionSource = null, indication = null, onClick = onRemove),
        )
    }
}

/**
 * Square tile matching MediaItem's size and corners. Because clip comes before clickable and
 * background, both the ripple and the fill follow the rounded shape.
 */
@Composable
internal fun AddMediaItem(onAddClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onAddClick() }
            .background(Color(0xFFF7F4F0)),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_add_b5),
            contentDescription = "Upload media",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Inside
        )
    }
}

/**
 * Preview renders the screen with its defaults, so it gets its view model from viewModel().
 */
@Preview(showBackground = true)
@Composable
private fun PreviewMediaSelect() {
    Box(modifier = Modifier.background(Color.White)) {
        MediaSelectScreen()
    }
}
