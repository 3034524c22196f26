package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.CityPairStoreInfo
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.feature.alurecycle.ui.components.LoadingMoreIndicator
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState
import com.alnolio.app.mall.feature.alurecycle.ui.state.isRefreshing

/**
 * Top of the store list; a small gap above the energy card.
 */
@Composable
internal fun PreviewEnergyDashboard() {
    Spacer(Modifier.height(4.dp))
}

/**
 * 我的能量值卡片: balance (opens my energy), order and record entries, recycling rules.
 */
@Composable
internal fun energyHeaderItem(
    onNavigateToMyEnergy: () -> Unit,
    onNavWebPrivacy: () -> Unit,
    energyValue: EnergyValue,
    onClickRecord: () -> Unit,
    onNavigateToEnergyRecords: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteFF, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onNavigateToMyEnergy() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("我的能量值", color = textBlack00, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(energyValue.energy, color = purpleMain, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            Text("能量值订单", color = textSecond, fontSize = 14.sp, modifier = Modifier.clickable { onNavigateToEnergyRecords() })
            Text("回收记录", color = textSecond, fontSize = 14.sp, modifier = Modifier.clickable { onClickRecord() })
            Text("回收说明", color = textSecond, fontSize = 14.sp, modifier = Modifier.clickable { onNavWebPrivacy() })
        }
    }
}

/**
 * 城市栏: the listed city (tap to choose another) and the located city with a refresh button
 * that pulses while locating.
 */
@Composable
internal fun cityHeaderItem(
    onNavSelectCities: () -> Unit,
    locationState: MobileLocationState,
    onLocationRefresh: () -> Unit,
    cityAndStores: CityPairStoreInfo,
) {
    val refreshing = locationState.status.isRefreshing()
    val iconAlpha = remember { Animatable(1f) }
    LaunchedEffect(refreshing) { animateIconAlpha(refreshing, iconAlpha) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = cityAndStores.city ?: locationState.locationInfo.city.ifEmpty { "选择城市" },
            color = textBlack00,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.clickable { onNavSelectCities() }
        )
        Icon(
            painter = painterResource(R.drawable.icon_city_location),
            contentDescription = "选择城市",
            modifier = Modifier
                .size(16.dp)
                .clickable { onNavSelectCities() }
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = locationState.locationInfo.city.ifEmpty { cityAndStores.ipLocationCity.orEmpty() },
            color = textSecond,
            fontSize = 12.sp
        )
        Spacer(Modifier.width(4.dp))
        Icon(
            painter = painterResource(R.drawable.icon_store_positioning),
            contentDescription = "重新定位",
            modifier = Modifier
                .size(18.dp)
                .alpha(iconAlpha.value)
                .clickable(enabled = !refreshing) { onLocationRefresh() }
        )
    }
}

@Composable
internal fun EmptyStateContent() {
    EmptyStoreList()
}

/**
 * One store card; tapping it selects the store, the selected one is outlined.
 */
@Composable
internal fun storeItemContent(store: StoreInfo, onSelectStore: (StoreInfo) -> Unit, selectedStore: StoreInfo?) {
    val selected = selectedStore?.id == store.id
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .selectStore(selected, 1.dp, purpleMain, RoundedCornerShape(12.dp))
            .clickable { onSelectStore(store) }
    ) {
        AluAddressStoreCard(store = store, isSelect = selected)
    }
}

@Composable
internal fun loadMoreIndicatorItem(isLoadingMore: Boolean, hasMore: Boolean) {
    when {
        isLoadingMore -> LoadingMoreIndicator()
        !hasMore -> Text(
            "没有更多了",
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = textSecond,
            fontSize = 12.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center
        )
    }
}

@Composable
internal fun spdBottomItem(values: PaddingValues) {
    Spacer(Modifier.height(values.calculateBottomPadding() + 12.dp))
}
