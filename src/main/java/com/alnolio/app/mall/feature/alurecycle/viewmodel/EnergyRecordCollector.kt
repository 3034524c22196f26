/*
 * Merges each result of a records query into the shared UI state. On success the batch either
 * replaces the record list (refresh) or is appended to it, and the page and hasMore are stored. On
 * failure the error is reported through the view model and only the status is set to Loaded.
 * Writes use a compareAndSet retry loop.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateEnergyRecords
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Pair
import kotlin.Result

internal class EnergyRecordCollector<T>(
    private val state: MutableStateFlow<AluUiState>,
    private val isRefreshing: Boolean,
    private val page: Pair<Int, Int>,
    private val viewModel: AluViewModel,
) : FlowCollector<Result<List<T>>> {
    override suspend fun emit(result: Result<List<T>>) {
        result.onSuccess { records ->
            var updated = false
            // Retries if another writer changed the state after it was read, so the update lambda
            // may run more than once.
            while (!updated) {
                val current = state.value
                // With page (2, 20), a batch of 20 records sets hasMore to true and a batch of 15
                // sets it to false.
                val next = current.updateEnergyRecords { energy ->
                    energy.copy(
                        status = AluUiStatus.Loaded,
                        recordList = if (isRefreshing) records else energy.recordList + records,
                        page = page,
                        hasMore = records.size >= page.second,
                    )
                }
                updated = state.compareAndSet(current, next)
            }
        }.onFailure { error ->
            viewModel.emitError("queryEnergyRecord", error)
            var updated = false
            while (!updated) {
                val current = state.value
                val next = current.updateEnergyRecords { energy ->
                    energy.copy(status = AluUiStatus.Loaded)
                }
                updated = state.compareAndSet(current, next)
            }
        }
    }
}
