/*
 * Holds one prize bound to a flip-raffle card; the boolean flags compare the raw type string
 * against fixed values.
 */
package com.melrovan.data.model

data class FlipRaffleBindInfo(
    val id: String?,
    val associationId: String?,
    val type: String?,
    val showUrl: String?,
    val showName: String?,
    val num: Int?,
    val showUrlRatio: Float,
    val flipPrizeText: String?,
    val flipPrizeSendId: String?,

    val reminder: String?,

    val packageSkuDetailVO: GoodsPackageInfo?,

    val isReceived: String? = null,
) {

    val isItem: Boolean
        get() = type == "ITEM"
    val isCoupon: Boolean
        get() = type == "COUPON"
    val isPackagePrice: Boolean
        get() = type == "PACKAGE_PRICE"


    /**
     * True only when type is in flipTypes, so a null or unlisted type gives false, while "UNKNOWN"
     * still counts as effective.
     */
    fun isEffective(): Boolean {
        return flipTypes.contains(type)
    }

    companion object {
        @JvmName("flipTypesOf")
        fun getFlipTypes(): List<String> = flipTypes

        /**
         * Only membership matters here, not order; "PACKAGE" and "PACKAGE_PRICE" are separate
         * entries, so isPackagePrice matches only the latter.
         */
        val flipTypes = listOf(
            "UNKNOWN", //未知
            "ITEM",
            "INTEGRAL",
            "PACKAGE",
            "BACKGROUND",
            "AVATAR_PENDANT",
            "COUPON", //券
            "THANKS",
            "PACKAGE_PRICE"
        ) //礼包

    }
}
