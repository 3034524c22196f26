/*
 * Presents an AluUiState flow as a flow of mobileLocation values. Each collect call starts its own
 * collection of the source via MobileLocationCollector, so source errors reach the caller.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MobileLocationMapFlow(private val source: Flow<AluUiState>) :
    Flow<MobileLocationState> {
    override suspend fun collect(collector: FlowCollector<MobileLocationState>) {
        source.collect(MobileLocationCollector(collector))
    }
}
