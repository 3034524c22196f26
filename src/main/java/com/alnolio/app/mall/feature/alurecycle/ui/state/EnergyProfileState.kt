/*
 * Immutable state of the paged energy change list; it starts refreshing and empty, with default
 * query parameters and no further data assumed.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.EnergyChangeListQueryParams
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyDetail

data class EnergyProfileState(
    val status: AluUiStatus = AluUiStatus.Refreshing,
    val energyDetailList: List<EnergyDetail> = emptyList(),
    val queryParams: EnergyChangeListQueryParams = EnergyChangeListQueryParams(),
    val hasMoreData: Boolean = false,
)
