package com.melrovan.data.model

/**
 * 相关奖品
 * @param id 奖品id
 * @param type 类型
 * @param associationId 关联id
 * @param associationCode
 * @param showUrl 略缩图url
 * @param showName 标题
 * @param giftId 礼包id
 * @param giftText 礼包文案
 */
data class GameRelatedPrize(
    val id: String?,
    val type: String,
    val associationId: String?,
    val associationCode: String?,
    val showUrl: String?,
    val showUrlRatio: Float?,
    val showName: String?,
    val num: Int,
    val giftId: String?,
    val giftText: String?,
){
    /**
     * Not a constructor property, so it starts empty, is set after creation, and is left out of
     * equals, hashCode, copy and toString.
     */
    @GameType
    var gameType : String = ""

    // 是否是实体道具
    fun isItem() = type == GamePrizeType.ITEM

    // 是否是券
    fun isCoupon() = type == GamePrizeType.COUPON

    // 是否是有效的道具
    fun isEffective() = isItem() || isCoupon()
}
