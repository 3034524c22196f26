package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 门店位置信息
 */
data class StoreLocation(
    /**
     * 经度
     */
    val longitude: String,

    /**
     * 纬度
     */
    val latitude: String,

    /**
     * 位置类型
     */
    val type: String
)
