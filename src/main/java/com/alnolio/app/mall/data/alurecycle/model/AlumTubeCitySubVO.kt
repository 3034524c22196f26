/*
 * Gson-mapped group of city entries that share one first letter, listed by CityListResponse.
 */
package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

data class AlumTubeCitySubVO(
    @SerializedName("firstLetter")
    val firstLetter: String,
    @SerializedName("storeInfoCityVOList")
    val storeInfoCityVOList: List<StoreInfoCityVO>
)
