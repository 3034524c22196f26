package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 能量明细响应数据
 */
data class EnergyDetailResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("changeTime")
    val changeTime: String,
    @SerializedName("energy")
    val energy: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("isDeleted")
    val isDeleted: Boolean? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("updateTime")
    val updateTime: String? = null
)
