/*
 * Passes an accepted click to the popup's actionExchange, so a fast double tap starts at most one
 * exchange per interval. Clicks within intervalTime milliseconds of the last accepted one are
 * dropped, using the time stored in the view's tag under key.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.TextView

internal class ExchangeClickListener(
    val key: Int,
    val intervalTime: Long,
    val clickSingle: View,
    val popup: PopIntegralDetail
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val lastTime = v.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (lastTime is Long) {
            if (nowTime - lastTime <= intervalTime) {
                return
            } else {
                v.setTag(key, nowTime)
                clickSingle as TextView
                popup.actionExchange()
            }
        } else {
            v.setTag(key, nowTime)
            clickSingle as TextView
            popup.actionExchange()
        }
    }
}
