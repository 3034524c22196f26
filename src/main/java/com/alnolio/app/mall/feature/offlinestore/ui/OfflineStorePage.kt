/*
 * Shows a city's offline stores in a pull-to-refresh list that loads more pages as the user
 * scrolls. OfflineStorePage gets a view model and its location state and turns the view model's
 * queryStoresInCity into refresh and load-more callbacks. It passes these, with the caller's
 * DashboardState, to InternalList. InternalList only draws the list and watches its scroll
 * position. Data comes in through DashboardState and user actions go out through callbacks, so new
 * pages and refreshes show up only when the caller passes a new state.
 */
package com.alnolio.app.mall.feature.offlinestore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.feature.alurecycle.ui.state.DashboardState
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState
import com.alnolio.app.mall.feature.alurecycle.ui.state.isRefreshing
import com.alnolio.app.mall.feature.alurecycle.ui.dashboard.cityHeaderItem
import com.alnolio.app.mall.feature.alurecycle.ui.dashboard.storeItemContent
import com.alnolio.app.mall.feature.alurecycle.ui.dashboard.loadMoreIndicatorItem
import com.alnolio.app.mall.feature.alurecycle.ui.dashboard.spdBottomItem
import com.alnolio.app.mall.feature.alurecycle.ui.dashboard.EmptyStoreList
import com.alnolio.app.mall.feature.alurecycle.viewmodel.AluViewModel
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel
import androidx.compose.material3.ExperimentalMaterial3Api

@Composable
fun OfflineStorePage(
    paddingValues: PaddingValues = PaddingValues(),
    uiState: DashboardState,
    onNavSelectCities: () -> Unit = {},
    onLocationRefresh: () -> Unit = {},
    onSelectedStore: (StoreInfo) -> Unit = {},
) {
    val oVM: AluViewModel = aluViewModel("OFFLINE")
    val mobileLocationState by oVM.locationState.collectAsState()
    // remember(oVM) keeps the same lambda objects across recompositions, so InternalList sees new
    // callbacks only when the view model instance changes.
    val onRefresh = remember(oVM) { { oVM.queryStoresInCity(isRefreshing = true) } }
    val onLoadMore = remember(oVM) { { oVM.queryStoresInCity(isRefreshing = false) } }
    InternalList(paddingValues, uiState, mobileLocationState, onSelectedStore, onNavSelectCities, onRefresh, onLoadMore, onLocationRefresh)
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InternalList(
    paddingValues: PaddingValues = PaddingValues(),
    homeState: DashboardState,
    mobileLocationState: MobileLocationState,
    onSelectedStore: (StoreInfo) -> Unit = {},
    onNavSelectCities: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onLocationRefresh: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    val selectedStoreId = homeState.selectedStore
    val isLoadingMore = homeState.isLoadingMore
    // Holds hasMoreStoreInCity, so true here means another page may be requested.
    val isLastPage = homeState.hasMoreStoreInCity
    val pairCityAndStores = homeState.pairCityAndStores

    // 监听滑动位置，当滑到底部时触发加载更多
    val isScrolledToEnd by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            val lastVisibleItem = visibleItemsInfo.lastOrNull()
            // The count includes the spacer, header, indicator and bottom items. With 10 stores
            // there are 14 items and the last store is at index 11, so the check turns true once
            // index 11 is visible. Before the first layout there are no visible items: 0 >= -3, so
            // it reads true.
            val totalItems = layoutInfo.totalItemsCount
            (lastVisibleItem?.index ?: 0) >= totalItems - 3 // 提前3个item触发加载
        }
    }

    // 监听滚动到底部事件
    // Keyed on the store count too, so a page that leaves the list still at its end loads the
    // next one; a failed load does not change the count and is not retried at once.
    LaunchedEffect(isScrolledToEnd, pairCityAndStores.stores.size) {
        // isLoadingMore and the more-pages flag are read as they were when this effect last
        // started. A change in only these values does not rerun it.
        if (isScrolledToEnd && isLastPage && !isLoadingMore) {
            onLoadMore()
        }
    }
    val pullToRefreshState = rememberPullToRefreshState()
    // The spinner follows homeState.status, not a local flag, so it stops only when the caller's
    // state changes.
    DefaultPullToRefresh(isRefreshing = homeState.status.isRefreshing(), onRefresh = onRefresh, Modifier.fillMaxSize(), pullToRefreshState) {
        LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp), state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { Spacer(Modifier.height(8.dp)) }

            item { cityHeaderItem(onNavSelectCities, mobileLocationState, onLocationRefresh, pairCityAndStores) }

            if (pairCityAndStores.stores.isEmpty()) {
                item { EmptyStoreList() }
            } else {
                // Store ids are item keys, so they must be unique in the list and must not equal
                // the two string keys below. Compose rejects duplicate keys.
                itemsIndexed(items = pairCityAndStores.stores, key = { _, field -> field.id }) { _, store ->
                    storeItemContent(store, onSelectedStore, selectedStoreId)
                }
            }
            
            // 如果列表有数据，显示加载更多指示器
            if (pairCityAndStores.stores.isNotEmpty()) {
                // Shown only when stores exist, so an empty city shows the EmptyStoreList
                // placeholder with no loading indicator.
                item(key = "load_more_indicator") { loadMoreIndicatorItem(isLoadingMore, isLastPage) }
            }
            // The outer paddingValues goes only to this last item, not to the LazyColumn modifier.
            item(key = "spd_Bottom") { spdBottomItem(paddingValues) }
        }
    }
}


/**
 * Renders an empty Surface in containerSurface color and never calls InternalList.
 */
@Preview
@Composable
private fun PreviewHomeContainer() {
    Surface(color = containerSurface) {
    }
}
