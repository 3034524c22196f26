package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 铝管回收兑换 - 确认核销 - 返回对象
 */
data class AluRecycleOrExchangeVerificationResponse(
    @SerializedName("alumTubeRecordId")
    val alumTubeRecordId: String,
    @SerializedName("storeInfoSubVO")
    val storeInfoSubVO: StoreInfoSubVO,
    @SerializedName("type")
    val type: String,
    @SerializedName("totalEnergy")
    val totalEnergy: Int?,
    @SerializedName("alumTubeConfigSubWebVOList")
    val alumConfigItemVOList: List<AlumConfigItemVO>?,
    @SerializedName("alumTubeItemSubWebVOList")
    val alumTubeItemSubWebVOList: List<ExchangeGoodsVO>?,
)
