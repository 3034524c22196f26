package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo

/**
 * 界面状态模型
 */
data class RecycleConfigState(
    val status: AluUiStatus = AluUiStatus.Loading,
    val storeInfo: StoreInfo = StoreInfo("", "", "", emptyList(), ""),
    val configList: List<AlumRecycleConfigItem> = emptyList()
)
