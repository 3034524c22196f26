/*
 * Immutable state of the paged energy record list; it starts refreshing and empty, with a default
 * page pair of 1 and 10.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.EnergyRecordItem

data class EnergyRecordsState(
    val status: AluUiStatus = AluUiStatus.Refreshing,
    val recordList: List<EnergyRecordItem> = emptyList(),
    val page: Pair<Int, Int> = 1 to 10,
    val hasMoreData: Boolean = false
)
