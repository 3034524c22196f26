package com.alnolio.app.mall.feature.active.festival.model

import com.melrovan.commonlib.bean.HotProduct

/**
 * CardDetailItem
 * 卡牌详情
 * @property id ID
 * @property url 链接
 * @property fragranceId 香调ID
 * @property fragranceName 香调名称
 * @property fragranceDesc 香调描述
 * @property cardType 卡牌类型
 * @property displayName 显示名称
 * @property count 数量
 * @property itemList 商品列表
 */
data class CardDetailItem(
    val id: String,
    val url: String?,
    val fragranceId: String?,
    val fragranceName: String?,
    val fragranceDesc: String?,
    val cardType: String?,
    val displayName: String?,
    var count: Int,
    val itemList: List<HotProduct>?
) {
    /**
     * basicCard
     * 基础卡
     */
    fun basicCard(): Boolean {
        // Exact, case-sensitive match; a null or unknown cardType makes all three type checks
        // false.
        return cardType == "BASIC"
    }

    /**
     * jokerCard
     * 万能卡
     */
    fun jokerCard(): Boolean {
        // At most one of the three checks is true, since cardType holds one value.
        return cardType == "JOKER"
    }

    /**
     * synthesisCard
     * 合成卡
     */
    fun synthesisCard(): Boolean {
        return cardType == "SYNTHESIS"
    }

}
