/*
 * Shows the user's recycle records in a bottom sheet with pull-to-refresh, paging as the list
 * nears its end, and a confirmed cancel action. RecycleRecordsPage collects the view model's
 * recycleRecordsUiState and passes it to the stateless InternalPageContainer. The container's
 * callbacks go back to queryRecycleRecord, queryRecycleDetail and cancelRecycle. Cancelling is two
 * steps: a row's button stores the record as cancelTarget, which opens a confirmation dialog. Only
 * confirming calls cancelRecycle, and a submitting overlay stays up while the status reports
 * canceling.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackDialogPageEffect
import com.melrovan.core.ui.compose.divider
import com.melrovan.core.ui.compose.lineColor
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textGreen
import com.melrovan.core.ui.compose.textOrange
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.melrovan.core.ui.compose.sheets.AnimatedBottomLayout
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem
import com.alnolio.app.mall.feature.alurecycle.ui.components.ConfirmSubmitDialog
import com.alnolio.app.mall.feature.alurecycle.ui.components.SubmittingDialog
import com.alnolio.app.mall.feature.alurecycle.ui.state.RecycleRecordsState
import com.alnolio.app.mall.feature.alurecycle.ui.state.isCanceling
import com.alnolio.app.mall.feature.alurecycle.ui.state.isLoaded
import com.alnolio.app.mall.feature.alurecycle.ui.state.isLoadingMore
import com.alnolio.app.mall.feature.alurecycle.ui.components.LoadingMoreIndicator
import com.alnolio.app.mall.feature.alurecycle.ui.state.isRefreshing
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Holds no data of its own and reads everything from state; the callbacks default to no-ops so the
 * preview can call it with only a state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InternalPageContainer(
    modifier: Modifier = Modifier,
    state: RecycleRecordsState,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onCancelClick: (RecycleRecordItem) -> Unit = {},
    onItemClick: (RecycleRecordItem) -> Unit = {},
) {
    val records = state.recordList
    val isLoaded = state.status.isLoaded()
    val isRefreshing = state.status.isRefreshing()
    val isLoadingMore = state.status.isLoadingMore()
    val hasMoreData = state.hasMoreData
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()

    // Keyed on records, so the derived state is rebuilt only when the list changes. It
    // re-evaluates on scroll because it reads listState.layoutInfo. hasMoreData and isLoadingMore
    // are the plain values captured when records last changed.
    val shouldLoadMore by remember(records) {
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            val lastVisibleIndex = lastVisibleItem?.index ?: -1
            // Triggers within three items of the end. With 20 records, size-3 is 17, so a last
            // visible index of 17 or more qualifies. With an empty list, -1 >= -3 holds, so it is
            // true whenever more data exists and nothing is loading.
            lastVisibleIndex >= records.size - 3 && hasMoreData && !isLoadingMore
        }
    }

    // The effect restarts only when shouldLoadMore changes value, so onLoadMore fires once per
    // false-to-true transition rather than on every scroll frame. The flags are re-checked against
    // the current composition before calling.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore && hasMoreData && !isLoadingMore) {
            onLoadMore()
        }
    }

    Column(modifier = modifier) {
        // 标题
        RecordsTopBar()

        // 下拉刷新容器
        DefaultPullToRefresh(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            state = pullToRefreshState,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // The empty placeholder appears only after a load completes. While the first load
                // is still running with no records, the list shows nothing.
                if (isLoaded && records.isEmpty()) {
                    item {
                        EmptyStateItem()
                    }
                } else {
                    // Keying by id keeps each row's identity stable across refresh and paging.
                    // LazyColumn rejects duplicate keys, so ids must be unique within records.
                    items(records, key = { it.id }) { record ->
                        RecycleRecordItem(
                            item = record,
                            onCancel = { onCancelClick(record) },
                            onItemClick = onItemClick
                        )
                    }

                    // 底部状态
                    if (isLoadingMore) {
                        // The loading footer takes precedence: the no-more footer is considered
                        // only when no page is loading.
                        item {
                            LoadingMoreIndicator()
                        }
                    } else if (isLoaded && !hasMoreData) {
                        item {
                            NoMoreDataIndicator()
                        }
                    }
                }
            }
        }
    }
}

// 回收记录底部弹窗
@Composable
fun RecycleRecordsPage(
    visible: Boolean,
    onDismiss: () -> Unit = {},
) {
    // Page descriptor used by the dialog tracking effect below, which is tied to the sheet's
    // visible flag.
    val pageInfo = PageCatalog.get(
        "AlumTube_RecycleRecord_List_Page",
        "RecycleRecordsPage"
    )
    TrackDialogPageEffect(visible, pageInfo, DialogTrackingOptions(true))

    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // The sheet is capped at 70% of the screen height; for example, an 800dp screen gives a 560dp
    // cap, with a 200dp minimum set below.
    val maxHeight = screenHeightDp * 0.7f

    val viewModel = aluViewModel()
    // collectAsState recomposes the sheet on every new state emitted by the view model.
    val state by viewModel.recycleRecordsUiState.collectAsState()

    val isSubmitting = state.status.isCanceling()

    // Null means no confirmation is pending. It is held with remember, so it is dropped if the
    // composition is recreated.
    var cancelTarget by remember { mutableStateOf<RecycleRecordItem?>(null) }

    AnimatedBottomLayout(visible, onDismiss) {
        // Modifier order matters: the background is drawn before navigationBarsPadding, so white
        // extends behind the navigation bar. heightIn then bounds only the content above that
        // inset.
        InternalPageContainer(
            modifier = Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                )
                .navigationBarsPadding()
                .heightIn(min = 200.dp, max = maxHeight.dp),
            state = state,
            onRefresh = { viewModel.queryRecycleRecord(isRefreshing = true) },
            onLoadMore = { viewModel.queryRecycleRecord(isRefreshing = false) },
            onCancelClick = { cancelTarget = it },
            onItemClick = { viewModel.queryRecycleDetail(it.id) },
        )

        // 提交中遮罩（取消回收）
        SubmittingDialog(isSubmitting)
    }

    // 二次确认：取消回收
    if (cancelTarget != null) {
        // The target is read inside let before being cleared, so the cancel request uses the
        // record the user picked. Clearing it closes the dialog on both buttons.
        ConfirmSubmitDialog(
            title = "提示",
            message = "是否取消铝管回收预约？",
            cancelText = "取消",
            confirmText = "确定",
            onCancel = { cancelTarget = null },
            onConfirm = {
                cancelTarget?.let { viewModel.cancelRecycle(it) }
                cancelTarget = null
            },
        )
    }
}

/**
 * Title bar for the sheet; the text is centred despite the box's TopStart default.
 */
