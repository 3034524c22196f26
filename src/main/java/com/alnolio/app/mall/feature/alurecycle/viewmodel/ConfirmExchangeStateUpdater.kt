/*
 * Builds the energy-exchange state shown after an exchange confirmation, using the exchange result
 * to decide whether the exchange went through. A non-empty result id counts as success. On success
 * it asks the view model to refresh its energy snapshot, resets every goods count to 0, and takes
 * the remaining energy from the captured config. Otherwise it keeps the goods list and uses the
 * config's current energy.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeResult
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyExchangeState

internal class ConfirmExchangeStateUpdater(
    private val goodsExchangeResult: GoodsExchangeResult,
    private val viewModel: AluViewModel,
    private val exchangeConfig: EnergyExchangeState,
) : (EnergyExchangeState) -> EnergyExchangeState {

    override fun invoke(updateEnergyExchange: EnergyExchangeState): EnergyExchangeState {
        val refreshed = goodsExchangeResult.id.isNotEmpty()
        if (refreshed) viewModel.refreshEnergySnapshot()
        val status = AluUiStatus.Loaded
        var goodsList: List<ExchangeGoods> = updateEnergyExchange.goodsList
        if (refreshed) {
            goodsList = goodsList.map { goods -> goods.copy(count = 0) }
        }
        // Energy comes from exchangeConfig, not the incoming state, and the predicted consumption
        // is set to 0 in both branches.
        val residueEnergy = if (refreshed) exchangeConfig.residueEnergy else exchangeConfig.currentEnergy
        return updateEnergyExchange.copy(
            status = status,
            goodsList = goodsList,
            currentEnergy = residueEnergy,
            energyPredictConsume = 0,
        )
    }
}
