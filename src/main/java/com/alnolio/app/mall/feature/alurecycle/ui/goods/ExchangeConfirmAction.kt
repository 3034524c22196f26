/*
 * Runs the exchange confirmation by collecting the view model's confirmExchange flow into a
 * collector that shares this action's navigation callback and no-stock state.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import androidx.compose.runtime.MutableState
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.feature.alurecycle.viewmodel.AluViewModel

class ExchangeConfirmAction(
    private val viewmodel: AluViewModel,
    private val naviToExchangeDetail: () -> Unit,
    private val noStockList: MutableState<List<ExchangeGoods>>
) {
    suspend fun onConfirm() {
        // Suspends until the flow completes, so it must be called from a coroutine.
        viewmodel.confirmExchange().collect(
            ExchangeConfirmCollector(naviToExchangeDetail, viewmodel, noStockList)
        )
    }
}
