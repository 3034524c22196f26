/*
 * Store-list search by city, coordinates and type, paged from page 1 at ten per page; only
 * entranceType is mutable.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class StoreQueryParams(
    val city: String = "",
    val longitude: String = "",
    val latitude: String = "",
    val type: String = "",
    val currentPage: Int = 1,
    val pageSize: Int = PAGE_SIZE_STORE,
    var entranceType: String = ""
) {
    companion object {
        const val PAGE_SIZE_STORE = 10
    }
}
