/*
 * Holds the offline store list screen state and builds the next paged store query from it. A
 * refresh restarts at page 1 with the current location, and other calls only step the page
 * forward. hasMoreStoreInCity then uses that page to judge whether a further page may exist.
 */
package com.alnolio.app.mall.feature.offlinestore.state

import com.alnolio.app.mall.domain.alurecycle.entity.CityPairStoreInfo
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.domain.alurecycle.entity.StoreQueryParams
import com.alnolio.app.mall.domain.alurecycle.entity.emptyCityPairStore
import com.alnolio.app.mall.domain.alurecycle.entity.emptyStoreQueryParams
import com.alnolio.app.mall.feature.alurecycle.utils.LocationInfo

data class StoreListState(
    val status: OfflineStoreUiStatus = OfflineStoreUiStatus.Initializing,
    val pairCityAndStores: CityPairStoreInfo = emptyCityPairStore,
    val selectedStore: StoreInfo? = null,
    val selectedCity: String = "",
    val dashboardQuery: StoreQueryParams = emptyStoreQueryParams
) {
    /**
     * On refresh, a city already selected wins over the located one and the coordinates are
     * replaced. Otherwise the city and coordinates are kept and only the page advances, so page 2
     * becomes 3.
     */
    fun obtainNewQuery(isRefreshing: Boolean = false, locationResult: LocationInfo) =
        if (isRefreshing) {
            dashboardQuery.copy(
                city = selectedCity.ifEmpty { locationResult.city },
                latitude = locationResult.latGcj,
                longitude = locationResult.lonGcj,
                currentPage = 1
            )
        } else {
            dashboardQuery.copy(currentPage = dashboardQuery.currentPage + 1)
        }

    /**
     * Computed once at construction, which matches the immutable copy-based updates.
     */
    val isLoadingMore = status == OfflineStoreUiStatus.LoadingMore

    /**
     * True only when the loaded count fills every requested page exactly. For example, 20 stores
     * on page 2 of size 10 means more may follow, while 17 means the last page came back short.
     */
    val hasMoreStoreInCity
        get() = pairCityAndStores.stores.size == dashboardQuery.currentPage * dashboardQuery.pageSize
}
