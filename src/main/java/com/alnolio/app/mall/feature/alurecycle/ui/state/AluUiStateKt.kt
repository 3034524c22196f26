/*
 * Supplies shared default states and copy-based update helpers for AluUiState. Each default is
 * built once into a private top-level value and exposed through a getter, so every read returns
 * the same instance. Each update helper returns a new AluUiState in which one section is replaced
 * by running a lambda on the current section, with all other fields kept as they were. Calls can
 * be chained, each working on the previous result. JvmName fixes the class name Java callers see
 * as AluUiStateKt.
 */
@file:JvmName("AluUiStateKt")

package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.domain.alurecycle.entity.emptyCityPairStore

/**
 * Unlike a bare DashboardState(), this default sets pairCityAndStores to emptyCityPairStore;
 * AluUiState() builds its own DashboardState(), so the dashboard inside initialAluUiState is not
 * this instance.
 */
private val InitialDashboardState = DashboardState(pairCityAndStores = emptyCityPairStore)
private val InitialEnergyProfileState = EnergyProfileState()
private val InitialRecycleRecordsState = RecycleRecordsState()
private val InitialRecycleConfigState = RecycleConfigState()
private val InitialRecycleDetailState = RecycleDetailState()
private val InitialEnergyExchangeState = EnergyExchangeState()
private val InitialExchangeDetailState = ExchangeDetailState()
private val InitialEnergyRecordsState = EnergyRecordsState()
private val InitialVerificationState = VerificationState()
private val InitialMobileLocationState = MobileLocationState()
/**
 * Initialised once, in declaration order, when this file's class is first loaded.
 */
private val InitialAluUiState = AluUiState()

/**
 * Returns the stored instance rather than a new object, so state.updateDashboard {
 * initialDashboardState } resets only the dashboard section.
 */
val initialDashboardState: DashboardState
    get() = InitialDashboardState

val initialEnergyProfileState: EnergyProfileState
    get() = InitialEnergyProfileState

val initialRecycleRecordsState: RecycleRecordsState
    get() = InitialRecycleRecordsState

val initialRecycleConfigState: RecycleConfigState
    get() = InitialRecycleConfigState

val initialRecycleDetailState: RecycleDetailState
    get() = InitialRecycleDetailState

val initialEnergyExchangeState: EnergyExchangeState
    get() = InitialEnergyExchangeState

val initialExchangeDetailState: ExchangeDetailState
    get() = InitialExchangeDetailState

val initialEnergyRecordsState: EnergyRecordsState
    get() = InitialEnergyRecordsState

val initialVerificationState: VerificationState
    get() = InitialVerificationState

val initialMobileLocationState: MobileLocationState
    get() = InitialMobileLocationState

val initialAluUiState: AluUiState
    get() = InitialAluUiState

/**
 * Replaces only currentEnergyValue; every section state is carried over by copy.
 */
fun AluUiState.updateGlobalEnergy(energy: EnergyValue): AluUiState {
    return copy(currentEnergyValue = energy)
}

/**
 * Passing null clears the selection; all other dashboard fields are kept because dashboard itself
 * is copied.
 */
fun AluUiState.updateSelectedStore(store: StoreInfo?): AluUiState {
    return copy(dashboard = dashboard.copy(selectedStore = store))
}

/**
 * The lambda runs with the current dashboard as receiver, so updateDashboard { copy(selectedStore
 * = null) } changes one field and keeps the rest.
 */
fun AluUiState.updateDashboard(update: DashboardState.() -> DashboardState): AluUiState {
    return copy(dashboard = dashboard.update())
}

fun AluUiState.updateEnergyProfile(update: EnergyProfileState.() -> EnergyProfileState): AluUiState {
    return copy(energyProfile = energyProfile.update())
}

fun AluUiState.updateRecycleConfig(update: RecycleConfigState.() -> RecycleConfigState): AluUiState {
    return copy(recycleConfig = recycleConfig.update())
}

fun AluUiState.updateRecycleRecords(update: RecycleRecordsState.() -> RecycleRecordsState): AluUiState {
    return copy(recycleRecords = recycleRecords.update())
}

fun AluUiState.updateRecycleDetail(update: RecycleDetailState.() -> RecycleDetailState): AluUiState {
    return copy(recycleDetail = recycleDetail.update())
}

/**
 * Whatever the lambda returns replaces energyExchange wholesale, so it must start from the
 * receiver to keep existing fields.
 */
fun AluUiState.updateEnergyExchange(update: EnergyExchangeState.() -> EnergyExchangeState): AluUiState {
    return copy(energyExchange = energyExchange.update())
}

fun AluUiState.updateExchangeDetail(update: ExchangeDetailState.() -> ExchangeDetailState): AluUiState {
    return copy(exchangeDetail = exchangeDetail.update())
}

fun AluUiState.updateEnergyRecords(update: EnergyRecordsState.() -> EnergyRecordsState): AluUiState {
    return copy(energyRecords = energyRecords.update())
}

fun AluUiState.updateVerification(update: VerificationState.() -> VerificationState): AluUiState {
    return copy(verification = verification.update())
}

/**
 * Follows the same pattern; returning initialMobileLocationState from the lambda resets this
 * section alone.
 */
fun AluUiState.updateMobileLocationState(update: MobileLocationState.() -> MobileLocationState): AluUiState {
    return copy(mobileLocation = mobileLocation.update())
}
