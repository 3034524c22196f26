/*
 * Presents an AluUiState flow as a flow of recycleRecords values. Each collect call starts its own
 * collection of the source via RecycleRecordsCollector, so source errors reach the caller.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.RecycleRecordsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecycleRecordsMapFlow(private val source: Flow<AluUiState>) :
    Flow<RecycleRecordsState> {
    override suspend fun collect(collector: FlowCollector<RecycleRecordsState>) {
        source.collect(RecycleRecordsCollector(collector))
    }
}
