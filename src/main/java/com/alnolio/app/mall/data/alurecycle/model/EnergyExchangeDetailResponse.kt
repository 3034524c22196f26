package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 能量兑换详情响应实体
 */
data class EnergyExchangeDetailResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("noStockVOList")
    val noStockVOList: List<ExchangeGoodsVO>?,
    @SerializedName("appointmentStatus")
    val appointmentStatus: String? = null,
    @SerializedName("verificationTime")
    val verificationTime: String? = null,
    @SerializedName("alumTubeItemSubWebVOList")
    val alumTubeItemSubWebVOList: List<ExchangeGoodsVO>? = null,
    @SerializedName("randomCode")
    val randomCode: String? = null,
    @SerializedName("storeInfoSubVO")
    val storeInfoSubVO: StoreInfoSubVO? = null,
    @SerializedName("totalEnergy")
    val totalEnergy: Int? = null,
    @SerializedName("submitTime")
    val submitTime: String? = null,
    @SerializedName("autoCancelTime")
    val autoCancelTime: String? = null,
    @SerializedName("cancelTime")
    val cancelTime: String? = null
)
