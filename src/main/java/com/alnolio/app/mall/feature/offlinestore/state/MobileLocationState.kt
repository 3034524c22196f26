package com.alnolio.app.mall.feature.offlinestore.state

import com.alnolio.app.mall.feature.alurecycle.utils.LocationInfo

/**
 * 移动端位置信息状态
 */
data class MobileLocationState(
    val status: OfflineStoreUiStatus = OfflineStoreUiStatus.Initializing,
    val locationInfo: LocationInfo = LocationInfo()
)
