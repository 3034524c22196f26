/*
 * Holds one remote item record as a Java-serializable Kotlin data class, whose constructor
 * properties define its equality, hash, copy and string form.
 */
package com.alnolio.app.model.remote

import com.melrovan.data.model.PackageGoods
import java.io.Serializable

/**
 * Only skuChecked and unUseIntegral are var, so only they can change after construction. Because
 * data class equals and hashCode cover every constructor property, changing either one changes the
 * hash, which matters if an instance sits in a hash-based set or map. Only typeList, type,
 * bindType and unUseIntegral have defaults, and price-like values are kept as String.
 */
data class ItemX(
    val barCode: String,
    val buyGiftSkuList: List<Sku>,
    val buyItemIds: List<Sku>,
    val buySkuIds: List<Sku>,
    val cartDetailId: String,
    val giftSkuList: List<Sku>,
    val isBox: String,
    val isBuyGift: String,
    val isGift: String,
    val isMix: String,
    val isReserve: String,
    val itemId: String,
    val itemPicUrl: String,
    val minNum: Int,
    val mininum: Int,
    val numId: String,
    val price: String,
    var skuChecked: Boolean,
    val skuCount: Int,
    val skuId: String,
    val skuPicUrl: String,
    val skuTotalPrice: String,
    val payPrice: String?,
    val specification: String,
    val storage: Int,
    val title: String,
    val typeList: List<String>? = null,
    val type: String? = null,
    val bindType: String? = null,
    val childSkuList: List<PackageGoods>?,
    val deductionAmount: String?,
    val deductionIntegral: String?,
    val deductionRatio: String?,
    var unUseIntegral: Boolean = false,
) : Serializable
