/*
 * Shows the points-discount popup for the fragment's groupData after a debounced tap, with
 * IntegralPopCallback as the popup's result handler.
 */
package com.alnolio.app.order

import android.view.View
import com.lxj.xpopup.XPopup
import com.alnolio.app.dialog.IntegralDiscountPop

class OrderConfirmIntegralDiscountClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickedView: View,
    private val fragment: OrderConfirmFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = v.getTag(key)
        val currentTime = System.currentTimeMillis()
        // A first tap, when there is no Long tag, is always handled. Later taps are handled only
        // once more than intervalTime ms have passed since the last handled tap.
        if (lastClickTime is Long) {
            if (currentTime - lastClickTime > intervalTime) {
                // The time is stamped before the null check. A tap while groupData is still null
                // opens nothing, yet it still blocks taps for the next intervalTime ms.
                v.setTag(key, currentTime)
                val dat = fragment.groupData
                if (dat == null) return
                XPopup.Builder(fragment.requireActivity()).asCustom(
                    IntegralDiscountPop(
                        fragment.requireActivity(),
                        dat,
                        IntegralPopCallback
                    )
                )
                    .show()
            }
        } else {
            v.setTag(key, currentTime)
            val dat = fragment.groupData
            if (dat == null) return
            XPopup.Builder(fragment.requireActivity()).asCustom(
                IntegralDiscountPop(
                    fragment.requireActivity(),
                    dat,
                    IntegralPopCallback
                )
            )
                .show()
        }
    }
}
