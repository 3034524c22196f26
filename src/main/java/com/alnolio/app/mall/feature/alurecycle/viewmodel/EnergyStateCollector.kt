/*
 * Feeds energy query results into the shared UI state. A success replaces the global energy value,
 * while a failure is reported through model.emitError tagged "queryEnergy" and leaves the state
 * unchanged.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateGlobalEnergy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class EnergyStateCollector(
    private val state: MutableStateFlow<AluUiState>,
    private val model: AluViewModel,
) : FlowCollector<Result<EnergyValue>> {
    override suspend fun emit(value: Result<EnergyValue>) {
        value.onSuccess { energy ->
            state.update { current -> current.updateGlobalEnergy(energy) }
        }
        // A Result is either success or failure, so only one branch acts.
        value.exceptionOrNull()?.let { model.emitError("queryEnergy", it) }
    }
}
