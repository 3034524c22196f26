/*
 * Request data holding an order type plus nullable item and package payloads.
 */
package com.alnolio.app.bean.req

data class CartBuyReq(
    val orderType:String,
    val itemReq: ItemReq?,
    val packageReq: PackageReq?
)
