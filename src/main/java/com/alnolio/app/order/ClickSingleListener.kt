package com.alnolio.app.order

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.dialog.MoneyInputPop
import com.alnolio.app.model.api.NalaApi

/**
 * A tap on the refund amount: the user enters an amount up to the refundable price, it replaces
 * the shown amount, and the server's credit count for that amount restates the refund line. Taps
 * within intervalTime of the last accepted one are ignored; nothing happens before the detail has
 * loaded.
 */
class ClickSingleListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: TextView,
    private val activity: OrderRefundConfirmActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val last = v.getTag(key)
        val now = System.currentTimeMillis()
        if (last is Long && now - last <= intervalTime) return
        v.setTag(key, now)
        val detail = activity.detailBean ?: return
        MoneyInputPop.show(activity, detail.realPrice, target.text.toString()) { money ->
            target.text = money
            NalaApi.refundIntegralCalculate(
                mapOf("purchaseSubOrderId" to activity.purchaseSubOrderId, "refundPrice" to money)
            ).dispatchDefault().subscribeNext(onError = { toast(it.message) }) {
                activity.moneyRecaculate(it.integral)
            }
        }
    }
}
