/*
 * Collects a paged query for stores in a city into the shared UI state flow. It sets the top-level
 * city name and fills the dashboard part. Page 1 replaces the stores and clears the selection, and
 * later pages append and keep it. Failure marks the dashboard Loaded and reports the error
 * afterwards.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.CityPairStoreInfo
import com.alnolio.app.mall.domain.alurecycle.entity.StoreQueryParams
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateDashboard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class StoresInCityCollector(
    private val storeState: MutableStateFlow<AluUiState>,
    private val queryParams: StoreQueryParams,
    private val viewModel: AluViewModel
) : FlowCollector<Result<CityPairStoreInfo>> {
    override suspend fun emit(value: Result<CityPairStoreInfo>) {
        value.onSuccess { data ->
            storeState.update { currentState ->
                // Prefer the cached city, otherwise fall back to the IP-located city
                currentState.copy(
                    cityName = currentState.cachedCityByNet.takeIf{
                        // A cached value of null or "" counts as missing. For example, cached ""
                        // with ipLocationCity null yields an empty cityName.
                        it.isNullOrEmpty().not()
                    }?: data.ipLocationCity.orEmpty()
                ).updateDashboard {
                    // Two city names are set: the top-level one from cache or IP location, and the
                    // dashboard one from data.city.
                    it.copy(
                        status = AluUiStatus.Loaded,
                        pairCityAndStores = if (queryParams.currentPage == 1) data else data.copy(
                            stores = it.pairCityAndStores.stores + data.stores
                        ),
                        selectedStore = if (queryParams.currentPage != 1) it.selectedStore else null,
                        cityName = data.city.orEmpty(),
                        queryParams = queryParams,
                    )
                }
            }
        }
        value.onFailure { error ->
            storeState.update {
                it.updateDashboard {
                    // This it is the dashboard part, shadowing the outer state.
                    it.copy(status = AluUiStatus.Loaded)
                }
            }
            // Unlike the other collectors, the error is emitted after the state update.
            viewModel.emitError("queryStoresInCity", error)
        }
    }
}
