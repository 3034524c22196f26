package com.alnolio.app.mall.feature.offlinestore.state

/**
 * 统一的页面 UI 状态
 */
data class OfflineStoreUiState(
    val globalStatus: OfflineStoreUiStatus = OfflineStoreUiStatus.Initializing,
    val cachedCityByNet: String = "",
    val mobileLocation: MobileLocationState = MobileLocationState(),
    val storeListState: StoreListState = StoreListState()
)
