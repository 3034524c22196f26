/*
 * Request data holding an order type plus nullable cart-detail and package payloads.
 */
package com.alnolio.app.bean.req

data class CartAddReq(
    val orderType:String,
    val cartDetailReq:CartDetailReq?,
    val packageReq:PackageReq?
)
