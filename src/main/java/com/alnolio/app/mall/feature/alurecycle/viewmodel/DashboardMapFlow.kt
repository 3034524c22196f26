/*
 * Exposes the dashboard part of an AluUiState flow as its own flow. Each collect call collects the
 * source anew through DashboardCollector, so repeated values still pass.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.DashboardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardMapFlow(private val source: Flow<AluUiState>) : Flow<DashboardState> {
    override suspend fun collect(collector: FlowCollector<DashboardState>) {
        source.collect(DashboardCollector(collector))
    }
}
