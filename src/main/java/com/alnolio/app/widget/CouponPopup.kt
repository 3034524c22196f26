package com.alnolio.app.widget

import android.content.Context
import com.alnolio.app.bean.ActivityCoupon

/**
 * The goods detail's coupon popup: the coupons the goods can use, as "满X减Y" or as a
 * no-threshold coupon, with their validity.
 */
class CouponPopup(context: Context, private val type: String, activityCoupons: List<ActivityCoupon>?) :
    GoodsDetailListPopup(context, "优惠券") {
    init {
        setActivityCoupons(activityCoupons)
    }

    fun setActivityCoupons(activityCoupons: List<ActivityCoupon>?) {
        setRows(activityCoupons.orEmpty().map {
            val rule = if ((it.feeRule?.toDoubleOrNull() ?: 0.0) > 0) "满" + it.feeRule + "减" + it.couponDiscount
            else "无门槛" + it.couponDiscount + "抵用券"
            rule + "  " + (it.timeString ?: "")
        })
    }
}
