/*
 * Adapts a downstream DashboardState collector to accept AluUiState, forwarding only each value's
 * dashboard part.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.DashboardState
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardCollector(private val collector: FlowCollector<DashboardState>) :
    FlowCollector<AluUiState> {
    override suspend fun emit(value: AluUiState) {
        // Emission suspends until the downstream collector returns.
        collector.emit(value.dashboard)
    }
}
