package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 门店信息
 */
data class StoreInfo(
    /**
     * 门店ID
     */
    val id: String = "",

    /**
     * 门店名称
     */
    val storeName: String = "",

    /**
     * 城市
     */
    val city: String = "",

    /**
     * 经纬度列表
     */
    val locations: List<StoreLocation> = emptyList(),

    /**
     * 位置信息
     */
    val location: String? = null,

    /**
     * 距离用户的距离
     */
    val distanceFromUser: String? = null,

    /**
     * 图片URL
     */
    val picUrls: String = "",

    /**
     * 营业时间
     */
    val businessHours: String = ""
)
