/*
 * Holds one coupon's fields and derives its display text from them: a kind label, an activity
 * suffix, an expiry line, a bulleted description and a rule string. Kind checks compare couponType
 * with the constants in CouponType. The money text is set from outside through setMoneyStr, and
 * the description is built once and then cached.
 */
package com.melrovan.data.model

import java.io.Serializable
import java.math.BigDecimal

data class CouponInfo(
    val id: String = "",
    val couponDiscount: String = "",
    val feeRule: String = "",
    var descriptions: List<String>? = null,
    val endTime: String? = "",
    val useBeginTime: String? = "",
    val useEndTime: String = "",
    val isOverdue: Int = 0,
    val activityCouponType: String? = "",
    var couponType: String,
    val useType: String,
    var isColl: Boolean = false,
    var isUsed: Boolean = false,
    var uid: String?,
    var name: String,
    var promotionCouponUid: String,
    var code: String,
    var status: String,
    var storeNames: String?,
    var storeList: List<String>?,
    var unionStatus: String?,
) : Serializable {

    private var moneyDes: CharSequence? = null
    /**
     * Stores text formatted by the caller; money() returns null until this has been called.
     */
    fun setMoneyStr(moneyStr: CharSequence) {
        moneyDes = moneyStr
    }

    fun money(): CharSequence? = moneyDes

    private val moneyDec: BigDecimal? = null

    /**
     * Gives a bracketed label for three activity types; null, empty or any other value gives an
     * empty string.
     */
    fun appendType(): String {
        var des = ""
        if (activityCouponType?.isNotEmpty() == true) {
            des = when (activityCouponType) {
                "NEW_USER_REG" -> "(新用户注册)"
                "COMPENSATE" -> "(用户补偿券)"
                "BIRTHDAY" -> "(生日券)"
                else -> ""
            }
        }

        return des
    }

    /**
     * STORE_COUPON and unknown kinds map to an empty label, which makes isEffective false.
     */
    fun type(): String {
        return when (couponType) {
            CouponType.PLATFORM -> "平台券"
            CouponType.ITEM -> "商品券"
            CouponType.POSTAGE -> "运费券"
            CouponType.INTEGRAL -> "学分兑换券"
            else -> ""
        }
    }

    fun isEffective() = type().isNotEmpty()

    /**
     * Falls back to useEndTime only when endTime is null or empty.
     */
    fun endTime(): String =
        "有效期至:${if (endTime.isNullOrEmpty()) useEndTime else endTime}"

    private var details: String? = null

    fun detail(): String {
        // Built on the first call and cached, so later changes to descriptions are not reflected;
        // for ["a","b"] the result is "·a\n·b", with no newline after the last item.
        if (details == null) {
            val sb = StringBuilder()
            if (descriptions.isNullOrEmpty().not()) {
                descriptions?.forEach {
                    sb.append("·$it")
                    val index: Int = descriptions!!.indexOf(it)
                    if (index != descriptions!!.size - 1) {
                        sb.append("\n")
                    }
                }
            }

            details = sb.toString()
        }

        return details!!
    }

    fun isBirthdayCoupon() = activityCouponType == "BIRTHDAY"

    fun isCarType() = couponType == CouponType.POSTAGE

    fun ruleStr(): String {
        return if (couponType == CouponType.POSTAGE) "运费${feeRule}" else feeRule
    }
}
