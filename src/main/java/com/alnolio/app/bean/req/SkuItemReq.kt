/*
 * Describes one SKU line of a purchase request: count, unit price, and optional package,
 * member-day, game and associated-activity references, all as strings.
 */
package com.alnolio.app.bean.req

import com.google.gson.annotations.SerializedName
import com.melrovan.commonlib.router.app.routes.PageItemSeq

/**
 * Gson writes price under the key unitPrice; optional ids default to empty strings, deduction
 * totals default to "0", and childSkuList defaults to an empty list.
 */
data class SkuItemReq(
    var skuId: String,
    val skuCount: String, //购买数量
    @SerializedName("unitPrice") val price: String,  //购买的购买单价
    val activityPackageId: String = "",  //套餐ID
    var memberDayId: String = "",  //会员日ID
    var memberDayType: String = "",  //会员日活动类型
    var bindType: String = "",
    val gamePrizeRecordId: String = "",  //游戏抵扣记录id
    val gameType: String = "", //游戏id
    var activitySkuId: String = "",  //活动商品ID
    var childSkuList: List<PageItemSeq> = emptyList(),  //套餐子订单集合
    var deductionAmountTotal: String? = "0",  //金额抵扣
    var deductionIntegralTotal: String? = "0", //积分抵扣
    val associatedActivityRecordId: String = "",  //关联活动记录id
    val associatedActivityId: String = "",  //关联活动id
    val associatedActivityType: String = "" //关联活动类型
)
