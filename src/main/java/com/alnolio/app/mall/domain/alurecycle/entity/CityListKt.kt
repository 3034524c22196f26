/*
 * Converts the city-list response into domain entities and supplies empty defaults; when the
 * current city or its name is missing, it falls back to one shared empty CityInfo.
 */
@file:JvmName("CityListKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.CityListResponse

private val EmptyCurrentCity = CityInfo()

val emptyCurrentCity: CityInfo get() = EmptyCurrentCity

// A fresh empty list on every call
fun getEmptyCityList() = CityList(
    currentCity = CityInfo("", false),
    cityGroups = emptyList()
)

/**
 * Groups and cities keep the response order; nothing here is sorted or deduplicated.
 */
fun CityListResponse.entity(): CityList = CityList(
    currentCity = storeInfoCityVO?.city?.let {
        CityInfo(it, storeInfoCityVO.isSelect)
    } ?: emptyCurrentCity,
    cityGroups = alumTubeCitySubVOList.map { g ->
        CityGroup(
            g.firstLetter,
            g.storeInfoCityVOList.map { c ->
                CityInfo(c.city, c.isSelect)
            }
        )
    }
)
