/*
 * Shows the postage coupon popup for an order and ignores repeat clicks. The last accepted click
 * time is kept as a tag on the view under key. A click goes ahead when no time is stored or more
 * than intervalTime ms have passed. A null or empty postageCouponList shows nothing, but the click
 * time is still recorded.
 */
package com.alnolio.app.order

import android.view.View
import com.alnolio.app.bean.OrdersDetailBean
import com.alnolio.app.dialog.FrightCouponOrderPop

class FreightCouponClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickedView: View,
    private val orderDetail: OrdersDetailBean,
    private val activity: OrdersDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tag = v.getTag(key)
        val curTime = System.currentTimeMillis()
        if (tag is Long) {
            if (curTime - tag > intervalTime) {
                v.setTag(key, curTime)
                val postageCoupons = orderDetail.postageCouponList ?: emptyList()
                if (postageCoupons.isNotEmpty())
                    FrightCouponOrderPop.show(activity, postageCoupons)
            }
        } else {
            v.setTag(key, curTime)
            val postageCoupons = orderDetail.postageCouponList ?: emptyList()
            if (postageCoupons.isNotEmpty())
                FrightCouponOrderPop.show(activity, postageCoupons)
        }
    }
}
