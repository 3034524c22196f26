/*
 * Starts a recycle confirmation. It marks the recycle config as Submitting, then sends the store
 * id and config list to the confirm use case and hands each emitted result to
 * RecycleConfirmCollector.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleConfig

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun recycleConfirmAction(
    stateForConfirm: MutableStateFlow<AluUiState>,
    viewModel: AluViewModel,
) {
    // The compare-and-set loop rereads and retries until Submitting is written, so a concurrent
    // state change is not overwritten.
    while (true) {
        val current = stateForConfirm.value
        val updated = current.updateRecycleConfig {
            it.copy(status = AluUiStatus.Submitting)
        }
        if (stateForConfirm.compareAndSet(current, updated)) break
    }
    val config = stateForConfirm.value.recycleConfig
    viewModel.aluRecycleUseCases.confirmRecycle(config.storeInfo.id, config.configList)
        .collect(RecycleConfirmCollector(stateForConfirm, viewModel))
}
