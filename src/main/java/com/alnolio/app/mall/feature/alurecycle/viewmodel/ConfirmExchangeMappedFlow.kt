/*
 * Wraps an upstream flow of exchange results so that each value goes through
 * ConfirmExchangeMapCollector, which updates the shared exchange state, before the caller's
 * collector receives it.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeResult
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyExchangeState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConfirmExchangeMappedFlow(
    private val upstream: Flow<Result<GoodsExchangeResult>>,
    private val exchangeState: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel,
    private val exchangeConfig: EnergyExchangeState
) : Flow<Result<GoodsExchangeResult>> {

    /**
     * Nothing runs until collect is called. Each call builds a new collector and collects upstream
     * again, so a cold upstream repeats its work for every collector.
     */
    override suspend fun collect(collector: FlowCollector<Result<GoodsExchangeResult>>) {
        upstream.collect(
            ConfirmExchangeMapCollector<Result<GoodsExchangeResult>>(collector, exchangeState, viewModel, exchangeConfig)
        )
    }

}
