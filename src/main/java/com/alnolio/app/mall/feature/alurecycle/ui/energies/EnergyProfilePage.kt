/*
 * Builds the energy-value screen from two view-model state flows. MyEnergyPage reads the profile
 * state (status, records, paging flag) and the current energy value. On entry and on
 * pull-to-refresh it asks for a new snapshot and the first page of records. It then hands both
 * values to InternalEnergyList and opens the exchange dialog from a header click.
 * InternalEnergyList lays out the header, the rules card and then either the records or an empty
 * placeholder, and requests the next page when scrolled near the end. EnergyBalanceCard is a
 * balance row whose exchange button reacts only when enabled.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.energies

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.purpleInvalid
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.melrovan.utils.LogUtils
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import com.alnolio.app.mall.domain.alurecycle.entity.emptyEnergyValue
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluTopBar
import com.alnolio.app.mall.feature.alurecycle.ui.components.SubmittingDialog
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyProfileState
import com.alnolio.app.mall.feature.alurecycle.viewmodel.AluViewModel
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel

import java.math.BigDecimal
import androidx.compose.material3.ExperimentalMaterial3Api


@Composable
fun MyEnergyPage() {
    val context = LocalContext.current
    // The cast yields null when the context is not a ComponentActivity, and the back click then
    // does nothing.
    val dispatcher = (context as? ComponentActivity)?.onBackPressedDispatcher
    val viewModel = aluViewModel()

    // The delegated read recomposes the page on every emission of the profile state.
    val energyProfileState by viewModel.energyProfileUiState.collectAsState()
    // Reading .value during composition picks up each new energy snapshot on recomposition.
    val energyValue = viewModel.uiState.collectAsState().value.currentEnergyValue
    var showExchangeDialog by remember { mutableStateOf(false) }
    // The Exchanging status is what hides the exchange dialog and shows SubmittingDialog, so only
    // one of the two is up at a time.
    val isExchanging = energyProfileState.status == AluUiStatus.Exchanging

    // 进入页面后行为
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time the page enters composition. The list query
        // gets true here and in onRefresh, but false in onLoadMore.
        viewModel.refreshEnergySnapshot()
        viewModel.queryEnergyDetailList(true)
    }
    // 顶部导航栏
    Scaffold(topBar = {
        AluTopBar(title = "我的能量值", onBackClick = { dispatcher?.onBackPressed() })
    }, content = { innerPadding ->
        InternalEnergyList(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .fillMaxSize()
                .background(containerSurface),
            state = energyProfileState,
            value = energyValue,
            onRefresh = {
                LogUtils.i("onRefresh energy profile")
                viewModel.queryEnergyDetailList(true)
                viewModel.refreshEnergySnapshot()
            },
            onLoadMore = {
                viewModel.queryEnergyDetailList(false)
            },
            onExchangeClick = {
                showExchangeDialog = true
            }
        )
    })
    // The dialog is visible only while the flag is set and no exchange is running. It gets the
    // balance and the exchange rate as BigDecimals. Its confirm callback sends an empty input as
    // "0" to exchangeEnergyForPoints.
    ExchangePointsDialog(
        showExchangeDialog && !isExchanging,
        Pair(BigDecimal(energyValue.energy), BigDecimal(energyValue.energyExchangeRate)),
        {
            // Dismissal clears the flag, which is the only place it is reset.
            showExchangeDialog = false
        },
        {
            // Cancel only logs to stdout and leaves the flag untouched.
            println("用户点击取消")
        },
        { valueString ->
            viewModel.exchangeEnergyForPoints(valueString.ifEmpty { "0" })
        }
    )
    // Shown for the whole Exchanging status. Its dismiss callback is empty, so the user cannot
    // close it.
    SubmittingDialog(isExchanging) {}
}

/**
 * Stateless list body. All data comes through state and value, and every user action is passed
 * back through the three callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InternalEnergyList(
    modifier: Modifier = Modifier,
    state: EnergyProfileState,
    value: EnergyValue = emptyEnergyValue,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onExchangeClick: () -> Unit = {},
) {
    val energyDetailList = state.energyDetailList
    // Refreshing drives the pull indicator and Loading drives paging. They are separate statuses,
    // so a refresh never counts as a page load.
    val isRefreshing = state.status == AluUiStatus.Refreshing
    val isLoading = state.status == AluUiStatus.Loading
    val hasMoreData = state.hasMoreData
    val localContext = LocalContext.current
    // -------------------- 列表状态 --------------------
    val listState: LazyListState = rememberLazyListState()
    // 检测是否滚动到底部
    val isScrolledToEnd by remember {
        // derivedStateOf re-reads layout info on scroll but emits a new value only when the
        // boolean flips. Example with 20 records: there are 25 items (header, spacer, rules, 20
        // records, indicator, spacer) and the threshold is 22, which is the last record's index.
        // Before the first layout the total is 0, so 0 >= -3 is already true.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            (lastVisibleItem?.index ?: 0) >= layoutInfo.totalItemsCount - 3
        }
    }

    // -------------------- 自动加载更多 ========== --------
    LaunchedEffect(isScrolledToEnd && energyDetailList.isNotEmpty()) {
        // The effect restarts only when its key flips, and it checks hasMoreData and isLoading at
        // that moment. If the end stays in view after a page loads, no further load happens until
        // the key changes again. The isNotEmpty part of the key stops the pre-layout true value
        // and the placeholder layout from starting a load.
        if (isScrolledToEnd && hasMoreData && !isLoading) {
            onLoadMore()
        }
    }

    // -------------------- 下拉刷新 --------------------
    DefaultPullToRefresh(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier
    ) {
        // -------------------- 列表UI --------------------
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(all = 12.dp)
        ) {
            // Header, spacer and rules card always take indices 0 to 2, so records begin at index
            // 3.
            item {
                EnergyHeader(value, onExchangeClick)
            }
            item {
                Spacer(modifier = Modifier.height(12.dp))
            }
            item {
                EnergyRulesCard(context = localContext)
            }
            // With no records, the placeholder is shown instead of the load-more indicator.
            if (energyDetailList.isEmpty()) {
                item {
                    // -------------------- 空数据状态 --------------------
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 48.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                "暂无记录",
                                color = Color(0xFF999999),
                            )
                        }
                    }
                }
            } else {
                // Records have no key, so Compose tracks them by position.
                items(energyDetailList) { detail ->
                    EnergyDetailItem(detail)
                }
                // -------------------- 加载更多指示器 --------------------
                item(key = "load_more_indicator") {
                    LoadMoreIndicator(
                        isLoadingMore = isLoading,
                        hasMoreData = hasMoreData
                    )
                }
            }
            // The trailing spacer is also counted in totalItemsCount by the end-of-list check.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Balance row. The button is disabled by default and the points caption is blank until enabled.
 */
@Composable
fun EnergyBalanceCard(
    energy: String,
    points: String,
    enabled: Boolean = false,
    onExchangeClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(com.alnolio.app.mall.R.drawable.icon_store_energy),
                contentDescription = "Energy",
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(
                    energy,
                    style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    "可用能量余额",
                    style = TextStyle(color = textSecond, fontSize = 12.sp)
                )
            }
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // 兑换按钮，仅在可用时响应点击
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(if (enabled) purpleMain else purpleInvalid)
                    .clickable(interactionSource = null, indication = null, enabled = enabled) {
                        onExchangeClick()
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text("兑换成学分", color = whiteFF)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // When disabled, an empty string is shown instead of points.
            Text(
                if (enabled) points else "",
                style = TextStyle(color = textSecond, fontSize = 12.sp)
            )
        }
    }
}

/**
 * Shows only the top bar, with no back handler and empty content.
 */
@Composable
private fun PreviewEnergyPage() {
    Scaffold(
        topBar = { AluTopBar(title = "我的能量值") },
        content = { }
    )
}
