/*
 * Carries one SKU line of a purchase order as an immutable value: prices, counts, status texts,
 * payment times, refund flags and optional deduction data. Implementing Serializable lets it pass
 * through Java serialization whole.
 */
package com.alnolio.app.bean

import com.melrovan.data.model.PackageGoods
import java.io.Serializable

/**
 * Only the last five properties accept null, so only they need null checks; the deduction values
 * stay strings.
 */
data class OrderSkuBean(
    val boxBuy: Boolean,
    val boxPrice: Double,
    val jumpLinkParam: String,
    val purchaseSubOrderId: String,
    val packagePic:String,
    val payPrice: Double,
    val price: Double,
    val purchaseSubOrderNum: String,
    val sequences: Int,
    val skuCount: Int,
    val skuPic: String,
    val specification: String,
    val spuTitle: String,
    val packageTitle: String,
    val status: String,
    val statusDescription: String,
    val depositMoneyPayTime: String,
    val tailMoneyPayTime: String,
    val type: String,
    val orderNum: String,
    val isAgent: Boolean,
    val hasUnFinishRefund: Boolean,
    val realPrice: Double,
    val code: String,
    val isShowRefundBtn: String,
    val totalPrice: Double,
    val typeList: List<String>?,
    val childSkuList: List<PackageGoods>?,
    val deductionAmount: String?,
    val deductionIntegral: String?,
    val deductionRatio: String?

):Serializable {

}
