package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 能量兑换请求参数
 */
data class EnergyExchangeRequest(
    @SerializedName("energy")
    val energy: String
)
