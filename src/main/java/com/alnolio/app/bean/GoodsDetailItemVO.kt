/*
 * Holds one goods detail record as a Kotlin data class, so equals, hashCode, toString and copy
 * cover every constructor property. isFav is the only var, and reassigning it changes the
 * instance's equality and hash code.
 */
package com.alnolio.app.bean

/**
 * Prices and yes/no style flags arrive as Strings, so callers must parse them. Only storage and
 * the two sales counts are Int. Only picUrlResourcesList, picUrlCommentList and deliveryTime
 * accept null.
 */
data class GoodsDetailItemVO(
    val id: String,
    val brandId: String,
    val categoryId: String,
    val title: String,
    val picUrlList: List<String>,
    val picUrlResourcesList: List<MediaResource>?,
    val picUrlCommentList: List<String>?,
    val mainPicUrl: String,
    val numId: String,
    val storage: Int,
    val isMix: String,
    val mininum: String,
    val isVip: String,
    val isDirectMail: String,
    val moduleDetailUrl: String,
    var isFav: Boolean,
    val propertiesList: List<PropertityItemBean>,
    val minPrice: String,
    val maxPrice: String,
    val minVipPrice: String,
    val maxVipPrice: String,
    val activeMinPrice: String,
    val activeMaxPrice: String,
    val isEqualPrice: String,
    val minRetailPrice: String,
    val maxRetailPrice: String,
    val isExplosiveItem: String,
    val maxExplosivePrice: String,
    val minExplosivePrice: String,
    val gain: String,
    val profitRate: String,
    val manualSalesCount: Int,
    val totalSalesCount: Int,
    val isExternalSupplier: String,
    val supplierShowName: String,
    val moduleVOS: List<ModuleItemVO>,
    val deliveryTime: String?
)
