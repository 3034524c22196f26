/*
 * Opens the popup that breaks down credit deductions for an order and ignores repeat clicks. The
 * last accepted click time is stored as a tag on the view under key, and a click goes ahead when
 * none is stored or more than intervalTime ms have passed. Only sub-orders whose deductionAmount
 * is non-zero are passed on, with a null amount checked as an empty string. The order's
 * deductionAmountTotal and deductionIntegralTotal are passed along with them.
 */
package com.alnolio.app.order

import android.view.View
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.utis.isNotZero
import com.alnolio.app.bean.OrdersDetailBean
import com.alnolio.app.dialog.IntegralDiscountPopOrders

class IntegralDiscountClickListener(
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
                val dialog = IntegralDiscountPopOrders(activity,orderDetail.subOrderList.filter { (it.deductionAmount ?: "").isNotZero() },
                    orderDetail.deductionAmountTotal,orderDetail.deductionIntegralTotal)

                XPopup.Builder(activity).asCustom(dialog).show()
            }
        } else {
            v.setTag(key, curTime)

            val dialog = IntegralDiscountPopOrders(activity,orderDetail.subOrderList.filter { (it.deductionAmount ?: "").isNotZero() },
                orderDetail.deductionAmountTotal,orderDetail.deductionIntegralTotal)

            XPopup.Builder(activity).asCustom(dialog).show()
        }
    }
}
