/*
 * Sits between an upstream of confirm-exchange results and a downstream collector. A success waits
 * 400 ms, then applies ConfirmExchangeResultUpdate, built from the result, the view model and
 * exchangeConfig, to the energy exchange state. A failure reports the error and applies
 * ConfirmExchangeFailedUpdate. Each value is passed on only after its state change.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeResult
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyExchangeState
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateEnergyExchange

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ConfirmExchangeMapCollector<T>(
    private val collector: FlowCollector<Result<GoodsExchangeResult>>,
    private val exchangeState: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel,
    private val exchangeConfig: EnergyExchangeState
) : FlowCollector<Result<GoodsExchangeResult>> {

    override suspend fun emit(value: Result<GoodsExchangeResult>) {
        value.fold(
            onSuccess = {
                delay(400L)
                exchangeState.update { state ->
                    state.updateEnergyExchange(ConfirmExchangeResultUpdate(it, viewModel, exchangeConfig))
                }
            },
            onFailure = { exception ->
                viewModel.emitError("confirmExchange", exception)
                exchangeState.update { state ->
                    state.updateEnergyExchange(ConfirmExchangeFailedUpdate)
                }
            }
        )
        // Forwarded in both outcomes, after the state update, so the downstream collector sees
        // state that already reflects this result. An exception thrown during the update stops
        // forwarding.
        collector.emit(value)
    }

}
