package com.alnolio.app.model.remote

import java.io.Serializable

/**
 * A sku in a cart line's gift and buy lists: its id and count.
 */
data class Sku(
    val skuId: String?,
    val skuCount: Int
) : Serializable
