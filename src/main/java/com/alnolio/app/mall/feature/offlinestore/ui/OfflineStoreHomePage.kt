/*
 * Shows the offline store home screen using the shared view model obtained with the "OFFLINE" key,
 * whose dashboard state drives everything drawn here. A store query runs once when the screen
 * first composes, then the page content appears once the status stops reporting initialization.
 * City selection goes to the navigation callback, while refreshing and store picks go back to the
 * view model, which updates the same dashboard state.
 */
package com.alnolio.app.mall.feature.offlinestore.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melrovan.core.ui.compose.containerSurface
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluLoading
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluTopBar
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.isInitializing
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel

@Composable
fun OfflineStoreHomePage(
    onBackPressed: () -> Unit,
    onNavSelectCities: () -> Unit,
    onNavMemberCode: () -> Unit
) {
    val vm = aluViewModel("OFFLINE")
    // Delegated collection recomposes this page on every new dashboard emission.
    val dashboard by vm.dashboardUiState.collectAsState()
    // 首次进入查询门店（同铝管回收首页），定位后按距离刷新
    LaunchedEffect(Unit) { vm.queryStoresInCity(isRefreshing = true) }

    Scaffold(
        topBar = { AluTopBar("禾悦线下专柜", onBackPressed) },
        containerColor = containerSurface
    ) { spd ->
        Box(
            Modifier
                .padding(top = spd.calculateTopPadding())
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Content stays hidden while isInitializing() reports true.
            if (!dashboard.status.isInitializing()) {
                OfflineStorePage(
                    spd,
                    dashboard,
                    { onNavSelectCities() },
                    {
                        // Second callback re-resolves location before reloading stores.
                        vm.refreshLocationAndStores()
                    }
                ) {
                    // Trailing lambda receives the store the user picked.
                    vm.selectEntityStore(it)
                }
            }
            // Declared after the content inside the Box, so the loader draws on top of it.
            AluLoading(dashboard.status is AluUiStatus.Initializing)
        }
    }
}
