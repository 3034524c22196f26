/*
 * Carries one goods-detail payload: the item, its SKU list, status strings, groups, coupon data,
 * points-deduction limits and optional related items.
 */
package com.alnolio.app.bean

/**
 * defaultSkuId is the only var, so it can be reassigned after construction; the other fields stay
 * fixed.
 */
data class GoodsDetailBean(
    val itemVO: GoodsDetailItemVO,
    val skuAVOList: List<SkuItemVO>,
    val itemStatus: String,
    val isSellOut: String,
    //默认选中的skuid,不为空时选中
    var defaultSkuId: String,
    //自定义分组数据
    val smGroupList: List<GroupItemVO>,
    //优惠券列表
    @Deprecated("v3版本起用，itemCoupon弃用,改用 itemPreferential")
    val itemCoupon: ItemCouponGoodsDetailBean?,
    //品牌易享
    val itemPreferential: ItemCouponGoodsDetailBean?,
    // 积分抵扣最高可使用整数比例（0~100）当价格返回为0的时候表示不支持积分抵扣 客户端需要进行判属
    val deductionRatioMax: String?,
    // 积分抵扣最高可使用的积分数量
    val deductionAmountMax: String?,
    val relationItemList: List<SimilaryGoods>?
)
