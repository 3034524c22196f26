/*
 * Forwards the energyRecords part of each received AluUiState to the wrapped EnergyRecordsState
 * collector, so one state flow can feed a narrower consumer.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyRecordsState
import kotlinx.coroutines.flow.FlowCollector

internal class EnergyRecordsCollector(private val collector: FlowCollector<EnergyRecordsState>) :
    FlowCollector<AluUiState> {
    override suspend fun emit(value: AluUiState) {
        collector.emit(value.energyRecords)
    }
}
