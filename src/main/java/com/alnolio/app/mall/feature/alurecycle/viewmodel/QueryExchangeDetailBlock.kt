/*
 * Marks the exchange detail as Refreshing or Loading with the requested id selected. It then
 * queries the detail and hands each result to ExchangeDetailCollector, which settles the status.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeDetail
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateExchangeDetail
import kotlinx.coroutines.flow.MutableStateFlow

internal class QueryExchangeDetailBlock(
    private val state: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel,
    private val id: String,
    private val isRefreshing: Boolean,
    private val fromIm: Boolean,
) {
    suspend operator fun invoke() {
        // The state is written before the query starts, so observers see the selected id and busy
        // status at once. The loop retries if a concurrent write wins.
        var updated = false
        while (!updated) {
            val current = state.value
            val next = current.updateExchangeDetail { detailState ->
                detailState.copy(
                    status = if (isRefreshing) AluUiStatus.Refreshing else AluUiStatus.Loading,
                    selectedId = id,
                )
            }
            updated = state.compareAndSet(current, next)
        }
        viewModel.goodsUseCases.getBookExchangeDetail(id).collect(ExchangeDetailCollector<GoodsExchangeDetail>(state, isRefreshing, fromIm, viewModel, id))
    }
}
