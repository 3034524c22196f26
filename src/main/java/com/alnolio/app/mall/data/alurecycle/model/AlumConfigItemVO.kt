package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 铝管回收兑换 - 确认核销 - 回收物品
 */
data class AlumConfigItemVO(
    @SerializedName("id")
    val id: String,
    @SerializedName("itemName")
    val itemName: String?,
    @SerializedName("specification")
    val specification: String?,
    @SerializedName("energy")
    val energy: String?,
    @SerializedName("picUrl")
    val picUrl: String?,
    @SerializedName("count")
    val count: Int? = 0,
    @SerializedName("maxCount")
    val maxCount: Int? = 0,
    @SerializedName("isExchange")
    val isExchange: String? = null,
)
