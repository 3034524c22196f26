/*
 * Immutable record of one goods item in a group activity, holding item, brand, activity timing,
 * status and price values.
 */
package com.netease.nim.uikit.custom.bean

/**
 * Every field is a String, even times, counts and prices; only groupInnerMinPrice, defaultSkuId
 * and integral accept null, and integral defaults to null.
 */
data class GroupGoodsBean (
    val itemId: String,
    val itemNumId: String,
    val activityPackageId: String,
    val picUrl: String,
    val brandId: String,
    val chName: String,
    val itemName: String,
    val activityStartTime: String,
    val activityEndTime: String,
    val activityStatus: String,
    val createTime: String,
    val updateTime: String,
    val payCustomerCount: String,
    val groupInnerMinPrice: String?,
    val groupInnerMaxPrice: String,
    val minPrice: String,
    val defaultSkuId: String? ,
    val activityType: String,
    val isOpen: String,
    val integral: String? = null,
)
