/*
 * Starts an energy detail list query and streams its results into the shared state through
 * EnergyDetailListCollector. It uses default parameters for a refresh and the next page otherwise.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.EnergyChangeListQueryParams
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import kotlinx.coroutines.flow.MutableStateFlow

internal class QueryEnergyDetailListBlock(
    private val isRefresh: Boolean,
    private val energyState: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel,
) {
    suspend operator fun invoke() {
        // A refresh uses the default query; otherwise the next page after the current one is requested.
        val params = if (isRefresh) {
            EnergyChangeListQueryParams()
        } else {
            // If the stored query is on page 3, this requests page 4, and the same params go to
            // the collector.
            EnergyChangeListQueryParams(
                currentPage = energyState.value.energyProfile.queryParams.currentPage + 1,
            )
        }

        viewModel.energyUseCases.getEnergyDetailList(params).collect(EnergyDetailListCollector(energyState, isRefresh, params))
    }
}
