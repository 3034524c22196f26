/*
 * Debounces clicks on the address-confirm control and calls confirmAddress on the detail fragment
 * only when the confirm status passed in is 1. The last accepted click time is stored in the
 * clicked view's tag under key.
 */
package com.alnolio.app.feature.actives

import android.view.View
import android.widget.TextView

class AddressConfirmClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val confirmAddressStatus: Int,
    private val detail: FragmentActiveDetail
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val oldTime = v!!.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (oldTime is Long) {
            // A click at most intervalTime ms after the last accepted one is dropped and does not
            // move the stored time. With an interval of 500, clicks at 1000 and 1500 count once.
            if ((nowTime - oldTime) <= intervalTime) {
                return
            }
            v.setTag(key, nowTime)
            val button = target as TextView
            if (confirmAddressStatus != 1) {
                return
            }
        } else {
            v.setTag(key, nowTime)
            val button = target as TextView
            if (confirmAddressStatus != 1) {
                return
            }
        }
        detail.confirmAddress()
    }
}
