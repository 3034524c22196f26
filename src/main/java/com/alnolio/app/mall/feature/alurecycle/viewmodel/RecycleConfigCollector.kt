/*
 * Collects the store recycle-config query result into the shared UI state flow, filling the
 * recycle-config part with store info and recycle items on success. On failure it reports the
 * error through the view model and only flips the status.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.StoreConfig
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class RecycleConfigCollector(
    private val configState: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel
) : FlowCollector<Result<StoreConfig>> {
    override suspend fun emit(value: Result<StoreConfig>) {
        // The update is held back by 400 ms after a success, twice the exchange collector's wait.
        value.onSuccess { result ->
            delay(timeMillis = 400L)
            configState.update { currentRacyleAndExchange ->
                currentRacyleAndExchange.updateRecycleConfig {
                    it.copy(
                        status = AluUiStatus.Loaded,
                        storeInfo = result.storeInfo,
                        recycleItems = result.alumRecycleConfigItems
                    )
                }
            }
        }

        value.onFailure { error ->
            viewModel.emitError("queryStoreRecycleConfig", error)
            configState.update { currentRacyleAndExchange ->
                currentRacyleAndExchange.updateRecycleConfig {
                    // Only the status changes here, so store info and recycle items from an
                    // earlier success stay on screen.
                    it.copy(status = AluUiStatus.Loaded)
                }
            }
        }
    }
}
