/*
 * Holds the whole screen state of the recycling feature as one immutable value: a global status,
 * the current energy value, a cached city string, and one sub-state per screen section, each built
 * from its own defaults. isAnyLoading folds all of these statuses into a single flag.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import com.alnolio.app.mall.domain.alurecycle.entity.emptyEnergyValue

/**
 * Every field has a default, so AluUiState() gives a complete starting state; fields are
 * read-only, so changes are made through copy.
 */
data class AluUiState(
    val globalStatus: AluUiStatus = AluUiStatus.Initializing,
    val currentEnergyValue: EnergyValue = emptyEnergyValue,
    val cachedCityByNet: String = "",
    val dashboard: DashboardState = DashboardState(),
    val energyProfile: EnergyProfileState = EnergyProfileState(),
    val recycleConfig: RecycleConfigState = RecycleConfigState(),
    val recycleRecords: RecycleRecordsState = RecycleRecordsState(),
    val recycleDetail: RecycleDetailState = RecycleDetailState(),
    val energyExchange: EnergyExchangeState = EnergyExchangeState(),
    val exchangeDetail: ExchangeDetailState = ExchangeDetailState(),
    val energyRecords: EnergyRecordsState = EnergyRecordsState(),
    val verification: VerificationState = VerificationState(),
    val mobileLocation: MobileLocationState = MobileLocationState(),
) {
    /**
     * Computed on each read and not stored, so it takes no part in equals or copy; true when the
     * global status or any of the ten section statuses is in the loading group, e.g. only
     * verification loading still makes it true.
     */
    val isAnyLoading: Boolean
        get() = globalStatus.isLoadingGroup() ||
            dashboard.status.isLoadingGroup() ||
            energyProfile.status.isLoadingGroup() ||
            recycleConfig.status.isLoadingGroup() ||
            recycleRecords.status.isLoadingGroup() ||
            recycleDetail.status.isLoadingGroup() ||
            energyExchange.status.isLoadingGroup() ||
            exchangeDetail.status.isLoadingGroup() ||
            energyRecords.status.isLoadingGroup() ||
            verification.status.isLoadingGroup() ||
            mobileLocation.status.isLoadingGroup()
}
