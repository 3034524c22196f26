/*
 * Collects the result of the store exchange-config query into the shared UI state flow. A success
 * fills the energy-exchange part with the store, its exchange items and the user's energy. A
 * failure is reported through the view model and resets that part. Both paths end with status
 * Loaded.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.StoreAllowedExchangeInfo
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialEnergyExchangeState
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateEnergyExchange

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ExchangeConfigCollector(
    private val exchangeState: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel
) : FlowCollector<Result<StoreAllowedExchangeInfo>> {
    override suspend fun emit(value: Result<StoreAllowedExchangeInfo>) {
        // The 200 ms delay runs before the update, so the new state appears that long after the
        // result arrives.
        value.onSuccess { result ->
            delay(timeMillis = 200L)
            // MutableStateFlow.update may rerun its lambda when another writer changes the state
            // first, so the lambda only builds a copy and has no side effects.
            exchangeState.update { currentRacyleAndExchange ->
                currentRacyleAndExchange.updateEnergyExchange {
                    it.copy(
                        status = AluUiStatus.Loaded,
                        storeInfo = result.storeInfo,
                        exchangeItems = result.alumTubeItemList,
                        myEnergy = result.myEnergy,
                    )
                }
            }
        }
        // The error is reported, tagged with the query name, before the state is touched.
        value.onFailure { error ->
            viewModel.emitError("queryStoreExchangeConfig", error)
            exchangeState.update { currentRacyleAndExchange ->
                currentRacyleAndExchange.updateEnergyExchange {
                    // Starts from initialEnergyExchangeState rather than the current part, so
                    // items and energy loaded earlier are dropped on failure.
                    initialEnergyExchangeState.copy(status = AluUiStatus.Loaded)
                }
            }
        }
    }
}
