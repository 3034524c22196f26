/*
 * Maps a store list response to domain city and store data, with an empty default.
 */
@file:JvmName("CityPairStoreInfoKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.StoreListResponse

val emptyCityPairStore = CityPairStoreInfo(city = null, ipLocationCity = null, stores = emptyList())

/**
 * Missing city objects give null cities, and a null store list gives an empty list.
 */
fun StoreListResponse.toDomain(): CityPairStoreInfo =
    CityPairStoreInfo(
        city = storeInfoCityVO?.city,
        ipLocationCity = positioningCityVO?.city,
        stores = storeInfoSubVOList?.map { it.toDomain() } ?: emptyList()
    )
