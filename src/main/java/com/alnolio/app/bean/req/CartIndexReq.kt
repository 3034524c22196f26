/*
 * Request wrapping a single order type string and no other field.
 */
package com.alnolio.app.bean.req

data class CartIndexReq(
    val orderType: String
)
