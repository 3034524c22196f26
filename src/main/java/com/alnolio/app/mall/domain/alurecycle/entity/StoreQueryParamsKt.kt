@file:JvmName("StoreQueryParamsKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.StoreListRequest

// A fresh instance on every access, since entranceType is mutable
val emptyStoreQueryParams: StoreQueryParams
    get() = StoreQueryParams(type = "GCJ02")

/**
 * Copies each field one to one; entranceType is read at call time, so set it before converting.
 */
fun StoreQueryParams.toRequest() = StoreListRequest(
    longitude = longitude,
    latitude = latitude,
    type = type,
    city = city,
    pageSize = pageSize,
    currentPage = currentPage,
    entranceType = entranceType
)
