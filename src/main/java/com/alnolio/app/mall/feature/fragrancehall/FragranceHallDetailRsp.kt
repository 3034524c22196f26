/*
 * One fragrance hall entry from the detail response, with its collect state and optional commodity
 * list and sku ids.
 */
package com.alnolio.app.mall.feature.fragrancehall

import com.melrovan.commonlib.bean.mall.CommodityBean

data class FragranceHallDetailRsp(
    val id: String,
    val name: String,
    val fragranceName: String,
    val fragranceDesc: String,
    val imageUrl: String,
    var collectStatus: Boolean,
    val collectNum: String?,
    val itemList: List<CommodityBean>?,
    val skuIds: String?,
)
