package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

// 兑换商品项数据模型
data class ExchangeItemDTO(
    @SerializedName("count") val count: Int,
    @SerializedName("id") val id: String,

    @SerializedName("itemId")
    val itemId: String? = null,
    @SerializedName("itemNum")
    val itemNum: String? = null,
)
