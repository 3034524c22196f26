package com.alnolio.app.model.remote

import java.io.Serializable

/**
 * A sku in a cart line's gift and buy lists: its id and count; in a cart package also its cart
 * line id, title and specification.
 */
data class Sku(
    val skuId: String?,
    val skuCount: Int,
    val cartDetailId: String = "",
    val title: String = "",
    val specification: String = ""
) : Serializable
