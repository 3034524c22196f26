/*
 * Bundles CartPostageCalItemReq entries with address, order type and randomNum; the two flag
 * strings default to "Y" and "N".
 */
package com.alnolio.app.bean.req

data class CartPostageCalReq(
    val addressId: String,
    val orderType: String,
    val randomNum: String,
    val skuBaseInfoList: List<CartPostageCalItemReq> = emptyList(),
    val isPostageCoupon: String = "Y",
    val loadFreightStrategy: String = "N"
)
