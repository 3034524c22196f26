/*
 * Starts address selection from the detail fragment on a debounced click.
 */
package com.alnolio.app.feature.actives

import android.view.View
import android.widget.ImageView

/**
 * Debounced entry to address selection. target must be an ImageView.
 */
class SelectAddressClickListener(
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
            val button = target as ImageView
        } else {
            v.setTag(key, nowTime)
            val button = target as ImageView
        }
        // selectAddressType is set to 2 only after selectAddress returns. Anything that reads it
        // synchronously inside selectAddress still sees the previous value.
        detail.selectAddress()
        detail.selectAddressType = 2
    }
}
