/*
 * Immutable dashboard screen state that also builds store queries; the stored query must describe
 * the pages already loaded, since both the more-stores check and the next-page query read its page
 * number.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.CityPairStoreInfo
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.domain.alurecycle.entity.StoreQueryParams
import com.alnolio.app.mall.domain.alurecycle.entity.emptyCityPairStore
import com.alnolio.app.mall.domain.alurecycle.entity.emptyStoreQueryParams
import com.alnolio.app.mall.feature.alurecycle.utils.LocationInfo

data class DashboardState(
    val status: AluUiStatus = AluUiStatus.Initializing,
    val pairCityAndStores: CityPairStoreInfo = emptyCityPairStore,
    val selectedStore: StoreInfo? = null,
    val selectedCity: String = "",
    val dashboardQuery: StoreQueryParams = emptyStoreQueryParams
) {
    val isLoadingMore get() = status == AluUiStatus.LoadingMore
    /**
     * True only when the last page came back full, e.g. page 2 of size 10 with 20 stores; 17
     * stores means no more.
     */
    val hasMoreStoreInCity
        get() = pairCityAndStores.stores.size ==
                dashboardQuery.currentPage * dashboardQuery.pageSize

    /**
     * Refreshing restarts at page 1 with the current city and GCJ coordinates; otherwise only the
     * page advances.
     */
    fun obtainNewQuery(
        isRefreshing: Boolean = false,
        locationResult: LocationInfo
    ): StoreQueryParams {
        // The selected city wins unless it is empty, then the located city is used.
        val city = selectedCity.ifEmpty { locationResult.city } ?: locationResult.city
        return if (isRefreshing) dashboardQuery.copy(
            city = city,
            longitude = locationResult.lonGcj,
            latitude = locationResult.latGcj,
            currentPage = 1
        ) else dashboardQuery.copy(currentPage = dashboardQuery.currentPage + 1)
    }
}
