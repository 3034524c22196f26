package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 能量值响应数据
 */
data class EnergyValueResponse(
    @SerializedName("energy")
    val energy: String,
    @SerializedName("energyExchangeRate")
    val energyExchangeRate: String
)
