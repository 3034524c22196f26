/*
 * Holds one goods item's detail for an activity: its identifiers, activity time window and status,
 * price ranges kept as strings, SKU list, detail modules and picture URLs.
 */
package com.alnolio.app.msg.activity

/**
 * Only defaultSkuId, fav and the itemPicUrls list can change after construction. fav defaults to
 * false and integral to null, while deliveryTime may be null but must be passed.
 */
data class GPGoodsDetailBean(
    val itemId: String,
    val itemNumId: String,
    val activityPackageId: String,//套餐id
    val picUrl: String,
    val brandId: String,
    val chName: String,
    val itemName: String,
    val activityStartTime: String,
    val activityEndTime: String,
    val activityStatus: Int,
    val createTime: String,
    val updateTime: String,
    val payCustomerCount: Int,
    val groupInnerMinPrice: String,
    val groupInnerMaxPrice: String,
    val minPrice: String,
    var defaultSkuId: String,
    val itemStatus: String,
    val maxPrice: String,
    val skuList: List<GPGoodsDetailSku>,
    val itemDetailModuleList: List<GPGoodsItemDetailBean>,
    val isSellOut: String,
    val itemPicUrls: MutableList<String>,
    var fav: Boolean = false,
    val deliveryTime: String?,
    val limitBuyCount: Int,
    val integral: String? = null
)
