package com.alnolio.app.model.remote

import java.io.Serializable

/**
 * 单个供应商
 */
data class Supplier(
    val couponList: List<Coupon>,
    val id: String,
    val skuList: List<ItemX>,
    val packageList: MutableList<Package>,
    var postagePrice: String,
    var couponPostagePrice: String,
    var totalPostagePrice: String,
    val reductionList: List<CartReduction>,
    val showName: String,
    val supplierChecked: Boolean,
    val supplierTotalCount: Int,
    val supplierTotalPrice: String,
    val supplierTotalReductionPrice: Double,
    val supplierTotalType: Int,
    val isExternalSupplier: String,
    val groupInnerList: List<GroupInnerListItem>,
    val integralList: List<GroupInnerListItem> = emptyList(),
    val memberDayList: List<GroupInnerListItem> = emptyList(),
    val gameList: List<GroupInnerListItem> = emptyList(),
    val associateActivityList: List<GroupInnerListItem>? = emptyList()
) : Serializable
