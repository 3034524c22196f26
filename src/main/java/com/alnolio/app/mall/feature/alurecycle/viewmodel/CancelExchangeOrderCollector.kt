/*
 * Handles the result of cancelling an exchange order. On success it marks the matching energy
 * record as canceled in the shared UI state, then asks the view model to refresh the energy
 * snapshot and query the exchange detail again. On failure it reports the error and puts the
 * exchange detail back to Loaded.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateEnergyRecords
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateExchangeDetail

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class CancelExchangeOrderCollector<T>(
    private val exchangeState: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel,
    private val detailId: String
) : FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {
        if (value.isSuccess) {
            // The success path waits 400 ms before changing state. The failure path reports at
            // once.
            delay(400L)
            exchangeState.update { state -> state.updateEnergyRecords { records ->
                records.copy(
                    recordList = records.recordList.map { record ->
                        if (record.id == detailId) {
                            /**
                             * Only the record whose id equals detailId changes. Other records and
                             * the list order stay as they were, and if no id matches the list is
                             * unchanged.
                             */
                            record.copy(status = "CANCELED")
                        } else {
                            record
                        }
                    }
                )
            } }
            viewModel.refreshEnergySnapshot()
            // Takes the detail id from the state after the update above, not from detailId, and
            // starts a fresh query with initializing set.
            viewModel.queryExchangeDetail(exchangeState.value.exchangeDetail.exchangeDetailId, initializing = true)
        } else {
            val exception = value.exceptionOrNull() ?: return
            viewModel.emitError("cancelExchangeOrder", exception)
            // Only the detail status is reset here. The energy records keep whatever they held.
            exchangeState.update { state -> state.updateExchangeDetail { detail ->
                detail.copy(status = AluUiStatus.Loaded)
            } }
        }
    }

}
