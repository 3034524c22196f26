/*
 * Forwards each AluUiState to a downstream RecycleRecordsState collector as its recycleRecords
 * part, one emission per value and repeats included.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.RecycleRecordsState
import kotlinx.coroutines.flow.FlowCollector

internal class RecycleRecordsCollector(private val collector: FlowCollector<RecycleRecordsState>) :
    FlowCollector<AluUiState> {
    override suspend fun emit(value: AluUiState) {
        collector.emit(value.recycleRecords)
    }
}
