/*
 * Renders the aluminium-recycling home screen from the dashboard state of AluViewModel. It starts
 * the energy and store queries once, then lays out the top bar, a bottom bar bound to the selected
 * store, the main content and two sheets. User actions go out through the navigation callbacks or
 * back into view-model calls. The actions tied to a store pass its id, and they do nothing while
 * no store is selected. A local flag controls the records sheet and the back-key interception.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.core.ui.compose.containerSurface
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluLoading
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluTopBar
import com.alnolio.app.mall.feature.alurecycle.ui.recycle.AluRecycleDetailSheet
import com.alnolio.app.mall.feature.alurecycle.ui.recycle.RecycleRecordsPage
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.isInitializing
import com.alnolio.app.mall.feature.alurecycle.viewmodel.AluViewModel
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel

/**
 * 铝回收首页 Compose 页面
 *
 * 页面结构：
 * - Scaffold 包裹，顶部导航栏（标题 + 分享按钮）
 * - 首次进入触发 queryEnergy + queryStoresInCity（通过 rememberSaveable 实现只执行一次，不受配置变化影响）
 * - 加载态（Initializing） → AluLoading 覆盖
 * - 正常态 → HomeContainer + AluLoading + 记录弹窗
 * - HomeBottomBar 固定底部（前往回收 + 前往兑换按钮）
 *
 * 返回键处理：
 * - 回收记录弹窗显示时，BackHandler 拦截返回键并关闭弹窗
 *
 * @param onNavigateToAluRecycle  前往回收回调，参数为当前选中门店 id
 * @param onNavigateToExchange    前往兑换回调，参数为当前选中门店 id
 * @param onNavigateToMyEnergy    跳转"我的铝能量"页
 * @param onNavigateToEnergyRecord 跳转铝能量记录页
 * @param onNavSelectCities       城市选择
 * @param onShare                 分享按钮（默认空实现）
 */
@Composable
fun AluRecycleHomePage(
    onBackPressed: () -> Unit,
    onNavigateToAluRecycle: (storeId: String) -> Unit,
    onNavigateToExchange: (storeId: String) -> Unit,
    onNavigateToMyEnergy: () -> Unit,
    onNavigateToEnergyRecord: () -> Unit,
    onNavSelectCities: () -> Unit,
    onShare: () -> Unit = {},
) {
    val viewModel: AluViewModel = aluViewModel()
    // collectAsState recomposes this page on every dashboard emission, so each read of uiState
    // below sees the latest snapshot.
    val uiState by viewModel.dashboardUiState.collectAsState()
    // Only feeds the bottom bar's display. The click lambdas read uiState.selectedStore again when
    // tapped.
    val selectedStore = uiState.selectedStore

    // 回收记录弹窗是否显示（仅 UI 状态）
    var isShowedRecord by remember { mutableStateOf(false) }
    // 为记录是否已触发过初始化（防止重组重复执行）
    val hasInitialized = rememberSaveable { mutableStateOf(false) }

    // BackHandler(enabled = isShowedRecord)，仅在弹窗显示时拦截
    BackHandler(enabled = isShowedRecord) {
        // Closes the records sheet. While the flag is false the handler is disabled, so back falls
        // through to the enclosing handlers.
        isShowedRecord = false
    }
    // A key of Unit runs this once per composition. A recreated composition would run it again, so
    // the saved flag below is what stops a second fetch.
    LaunchedEffect(Unit) {
        // The flag comes from rememberSaveable, so it survives configuration changes and
        // saved-state restoration. A restored page therefore skips the queries.
        if (hasInitialized.value) return@LaunchedEffect
        // The flag is set before the calls, so any later re-entry returns early.
        hasInitialized.value = true
        viewModel.queryEnergy()
        viewModel.queryStoresInCity(isRefreshing = true)
    }
    // The CompositionLocal is read here in composable scope, because the privacy click lambda
    // cannot read it.
    val context = LocalContext.current
    // The body Box applies only the Scaffold's top padding plus navigation-bar padding. The full
    // innerPadding is handed to HomeContainer.
    Scaffold(

            topBar = {
                AluTopBar(
                    title = "铝管回收",
                    onBackClick = onBackPressed,
                    actions = {
                        // 分享按钮
                        IconButton(onClick = onShare) {
                            Icon(
                                imageVector = Icons.Outlined.Share,
                                contentDescription = "分享",
                                tint = Color.Gray,
                            )
                        }
                    }
            )
        },
        bottomBar = {
            HomeBottomBar(
                info = selectedStore,
                onFirstClick = {
                    uiState.selectedStore?.let { onNavigateToAluRecycle(it.id) }
                },
                onSecondClick = {
                    uiState.selectedStore?.let { onNavigateToExchange(it.id) }
                },
            )
        },
        containerColor = containerSurface,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The content is omitted while initializing. The AluLoading declared after it in the
            // same Box is drawn on top.
            if (!uiState.status.isInitializing()) {
                // Opening records first requests a refreshed record query and then raises the
                // local flag. The privacy link appends a fixed path to baseWebUrl() and opens it
                // through navWeb.
                HomeContainer(
                    innerPadding,
                    onNavigateToEnergyRecords = onNavigateToEnergyRecord,
                    onClickRecord = {
                        viewModel.queryRecycleRecord(isRefreshing = true)
                        isShowedRecord = true
                    },
                    onNavigateToMyEnergy = onNavigateToMyEnergy,
                    onSelectStore = viewModel::selectEntityStore,
                    onNavSelectCities = onNavSelectCities,
                    onNavWebPrivacy = {
                        val url = IConstants.baseWebUrl() + "Al_Recycl"
                        context.navWeb(url)
                    },
                    onLocationRefresh = { viewModel.refreshLocationAndStores() },
                    uiState = uiState,
                )
            }

            // 仅在 Initializing 时覆盖加载指示
            AluLoading(isLoading = uiState.status is AluUiStatus.Initializing)
        }
    }


    // 回收记录弹窗
    val recycleDetailUiState by viewModel.recycleDetailUiState.collectAsState()
    // The records sheet shows only when the local flag is set and the detail state's status equals
    // AluUiStatus.Initializing.
    val isShowing = isShowedRecord && recycleDetailUiState.status == AluUiStatus.Initializing
    // Dismissing the sheet only clears the local flag, which also disables the BackHandler above.
    RecycleRecordsPage(
        visible = isShowing,
        onDismiss = { isShowedRecord = false },
    )
    //回收记录详情弹窗
    AluRecycleDetailSheet(
        onViewExchangeGoods = onNavigateToExchange,
        onBackToMyEnergy = onNavigateToMyEnergy,
        onBack = { viewModel.clearRecycleDetail() },
    )
}
