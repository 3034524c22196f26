/*
 * Serializable record of a SKU's bind type, count and virtual stock.
 */
package com.melrovan.data.model

import java.io.Serializable

data class PackageSku(
    val bindType: String,
    val skuCount: Int,
    val skuId: String,
    val virtualStock: Int
): Serializable
