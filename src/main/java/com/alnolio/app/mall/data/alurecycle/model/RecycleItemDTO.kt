package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 单个铝管条目
 */
data class RecycleItemDTO(
    @SerializedName("id")            val id:            String,
    @SerializedName("count")         val count:         Int,
    @SerializedName("itemName")      val itemName:      String? = null,
    @SerializedName("specification") val specification: String? = null,
    @SerializedName("energy")        val energy:        String? = null,
    @SerializedName("isExchange")    val isExchange:    String? = null,
)
