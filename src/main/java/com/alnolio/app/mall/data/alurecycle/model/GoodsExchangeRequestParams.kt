/*
 * Gson request body for a goods exchange, holding the store id and the items to exchange.
 */
package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * The item list is serialized under the JSON key alumTubeItemSubWebVOList, not its property name.
 */
data class GoodsExchangeRequestParams(
    @SerializedName("storeInfoId") val storeInfoId: String,
    @SerializedName("alumTubeItemSubWebVOList") val ExchangeItemListDTO: List<ExchangeItemDTO>,
)
