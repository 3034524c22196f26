/*
 * One entry of the list that exchangeItemList returns.
 */
package com.alnolio.app.mall.feature.integralexchange.data

/**
 * Only activityPackageId, name, picUrl and type are non-nullable; integral and isOver are strings
 * rather than numbers or booleans.
 */
data class IntegralExchangeListBean(
    /**
     * 活动编号
     */
    val activityId: String?,
    /**
     * 活动礼包编号
     */
    val activityPackageId: String,
    /**
     * 商品名称
     */
    val name: String,
    /**
     * 商品图片
     */
    val picUrl: String,
    /**
     * 消耗积分
     */
    val integral: String?,
    /**
     * 是否结束
     */
    val isOver: String?,
    /**
     * 兑换类型
     */
    val type: String,
    /**
     * 总价
     */
    val totalPrice: Double?,
    /**
     * 商店名称
     */
    val storeName: String?,
)
