/*
 * Stores one set of dashboard state, callbacks and change masks, so that a Composer can call
 * Container again later with the same arguments. Each invoke passes every captured value through
 * unchanged, except that the lowest bit of the first mask is set.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import com.alnolio.app.mall.feature.alurecycle.ui.state.DashboardState
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState

/**
 * The fields are assigned once at construction and never reassigned, so repeated invokes always
 * hand Container the same state objects and callbacks.
 */
internal class ContainerRecomposeLambda(
    private val paddingValues: PaddingValues,
    private val dashboardState: DashboardState,
    private val energyValue: EnergyValue,
    private val mobileLocationState: MobileLocationState,
    private val onNavigateToEnergyRecords: () -> Unit,
    private val onNavigateToMyEnergy: () -> Unit,
    private val onClickRecord: () -> Unit,
    private val onSelectStore: (Any?) -> Unit,
    private val onNavSelectCities: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val onNavWebPrivacy: () -> Unit,
    private val onLocationRefresh: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int
) : Function2<Composer?, Int, Unit?> {
  override fun invoke(composer: Composer?, flags: Int): Unit {
    // Only changed is ORed with 0b0001, so a stored mask of 0b0100 arrives as 0b0101, while
    // changed1 and changed2 pass through exactly as stored.
    return Container(paddingValues, dashboardState, energyValue, mobileLocationState,
        onNavigateToEnergyRecords, onNavigateToMyEnergy, onClickRecord, onSelectStore, onNavSelectCities,
        onRefresh, onLoadMore, onNavWebPrivacy, onLocationRefresh,
        changed or 0b0001, changed1, changed2)
  }
}
