/*
 * Immutable summary of a purchase, holding counts, price totals kept as strings, and lists of
 * addresses and suppliers.
 */
package com.alnolio.app.msg.activity

/**
 * Only randomNum may be null, and cartCount is the only count typed as Int.
 */
data class BuyResponseBean(
    val cartCount: Int,
    val reserveCartCount: String,//预留加购数量
    val totalType: String,//合计类型
    val totalCount: String,//合计数量
    val postagePrice: String,//总邮费
    val payPrice: String,//商品总价
    val totalPrice:String,//总付款金额
    val totalReductionPrice:String,//总优惠金额
    val allChecked: Boolean,
    val randomNum: String?,//随机数
    val addressList: List<BuyResponseAddressItemBean>,
    val supplierList: List<BuyResponseSupplierItemBean>,//商品列表
)
