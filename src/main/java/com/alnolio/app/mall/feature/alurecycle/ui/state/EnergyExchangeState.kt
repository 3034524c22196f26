/*
 * Immutable state of the energy exchange screen, with a derived energy balance and a failure flag.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo

data class EnergyExchangeState(
    val status: AluUiStatus = AluUiStatus.Loading,
    val storeInfo: StoreInfo = StoreInfo(),
    val goodsList: List<ExchangeGoods> = emptyList(),
    val currentEnergy: Int = 0,
    val energyPredictConsume: Int = 0,
    val exchangeFailureGoods: List<ExchangeGoods>? = null,
) {
    /**
     * Energy left after the predicted consumption; it goes negative if the prediction exceeds
     * current energy.
     */
    val residueEnergy get() = currentEnergy - energyPredictConsume
    val isExchangeFailure get() = !exchangeFailureGoods.isNullOrEmpty()
}
