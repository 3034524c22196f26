/*
 * Gson-mapped city list: one optional single city entry plus cities grouped by first letter.
 */
package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

data class CityListResponse(
    @SerializedName("storeInfoCityVO")
    val storeInfoCityVO: StoreInfoCityVO?,
    @SerializedName("alumTubeCitySubVOList")
    val alumTubeCitySubVOList: List<AlumTubeCitySubVO>
)
