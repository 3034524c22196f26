/*
 * Holds one goods line of a group, with its identifiers, images, specification, count and prices,
 * plus optional member-day, prize-game and linked-activity fields.
 */
package com.alnolio.app.model.remote

import com.melrovan.data.model.PackageGoods
import java.io.Serializable

/**
 * Prices and counts are strings and storage is an Int. Parameters with defaults may be omitted,
 * but childSkuList and the associated-activity fields must always be passed, even as null.
 * Serializing it also serializes childSkuList.
 */
data class GroupInnerListItem(
    val groupId: String,
    val activityPackageId: String,
    val skuId: String,
    val itemId: String,
    val numId: String,
    val title: String,
    val itemPicUrl: String,
    val skuPicUrl: String,
    val specification: String,
    val barCode: String,
    val skuCount: String,
    val price: String,
    val storage: Int,
    val skuTotalPrice: String,
    val payPrice: String?,
    val memberDayId: String? = null,
    val memberDayType: String? = null, // 会员日类型
    val integral: Int? = 0,
    val typeList: List<String>? = null,
    val gamePrizeRecordId: String? = null, // 奖品记录ID
    val gameType: String? = null, // 游戏类型
    val type: String? = null,
    val bindType: String? = null,
    val childSkuList: List<PackageGoods>?,
    val associatedActivityRecordId: String?,
    val associatedActivityId: String?,
    val associatedActivityType: String?,
    val activitySkuId: String?
) : Serializable
