/*
 * Holds one convenience-store item's detail and derives its purchase state and package categories.
 * isConditionBuy and exceptStr both read the mutable buttonStatus, so changing it changes both.
 * categories picks either the package's own groups or one category built from itemList.
 */
package com.alnolio.app.mall.feature.conveniencestore

import com.melrovan.commonlib.bean.mall.CommodityBean
import com.melrovan.data.model.GoodsPackageInfo
import com.melrovan.data.model.PackageCategory
import com.melrovan.utils.LogUtils

data class ConvenienceGoodsDetail(
    val convenienceStoreItemId: String,
    var buttonStatus: String,
    val type: String,
    val typeStr: String,
    val startTimestampMs: Long,
    val endTimestampMs: Long,
    val picUrlList: List<String>?,
    val desc: String?,
    val title: String,
    val stock: Int,
    val bindType: String,
    val itemList: List<CommodityBean>,
    val discountAfterPrice: String,
    val integral: String,
    val activityStock: String,
    val itemNumId: String,
    val packageSkuDetailVO: GoodsPackageInfo
) {
    /**
     * Only "ONGOING" allows buying; any other or unknown status blocks it.
     */
    val isConditionBuy: Boolean
        get() = buttonStatus == "ONGOING"

    fun exceptStr(): String {
        // "ONGOING" and any unknown status yield an empty string.
        return when (buttonStatus) {
            "SOLD_OUT" -> "已售罄"
            "ENDED" -> "已结束"
            "LIMIT" -> "已达购买次数上限"
            "NOT_START" -> "未开始"
            else -> ""
        }
    }

    fun categories(): List<PackageCategory> {
        LogUtils.e("ConvenienceData...", "bindType == $bindType")
        return if (bindType == "PACKAGE") {
            packageSkuDetailVO.groupSkuVOList
        } else {
            // Non-package items are converted and wrapped in one category, so three items give one
            // PackageCategory holding three entries.
            val list = itemList.map { it.toPackageGoods() }
            listOf(PackageCategory(1, list))
        }
    }
}
