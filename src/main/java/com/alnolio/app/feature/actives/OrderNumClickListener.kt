/*
 * On a debounced click, either opens the order detail screen for the activity's batch order number
 * or shows a toast saying the prize is still being issued. The view model's current detail drives
 * the choice, and nothing happens while it is null.
 */
package com.alnolio.app.feature.actives

import android.view.View
import android.widget.TextView

import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.order.OrdersDetailActivity

class OrderNumClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val detail: FragmentActiveDetail
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val oldTime = v!!.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (oldTime is Long) {
            if ((nowTime - oldTime) <= intervalTime) {
                return
            }
            v.setTag(key, nowTime)
            val button = target as TextView
            val detailInfo = detail.vm.detail.value ?: return
            // A showOrderNumBtnStatus of 1 means the prize is not issued yet, so the order screen
            // stays closed and only the toast appears.
            if (detailInfo.showOrderNumBtnStatus == 1) {
                toast("奖品正在发放中")
                return
            }
            // A null batchOrderNum leaves the click with no visible effect.
            detailInfo.batchOrderNum?.let {
                OrdersDetailActivity.open(detail.requireContext(), it)
            }
        } else {
            v.setTag(key, nowTime)
            val button = target as TextView
            val detailInfo = detail.vm.detail.value ?: return
            if (detailInfo.showOrderNumBtnStatus == 1) {
                toast("奖品正在发放中")
                return
            }
            detailInfo.batchOrderNum?.let {
                OrdersDetailActivity.open(detail.requireContext(), it)
            }
        }
    }
}
