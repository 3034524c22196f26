/*
 * Request naming a cart entry by id, with its SKU and a count.
 */
package com.alnolio.app.bean.req

data class CartDetailReq(
    val count: Int,
    val id: String,
    val skuId: String
)
