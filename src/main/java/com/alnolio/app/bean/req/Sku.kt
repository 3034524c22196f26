/*
 * Pairs a skuId with a count and an isBox flag.
 */
package com.alnolio.app.bean.req

data class Sku(
    val count: Int,
    val isBox: Boolean,
    val skuId: String
)
