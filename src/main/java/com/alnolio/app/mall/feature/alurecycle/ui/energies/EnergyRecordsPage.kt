/*
 * Shows a paged list of energy-value order records with pull-to-refresh and automatic loading of
 * further pages. The public page gets the view model and collects its records state. It starts one
 * full query on first entry and passes stable callbacks to a private container. The container
 * turns the state's status into refreshing and loading-more flags, watches the list layout to see
 * when the last item is visible, and asks for the next page through the load-more callback.
 * Records are drawn as cards, an empty state replaces them once loading has finished with no
 * records, and a footer item shows paging progress.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.energies

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textGreen
import com.melrovan.core.ui.compose.textOrange
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyRecordItem
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluTopBar
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyRecordsState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialEnergyRecordsState
import com.alnolio.app.mall.feature.alurecycle.ui.state.isLoaded
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel
import androidx.compose.material3.ExperimentalMaterial3Api

// -----------------------------------------------------------------------------------------------
//  Public Entry
// -----------------------------------------------------------------------------------------------

/**
 * 能量值订单列表页（公开入口）
 *
 * 负责：
 * - 获取 ViewModel 实例与状态流
 * - 透传事件到 UI 容器
 *
 * @param onItemClick 列表项点击回调（参数：订单ID）
 */
@Composable
fun EnergiesRecordsPage(
    onItemClick: (String) -> Unit = {},
) {
    val viewModel = aluViewModel()

    // collectAsState turns the view model's state stream into Compose state, so each new
    // EnergyRecordsState recomposes this page and everything below it.
    val uiState by viewModel.energyRecordUiState.collectAsState()

    // 首次进入加载数据
    var hasQueried by rememberSaveable {
        // rememberSaveable keeps the flag across configuration changes and activity recreation, so
        // rotating the screen does not send the first query again.
        mutableStateOf(false)
    }
    // The query is started directly during composition; flipping the flag first makes sure this
    // branch runs only once, even though composition can run many times.
    if (!hasQueried) {
        hasQueried = true
        viewModel.queryEnergyRecord(true)
    }



    // 稳定事件回调，避免不必要的重组
    val onRefresh = remember(viewModel) {
        { viewModel.queryEnergyRecord(true) }
    }
    // The load-more request passes false, while the first load and pull-to-refresh pass true, so
    // this flag is what tells the view model which kind of query to run.
    val onLoadMore = remember(viewModel) {
        { viewModel.queryEnergyRecord(false) }
    }
    // Turns the page-level ID callback into one that takes the whole record and forwards only
    // item.id. The lambda is rebuilt only when the caller passes a new onItemClick.
    val onRecordItemClick = remember(onItemClick) {
        { item: EnergyRecordItem ->
            onItemClick(item.id)
        }
    }

    InternalContainer(
        state = uiState,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        onItemClick = onRecordItemClick,
    )
}

// -----------------------------------------------------------------------------------------------
//  Internal Container & Routing
// -----------------------------------------------------------------------------------------------

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InternalContainer(
    state: EnergyRecordsState = initialEnergyRecordsState,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onItemClick: (EnergyRecordItem) -> Unit = {},
) {
    val context = LocalContext.current
    // The cast succeeds only when the context is itself a ComponentActivity. Otherwise dispatcher
    // is null and tapping back in the top bar does nothing.
    val dispatcher = (context as? ComponentActivity)?.onBackPressedDispatcher
    // Only these two statuses drive the UI flags. Every other status leaves both false, so neither
    // the refresh indicator nor the footer spinner shows.
    val isRefreshing = state.status == AluUiStatus.Refreshing
    val isLoadingMore = state.status == AluUiStatus.LoadingMore
    val pullToRefreshState = rememberPullToRefreshState()

    val listState = rememberLazyListState()

    Scaffold(
        topBar = {
            AluTopBar("能量值订单", {
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity handles the back press itself.
                dispatcher?.onBackPressed()
            })
        },
        containerColor = containerSurface,
    ) { paddingValues ->
        DefaultPullToRefresh(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            state = pullToRefreshState,
        ) {
            // 自动加载更多检测：最后一个可见项为列表末项时触发
            val shouldLoadMore = remember {
                // derivedStateOf reads the scroll layout on every frame but notifies its readers
                // only when the Boolean result changes, so the LaunchedEffect below is not
                // restarted while scrolling.
                derivedStateOf {
                    val layoutInfo = listState.layoutInfo
                    val visibleItemsInfo = layoutInfo.visibleItemsInfo

                    // An empty layout never counts as the bottom. Note that the footer item is
                    // part of totalItemsCount whenever it is shown.
                    if (layoutInfo.totalItemsCount == 0) false
                    else {
                        val lastVisibleItem = visibleItemsInfo.lastOrNull()
                        if (lastVisibleItem == null) false
                        else {
                            // Worked example: with 10 records plus the footer, totalItemsCount is
                            // 11. The result becomes true once index 10, the footer, appears among
                            // the visible items, which also happens when it is only partly on
                            // screen.
                            lastVisibleItem.index >= layoutInfo.totalItemsCount - 1
                        }
                    }
                }
            }

            // 触发加载更多
            LaunchedEffect(shouldLoadMore.value, state.recordList.size) {
                // The effect restarts when shouldLoadMore changes or a page adds records, so it
                // fires on reaching the bottom and again after a page that leaves the bottom in
                // view, not on every frame and not again after a failed load. The guards stop a
                // second request while one is in flight and stop requests after the last page.
                // While refreshing, the footer is left out, so the last record becomes the last item.
                if (shouldLoadMore.value && !isLoadingMore && state.hasMoreData) {
                    onLoadMore()
                }
            }

            // contentPadding puts 12dp around the whole list, and spacedBy puts 12dp between
            // neighbouring items, including between the last record and the footer.
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // 空状态显示
                if (state.status.isLoaded() && state.recordList.isEmpty()) {
                    // The empty state replaces both the records and the footer, so the layout then
                    // holds exactly one item.
                    item {
                        EmptyStateItem()
                    }
                } else {
                    // With key set to null, items are identified by their position. A record
                    // inserted above others therefore shifts the identity of every item below it.
                    items(
                        state.recordList,
                        key = null,
                    ) { item ->
                        EnergyRecordItem(
                            item = item,
                            onClick = remember(onItemClick, item) { { onItemClick(item) } }
                        )
                    }

                    // During a refresh only the pull-to-refresh indicator shows progress, because
                    // the footer with its loading text is not added.
                    if (!isRefreshing) {
                        item {
                            LoadMoreIndicator(
                                isLoadingMore = isLoadingMore,
                                hasMoreData = state.hasMoreData
                            )
                        }
                    }
                }
            }
        }

    }
}

