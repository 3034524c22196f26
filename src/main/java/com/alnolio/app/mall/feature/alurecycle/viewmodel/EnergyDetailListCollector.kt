/*
 * Applies each paged energy-detail query result to the energy profile in the shared UI state flow.
 * A refresh replaces the loaded list and a later page is appended to it. Both outcomes mark the
 * profile Loaded and store the params used, so the next page request can build on them.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.EnergyChangeListQueryParams
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateEnergyProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class EnergyDetailListCollector(
    private val energyState: MutableStateFlow<AluUiState>,
    private val isRefresh: Boolean,
    private val params: EnergyChangeListQueryParams,
) : FlowCollector<Result<List<Any?>>> {
    override suspend fun emit(value: Result<List<Any?>>) {
        // hasMore assumes a full page means more may follow: with pageSize 20, a 20-item page
        // keeps it true and a 7-item page ends paging. An exactly full last page leaves it true
        // until an empty page arrives.
        value.onSuccess { list ->
            energyState.update { state ->
                state.updateEnergyProfile { profile ->
                    profile.copy(
                        status = AluUiStatus.Loaded,
                        energyDetailList = if (isRefresh) list else profile.energyDetailList + list,
                        params = params,
                        hasMore = list.size == params.pageSize,
                    )
                }
            }
        }
        // On failure the loaded list is kept and paging stops; the error itself is not stored in
        // state.
        value.onFailure {
            energyState.update { state ->
                state.updateEnergyProfile { profile ->
                    profile.copy(
                        status = AluUiStatus.Loaded,
                        params = params,
                        hasMore = false,
                    )
                }
            }
        }
    }
}
