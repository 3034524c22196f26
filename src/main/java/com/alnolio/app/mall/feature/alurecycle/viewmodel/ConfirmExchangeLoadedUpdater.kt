/*
 * Provides a stateless function object that sets an energy-exchange state's status to Loaded and
 * keeps every other field through a data-class copy.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyExchangeState

internal object ConfirmExchangeLoadedUpdater : (EnergyExchangeState) -> EnergyExchangeState {

    override fun invoke(updateEnergyExchange: EnergyExchangeState): EnergyExchangeState {
        return updateEnergyExchange.copy(
            status = AluUiStatus.Loaded,
        )
    }
}
