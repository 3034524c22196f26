/*
 * Dismisses the popup when the view is clicked, but ignores a click that comes within intervalTime
 * milliseconds of the last accepted click. The time of that accepted click is stored in the
 * clicked view's tag under key.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.ImageView

internal class CloseClickListener(
    val key: Int,
    val intervalTime: Long,
    val clickSingle: View,
    val popup: PopIntegralDetail
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val lastTime = v.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (lastTime is Long) {
            // With intervalTime 500 and an accepted click at 1000, a click at 1400 gives 400,
            // which is 500 or less, so it is dropped and the stored time stays 1000.
            if (nowTime - lastTime <= intervalTime) {
                return
            } else {
                v.setTag(key, nowTime)
                clickSingle as ImageView
                popup.dismiss()
            }
        } else {
            v.setTag(key, nowTime)
            clickSingle as ImageView
            popup.dismiss()
        }
    }
}