@Composable
private fun RecordsTopBar() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "我的回收记录",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black
        )
    }
}

/**
 * Shares its name with the entity type; the parameter type resolves to the imported class, because
 * functions and classes are looked up separately.
 */
@Composable
internal fun RecycleRecordItem(
    item: RecycleRecordItem,
    onCancel: () -> Unit,
    onItemClick: (RecycleRecordItem) -> Unit,
) {
    // 根据 item 的真实状态字段决定 UI（这里用到 appointmentStatus）
    val isPending = item.appointmentStatus == "WAIT_ARRIVE"
    // Only two status strings are matched: WAIT_ARRIVE counts as pending and FINISHED as verified.
    // Any other value falls through to the grey cancelled label.
    val isFinished = item.appointmentStatus == "FINISHED"
    val outerPadding = 12.dp
    // IntrinsicSize.Min gives the row the height of its taller child. This lets the right column's
    // fillMaxHeight match the left column, so SpaceBetween can push the cancel button to the
    // bottom.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)
            .padding(top = outerPadding, bottom = outerPadding * 2)
            .drawBehind {
                val strokeWidth = 0.4f.dp.toPx()      // 想要的像素线宽
                // drawBehind comes after the padding, so size covers the content only. With a 12dp
                // outer padding the line sits 18dp below the content, inside the 24dp bottom gap;
                // at density 3 that is 54 pixels, truncated by toInt.
                val outerGapPx = (outerPadding.toPx() * 1.5).toInt()
                val y = size.height + outerGapPx   // 放到底部外侧,正好盖在上下间距里
                drawLine(
                    color = divider, // 分割线颜色
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = strokeWidth,
                )
            }
            .clickable { onItemClick(item) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1 lets the left column take the remaining width after the status column is
        // measured.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                item.storeName,
                fontSize = 16.sp,
                color = Color.Black,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A missing totalEnergy displays as 0. The label switches from the expected value to
            // the obtained value once the record is finished.
            Text(
                if (isFinished) "获得能量值：${item.totalEnergy ?: 0}" else "预计获得能量值：${item.totalEnergy ?: 0}",
                fontSize = 14.sp,
                color = textBlack00
            )
            Spacer(modifier = Modifier.height(8.dp))
            // 预约时间
            Text(
                item.appointTime,
                fontSize = 12.sp,
                color = textSecond
            )
        }
        // 右侧列：状态文字，待到店时另显示取消回收按钮
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = if (isPending) Arrangement.SpaceBetween else Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The text and colour use the same three-way split: orange for pending, green for
            // finished, grey otherwise.
            Text(
                if (isPending) "待到店" else if (isFinished) "已核销" else "已取消",
                fontSize = 12.sp,
                color = if (isPending) textOrange else (if (isFinished) textGreen else textSecond)
            )
            if (isPending) {
                // Only pending records get the button. The outer padding sits outside the border,
                // and the click area is set by the final modifier inside the inner padding.
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .border(
                            BorderStroke(0.7.dp, lineColor),
                            RoundedCornerShape(25.dp)
                        )
                        .padding(vertical = 8.dp, horizontal = 16.dp)
                        .clickable { onCancel() },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text("取消回收", fontSize = 12.sp, color = textSecond)
                }
            }
        }
    }
}

/**
 * Footer added once loading has finished and hasMoreData is false, taking a 16dp padded row at the
 * end of the list.
 */
@Composable
private fun NoMoreDataIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "",
            fontSize = 14.sp,
            color = textSecond
        )
    }
}

/**
 * Shown as the single list item when a finished load returns no records, so it scrolls and
 * refreshes like normal content.
 */
@Composable
private fun EmptyStateItem() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(R.drawable.ic_empty_box), contentDescription = null)
        Text(
            text = "暂无数据",
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = textSecond,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
    }
}


/**
 * Renders the container with an empty list. Whether the empty placeholder appears depends on the
 * default status in RecycleRecordsState.
 */
@Preview
@Composable
private fun PreviewMyRecycleRecordsPage() {
    Surface{
        InternalPageContainer(
            state = RecycleRecordsState(
                recordList = emptyList(),
            )
        )
    }


}
