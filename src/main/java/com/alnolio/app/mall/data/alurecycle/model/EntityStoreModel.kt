package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 实体门店数据模型
 *
 * 封装实体门店的基础信息（名称、地址、距离）。
 */
data class EntityStoreModel(
    // 门店名称
    @SerializedName("store_name")
    val storeName: String,

    // 门店详细地址
    @SerializedName("address")
    val address: String,

    // 与用户的距离
    @SerializedName("distance_from_user")
    val distanceFromUser: String
)
