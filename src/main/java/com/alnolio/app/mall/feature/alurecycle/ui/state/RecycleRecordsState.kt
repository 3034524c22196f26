package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.RecycleDetailInfo
import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem

/**
 * 回收记录列表界面状态
 */
data class RecycleRecordsState(
    val status: AluUiStatus = AluUiStatus.Refreshing,
    val recordList: List<RecycleRecordItem> = emptyList(),
    val page: Pair<Int, Int> = Pair(1, 10), // 当前页码和每页数量
    val hasMoreData: Boolean = false,
    val selectedDetail: RecycleDetailInfo? = null
)
