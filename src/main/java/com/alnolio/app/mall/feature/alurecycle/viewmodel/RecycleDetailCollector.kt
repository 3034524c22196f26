/*
 * Applies the result of a recycle-detail query to the shared UI state. Success stores the detail,
 * with status Verified when fromIm is set and Loaded otherwise. Only after that write, and only
 * for fromIm, the view model is asked to refresh the energy snapshot. Failure reports the error
 * and replaces the detail state. Each write retries via compareAndSet until no concurrent update
 * intervenes.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.RecycleDetailInfo
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialRecycleDetailState
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleDetail
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Result

internal class RecycleDetailCollector<T>(
    private val detailState: MutableStateFlow<AluUiState>,
    private val fromIm: Boolean,
    private val viewModel: AluViewModel,
) : FlowCollector<Result<RecycleDetailInfo>> {
    override suspend fun emit(result: Result<RecycleDetailInfo>) {
        result.onSuccess { detail ->
            var updated = false
            while (!updated) {
                val current = detailState.value
                val next = current.updateRecycleDetail { state ->
                    state.copy(
                        status = if (fromIm) AluUiStatus.Verified else AluUiStatus.Loaded,
                        detail = detail,
                    )
                }
                updated = detailState.compareAndSet(current, next)
            }
            // This runs only after the compareAndSet loop has committed, so it follows the
            // Verified state being stored.
            if (fromIm) {
                viewModel.refreshEnergySnapshot()
            }
        }.onFailure { error ->
            viewModel.emitError("queryRecycleDetail", error)
            var updated = false
            while (!updated) {
                val current = detailState.value
                // On failure the detail is reset to its initial state.
                val next = current.updateRecycleDetail { _ ->
                    initialRecycleDetailState.copy(status = AluUiStatus.Loaded)
                }
                updated = detailState.compareAndSet(current, next)
            }
        }
    }
}
