/*
 * Opens the logistics popup with the detail's logistic text on a debounced click, using the
 * fragment's context.
 */
package com.alnolio.app.feature.actives

import android.view.View
import android.widget.TextView

class LogisticsClickListener(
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
            // If the view model has no detail yet, the click is swallowed. The stored time still
            // blocks retries for intervalTime ms.
            val detailInfo = detail.vm.detail.value ?: return
            PopWuliu.show(detail.requireContext(), detailInfo.logisticStr())
        } else {
            v.setTag(key, nowTime)
            val button = target as TextView
            val detailInfo = detail.vm.detail.value ?: return
            PopWuliu.show(detail.requireContext(), detailInfo.logisticStr())
        }
    }
}
