/*
 * Collects one page of recycle records into the shared UI state flow. It either replaces the list
 * on a refresh or appends to it, and records the page position and whether another page may exist.
 * Each instance is built for a single request, with its refresh flag and page fixed at
 * construction.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleRecord
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleRecords

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * page.second is the requested page size. The pair is stored unchanged as pageLocation.
 */
internal class RecycleRecordsCollector(
    private val state: MutableStateFlow<AluUiState>,
    private val isRefreshing: Boolean,
    private val page: Pair<Int, Int>,
    private val viewModel: AluViewModel
) : FlowCollector<Result<List<AlumRecycleRecord>>> {
    override suspend fun emit(value: Result<List<AlumRecycleRecord>>) {
        value.onSuccess { records ->
            state.update { currentRacyleAndExchange ->
                currentRacyleAndExchange.updateRecycleRecords {
                    // With page.second = 20, a reply of 20 records sets hasMoreData true and 13
                    // sets it false. A last page that is exactly full still reads true until the
                    // next request returns empty. Appending does not remove duplicates.
                    it.copy(
                        status = AluUiStatus.Loaded,
                        recordList = if (isRefreshing) records else it.recordList + records,
                        pageLocation = page,
                        hasMoreData = records.size == page.second
                    )
                }
            }
        }
        value.onFailure { error ->
            viewModel.emitError("queryRecycleRecord", error)
            state.update { currentRacyleAndExchange ->
                currentRacyleAndExchange.updateRecycleRecords {
                    // On failure the existing list, page and hasMoreData are kept, so a later
                    // request can retry from the same place.
                    it.copy(status = AluUiStatus.Loaded)
                }
            }
        }
    }
}
