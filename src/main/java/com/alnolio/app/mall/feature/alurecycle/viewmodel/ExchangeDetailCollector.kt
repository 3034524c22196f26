/*
 * Applies the result of an exchange-detail query to the shared UI state. Success stores the detail
 * with status Loaded. Failure first reports the error through the view model, then sets the status
 * to Initializing and keeps the requested id as selectedId. QueryExchangeDetailBlock creates this
 * collector after marking the detail as loading, so these writes end that phase.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeDetail
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateExchangeDetail
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Result

internal class ExchangeDetailCollector<T>(
    private val state: MutableStateFlow<AluUiState>,
    private val isRefreshing: Boolean,
    private val fromIm: Boolean,
    private val viewModel: AluViewModel,
    private val id: String,
) : FlowCollector<Result<GoodsExchangeDetail>> {
    override suspend fun emit(result: Result<GoodsExchangeDetail>) {
        result.onSuccess { detail ->
            var updated = false
            while (!updated) {
                val current = state.value
                val next = current.updateExchangeDetail { detailState ->
                    detailState.copy(
                        status = AluUiStatus.Loaded,
                        detail = detail,
                    )
                }
                // compareAndSet compares by equality and fails if another coroutine wrote in
                // between, in which case the state is read again and the copy rebuilt.
                updated = state.compareAndSet(current, next)
            }
        }.onFailure { error ->
            viewModel.emitError("queryExchangeDetail", error)
            var updated = false
            while (!updated) {
                val current = state.value
                val next = current.updateExchangeDetail { detailState ->
                    detailState.copy(
                        status = AluUiStatus.Initializing,
                        selectedId = id,
                    )
                }
                updated = state.compareAndSet(current, next)
            }
        }
    }
}
