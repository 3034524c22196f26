/*
 * Immutable data for a bundle with its prices, count, stock, image, and both regular and gift Sku
 * lists. It is Serializable.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

data class Package(
    val id: String,
    val name: String,
    val numId: String,
    val packageChecked: Boolean,
    val packageCount: Int,
    val packagePrice: String,
    val packageStorage: Int,
    val packageTotalPrice: String,
    val picUrl: String,
    val skuList: List<Sku>,
    val giftSkuList: List<Sku>

):Serializable
