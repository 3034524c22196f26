/*
 * Forwards each AluUiState to a downstream MobileLocationState collector as its mobileLocation
 * part, one emission per value and repeats included.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState
import kotlinx.coroutines.flow.FlowCollector

internal class MobileLocationCollector(private val collector: FlowCollector<MobileLocationState>) :
    FlowCollector<AluUiState> {
    override suspend fun emit(value: AluUiState) {
        collector.emit(value.mobileLocation)
    }
}
