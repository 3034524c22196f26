/*
 * Toggles the use-points switch on the order confirm screen and then redraws the page. It uses the
 * same debounce as the other listeners, with the last accepted tap time stored on the view's tag
 * under key.
 */
package com.alnolio.app.order

import android.view.View

class IntegralToggleClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickedView: View,
    private val fragment: OrderConfirmFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = v.getTag(key)
        val currentTime = System.currentTimeMillis()
        if (lastClickTime is Long) {
            if (currentTime - lastClickTime > intervalTime) {
                v.setTag(key, currentTime)
                fragment.iv_use_integral.isSelected = !fragment.iv_use_integral.isSelected
                // useIntegralDiscount is read from the state just flipped, so it ends up as the
                // opposite of the switch's selected state before refreshPage runs.
                fragment.useIntegralDiscount = !fragment.iv_use_integral.isSelected
                fragment.refreshPage()
            }
        } else {
            v.setTag(key, currentTime)
            fragment.iv_use_integral.isSelected = !fragment.iv_use_integral.isSelected
            fragment.useIntegralDiscount = !fragment.iv_use_integral.isSelected
            fragment.refreshPage()
        }
    }
}
