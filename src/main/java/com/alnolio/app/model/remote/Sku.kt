package com.alnolio.app.model.remote

import java.io.Serializable

/**
 * A sku in a cart line's gift and buy lists and in a cart package: its id and count, the cart
 * detail line it is on, and its goods title and specification.
 */
data class Sku(
    val skuId: String?,
    val skuCount: Int,
    val cartDetailId: String = "",
    val title: String? = null,
    val specification: String? = null
) : Serializable
