package com.alnolio.app.bean

/**
 * isReceive and expand can change after creation; expand starts false.
 */
data class ItemCouponBean(
    val couponId: String,       // 优惠券id
    val couponDetailId: String?, // 优惠券规则id
    val couponType: String,     // 优惠券类型 1 优惠券      2 返佣券   3 积分券
    val useType: String,        // 优惠券适用类型 0 全场适用   1部分商品可用  2部分商品不可用
    val feeRule: String,        // 满多少减多少
    val couponDiscount: String, // 减多少元
    val descriptions: List<String>, // 描述
    var isReceive: Int,          // 是否可以领取  0 不能领取  1  可以领取
    val beginTime: String,
    val endTime: String,
    val isValuation: Int, // 是否为称重券 0 否 1 是
    val activityCouponType: String?, //活动优惠券类型 BIRTHDAY 生日，COMPENSATE 会员权益补偿 ，NEW_USER_REG 新用户注册优惠券
    var expand: Boolean = false
){
    /**
     * True only for an exact, case-sensitive "BIRTHDAY" match; a null or any other
     * activityCouponType gives false.
     */
    val isBirthdayCoupon: Boolean
        get() = activityCouponType == BIRTHDAY

    /**
     * Values matched against activityCouponType.
     */
    companion object {
        const val BIRTHDAY = "BIRTHDAY"
        const val COMPENSATE = "COMPENSATE"
        const val NEW_USER_REG = "NEW_USER_REG"
    }
}
