/*
 * Carries one SKU's data as a value: most prices, quantities and flags are strings, only selected
 * can change, and two helpers turn the new-product and bestseller flags into booleans.
 */
package com.alnolio.app.bean

/**
 * Generated equals and hashCode include selected, so toggling it changes equality; the helpers
 * return true only for exactly "Y", so null, "N" or "y" give false.
 */
data class SkuItemVO(
    val id: String,
    val specification: String,
    val code: String,
    val storage: Int,
    val isReserve: String,
    val price1: String,
    val price2: String,
    val price3: String,
    val num1: String,
    val num2: String,
    val num3: String,
    val barCode: String,
    val spec: String,
    val activePirce: String,
    val storageType: String,
    val retailPrice: String,
    val isSetNotice: String,
    val vipPrice: String,
    val isGift: String,
    val giftInfo: String,
    val flagshipPrice: String,
    val explosivePrice: String,
    val newOrActivePrice: String,
    val picUrl: String,
    val couponFeeTotal: String,
    val couponDisCount: String,
    val boxPrice: String,
    val minNum: String,
    val supplierShowName: String?,
    val picList: List<String>,
    val cshopPrice: String,
    var selected: Boolean = false,//是否勾选
    val deductionRatio: String?,
    val deductionAmount: String?,
    val isNewProducts: String?,  //Y:新品
    val isBestseller: String?, //是否热卖
) {
    //是否新品
    fun isNewProducts_2() = isNewProducts == "Y"

    //是否热卖
    fun isBestseller_2() = isBestseller == "Y"
}
