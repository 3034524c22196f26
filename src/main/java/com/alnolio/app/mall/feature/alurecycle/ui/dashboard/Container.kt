/*
 * Shows the home dashboard as a pull-to-refresh list of stores for a city. HomeContainer reads the
 * energy value and location state from the view model, wraps its store and energy queries into
 * refresh and load-more lambdas, and passes them with the caller's callbacks to InternalList.
 * InternalList lays out fixed header items, then either an empty state or one row per store, then
 * a load-more indicator and a bottom item. Paging follows the scroll position: a derived
 * end-of-list flag restarts an effect that calls onLoadMore.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.feature.alurecycle.ui.state.DashboardState
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState
import com.alnolio.app.mall.feature.alurecycle.ui.state.isRefreshing
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel
import androidx.compose.material3.ExperimentalMaterial3Api

@Composable
fun HomeContainer(
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    onNavigateToEnergyRecords: () -> Unit = {},
    onClickRecord: () -> Unit = {},
    onNavigateToMyEnergy: () -> Unit = {},
    onSelectStore: (StoreInfo) -> Unit = {},
    onNavSelectCities: () -> Unit = {},
    onNavWebPrivacy: () -> Unit = {},
    onLocationRefresh: () -> Unit = {},
    uiState: DashboardState,
) {
    // Only the energy value and location state come from this view model. The stores, selection
    // and paging flags shown below come from the uiState parameter instead.
    val mViewModel = aluViewModel()
    val currentEnergyValue = mViewModel.uiState.collectAsState().value.currentEnergyValue
    val locationState = mViewModel.locationState.collectAsState().value

    // Both lambdas are remembered per view model, so they stay the same objects across
    // recompositions. Refresh passes true and load-more passes false to queryStoresInCity, and
    // refresh also queries the energy value again.
    val refresh = remember(mViewModel) {
        { mViewModel.queryStoresInCity(true); mViewModel.queryEnergy() }
    }
    val loadMore = remember(mViewModel) {
        { mViewModel.queryStoresInCity(false) }
    }

    InternalList(
        values,
        uiState,
        currentEnergyValue,
        locationState,
        onNavigateToEnergyRecords,
        onNavigateToMyEnergy,
        onClickRecord,
        onSelectStore,
        onNavSelectCities,
        onRefresh = refresh,
        onLoadMore = loadMore,
        onNavWebPrivacy = onNavWebPrivacy,
        onLocationRefresh = onLocationRefresh
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InternalList(
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    uiState: DashboardState,
    energyValue: EnergyValue,
    locationState: MobileLocationState,
    onNavigateToEnergyRecords: () -> Unit = {},
    onNavigateToMyEnergy: () -> Unit = {},
    onClickRecord: () -> Unit = {},
    onSelectStore: (StoreInfo) -> Unit = {},
    onNavSelectCities: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onNavWebPrivacy: () -> Unit = {},
    onLocationRefresh: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    val selectedStore = uiState.selectedStore
    val isLoadingMore = uiState.isLoadingMore
    val hasMore = uiState.hasMoreStoreInCity
    val cityAndStores = uiState.pairCityAndStores
    // derivedStateOf reads layoutInfo on every scroll, but it triggers recomposition only when the
    // boolean result changes. The item count includes the header, indicator and bottom items as
    // well as the stores.
    val isScrolledToEnd = remember {
        derivedStateOf {
            val totalItems = listState.layoutInfo.totalItemsCount
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            val lastVisibleIndex = lastVisibleItem?.index ?: 0

            // 添加缓冲，避免边界问题
            val bufferItems = 3
            // With 10 items and a last visible index of 7, 7 >= 7 gives true. Before any layout
            // both values are 0, and 0 >= -3 is also true.
            lastVisibleIndex >= totalItems - bufferItems
        }
    }

    // This effect restarts when the end flag flips or a page adds stores, so a user who stays at
    // the end after a page loads gets the next one. A failed load adds none and is not retried.
    LaunchedEffect(isScrolledToEnd.value, uiState.pairCityAndStores.stores.size) {
        // The hasMore and isLoadingMore values are read when the effect restarts. This keeps a load
        // in progress from being requested twice.
        if (isScrolledToEnd.value && hasMore && !isLoadingMore) {
            onLoadMore()
        }
    }
    val pullToRefreshState = rememberPullToRefreshState()
    // The spinner stays shown while uiState.status.isRefreshing() returns true. It follows the
    // state passed in, not a local flag.
    DefaultPullToRefresh(
        isRefreshing = uiState.status.isRefreshing(),
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
    ) {
        LazyColumn(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // 添加顶部全局状态
            item {
                PreviewEnergyDashboard()
            }

            item {
                energyHeaderItem(
                    onNavigateToMyEnergy = onNavigateToMyEnergy,
                    onNavWebPrivacy = onNavWebPrivacy,
                    energyValue = energyValue,
                    onClickRecord = onClickRecord,
                    onNavigateToEnergyRecords = onNavigateToEnergyRecords,
                )
            }

            item {
                cityHeaderItem(onNavSelectCities, locationState, onLocationRefresh, cityAndStores)
            }

            // With no stores, the empty state replaces the rows and the load-more indicator below
            // is also left out. Paging feedback therefore appears only once stores exist.
            if (cityAndStores.stores.isEmpty()) {
                item {
                    // 空状态显示
                    EmptyStateContent()
                }
            } else {
                // Compose requires item keys to be unique, so two stores with the same id in this
                // list would fail at layout. The key also keeps each row's remembered state tied
                // to its store when the list reloads.
                val stores = cityAndStores.stores
                // 门店列表
                itemsIndexed(
                    items = stores,
                    key = { _, it -> it.id }
                ) { index, store ->
                    storeItemContent(store, onSelectStore, selectedStore)
                }
            }

            if (cityAndStores.stores.isNotEmpty()) {
                // 全局加载更多指示器（独立 item）
                item(key = "load_more_indicator") {
                    loadMoreIndicatorItem(isLoadingMore, hasMore)
                }
            }

            // This is always the last item, whether stores or the empty state are shown, and it
            // receives the outer padding values.
            item(key = "spd_Bottom") {
                spdBottomItem(values)
            }

        }
    }
}

@Preview(name = "首页 - 正常状态", showBackground = true)
@Composable
private fun PreviewHomeContainer() {
    Surface(
        color = containerSurface
    ) {
        // Renders with a default DashboardState and no-op callbacks.
        HomeContainer(uiState = DashboardState())
    }
}

@Preview(name = "门店卡片 - 单个", showBackground = true)
@Composable
private fun PreviewStoreItem() {
}
