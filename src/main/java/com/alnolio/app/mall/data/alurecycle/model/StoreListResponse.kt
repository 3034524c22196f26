/*
 * Gson maps this response by the serialized names: two nullable StoreInfoCityVO values and a
 * nullable mutable list of StoreInfoSubVO entries.
 */
package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

data class StoreListResponse(
    @SerializedName("storeInfoCityVO")  val  storeInfoCityVO: StoreInfoCityVO?,
    @SerializedName("positioningCityVO")  val  positioningCityVO: StoreInfoCityVO?,
    @SerializedName("storeInfoSubVOList")  val storeInfoSubVOList: MutableList<StoreInfoSubVO>?,
)
