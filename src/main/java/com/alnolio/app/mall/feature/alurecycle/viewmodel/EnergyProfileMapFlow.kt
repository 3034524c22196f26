/*
 * Presents an AluUiState flow as a flow of energyProfile values. Each collect call starts its own
 * collection of the source via EnergyProfileCollector, so source errors reach the caller.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyProfileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnergyProfileMapFlow(private val source: Flow<AluUiState>) :
    Flow<EnergyProfileState> {
    override suspend fun collect(collector: FlowCollector<EnergyProfileState>) {
        source.collect(EnergyProfileCollector(collector))
    }
}
