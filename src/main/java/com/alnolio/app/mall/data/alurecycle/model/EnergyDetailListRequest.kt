package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 获取能量明细列表请求参数
 */
data class EnergyDetailListRequest(
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("needPage")
    val needPage: Boolean = true
)
