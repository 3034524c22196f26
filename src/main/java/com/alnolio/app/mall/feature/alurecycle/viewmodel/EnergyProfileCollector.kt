/*
 * Forwards each AluUiState to a downstream EnergyProfileState collector as its energyProfile part,
 * one emission per value and repeats included.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyProfileState
import kotlinx.coroutines.flow.FlowCollector

internal class EnergyProfileCollector(private val collector: FlowCollector<EnergyProfileState>) :
    FlowCollector<AluUiState> {
    override suspend fun emit(value: AluUiState) {
        collector.emit(value.energyProfile)
    }
}
