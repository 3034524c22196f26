package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.feature.alurecycle.utils.LocationInfo

/**
 * 界面状态模型
 */

data class MobileLocationState(
    val status: AluUiStatus = AluUiStatus.Initializing,
    val locationInfo: LocationInfo = LocationInfo()
)