// -----------------------------------------------------------------------------------------------
//  UI Components (Internal)
// -----------------------------------------------------------------------------------------------

/**
 * 能量值记录列表项
 */
@Composable
private fun EnergyRecordItem(
    item: EnergyRecordItem,
    onClick: () -> Unit = {},
) {
    // background comes before clickable and padding, so the white rounded card and the tap target
    // both cover the full area, including the 12dp inner padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = whiteFF,
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        // 门店名称
        Text(
            text = item.storeName,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )

        // Fixed 8dp gaps separate the store name, the energy line and the status row.
        Spacer(modifier = Modifier.height(8.dp))

        // 能量值
        Text(
            text = "获得能量值：${item.totalEnergy}",
            color = textBlack00,
            fontSize = 14.sp,
        )

        // In the row below, only WAIT_ARRIVE and FINISHED get their own text and colour. Any other
        // appointmentStatus value, including unknown ones, shows the cancelled text in the
        // secondary colour. The time is shown as the raw appointTime string.
        Spacer(modifier = Modifier.height(8.dp))

        // 状态和时间
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // 状态
            Text(
                text = when (item.appointmentStatus) {
                    "WAIT_ARRIVE" -> "待门店确认"
                    "FINISHED" -> "已完成"
                    else -> "已取消"
                },
                color = when (item.appointmentStatus) {
                    "WAIT_ARRIVE" -> textOrange
                    "FINISHED" -> textGreen
                    else -> textSecond
                },
                fontSize = 12.sp,
            )


            // 时间
            Text(
                text = item.appointTime,
                color = textSecond,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * 空状态显示
 */
@Composable
private fun EmptyStateItem() {
    // The image has no content description, so accessibility services skip it and announce only
    // the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 图片占位
        Image(
            painter = painterResource(R.drawable.ic_empty_box),
            contentDescription = null,
        )

        // 文字占位
        Text(
            text = "暂无数据",
            color = textSecond,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * 加载更多指示器
 */
@Composable
internal fun LoadMoreIndicator(
    isLoadingMore: Boolean,
    hasMoreData: Boolean,
) {
    // The 16dp vertical padding applies in every case, so the footer keeps at least 32dp of height
    // even when neither branch below draws anything.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Branch order matters: while a page is loading the spinner is shown, even if hasMoreData
        // is already false.
        when {
            isLoadingMore -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 16dp spinner in the main purple sits 8dp to the left of the loading text.
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = purpleMain
                    )
                    Text(
                        text = "加载中...",
                        color = textSecond,
                        fontSize = 14.sp
                    )
                }
            }
            // This branch is reached only when no page is loading and the state reports that no
            // more data exists.
            !hasMoreData -> {
                Text(
                    text = "",
                    color = textSecond,
                    fontSize = 14.sp
                )
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun PreviewEnergiesListPage() {
    // Renders the container with initialEnergyRecordsState and no-op callbacks, so the preview
    // shows only whatever that initial state produces.
    InternalContainer()
}
