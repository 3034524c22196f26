/*
 * Holds one order entry for a list, with its goods, prices, status and supplier, plus optional
 * store details.
 */
package com.alnolio.app.bean

import com.alnolio.app.mall.data.alurecycle.model.StoreInfoSubVO

/**
 * Prices and fees are kept as strings; integral, type and storeInfoSubVO may be null, while all
 * other fields are required.
 */
data class OrderListBean(
    val count: Int,
    val goodsList: List<Goods>,
    val id: String,
    val orderCreateTime: String,
    val purchaseBatchOrderNum: String,
    val status: String,
    val statusDescription: String,
    val suppliersName: String,
    val totalPrice: String,
    val userId: String,
    val transactionFees: String,
    val activityType: String,
    val integral: Int?,
    val type: String?,
    val storeInfoSubVO: StoreInfoSubVO?
)
