package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.RecycleDetailInfo
import com.alnolio.app.mall.domain.alurecycle.entity.emptyRecycleDetailInfo

/**
 * 回收记录详情界面状态
 */
data class RecycleDetailState(
    val status: AluUiStatus = AluUiStatus.Initializing,
    val detail: RecycleDetailInfo = emptyRecycleDetailInfo
)
