/*
 * Opens the fragment's postage coupon dialog while ignoring rapid repeat clicks, keeping the last
 * accepted click time as a view tag under key.
 */
package com.alnolio.app.order

import android.view.View
import android.widget.TextView

class CouponClickListener(
    private val key:Int,
    private val intervalTime: Long,
    private val clickedView:View,
    private val fragment: OrderConfirmFragment,
    private val couponList: List<com.alnolio.app.model.remote.PostageCouponBean>,
) : View.OnClickListener {
    /**
     * 防止快速重复点击
     */
    override fun onClick(v: View) {
        val lastClickTime = v.getTag(key)
        val nowTime = System.currentTimeMillis()
        //判断是否是快速点击
        val canClick = if (lastClickTime is Long) {
            //两次点击按钮的时间间隔
                if ((nowTime - lastClickTime) > intervalTime) {
                // Only accepted clicks update the tag; e.g. with intervalTime 500 and a stored
                // 1000, a click at 1400 is dropped, one at 1501 passes and stores 1501.
                v.setTag(key, nowTime)
                true
            } else {
                false
            }
        } else { //为第一次点击
            v.setTag(key, nowTime)
            true
        }
        if (!canClick) {
            return
        }
        //点击事件
        (clickedView as TextView)
        fragment.showPostageCouponDialog(couponList)
    }

}
