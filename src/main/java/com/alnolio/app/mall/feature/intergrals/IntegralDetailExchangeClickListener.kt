package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.TextView

/**
 * Starts the exchange by calling the activity's actionExchange. A click no more than intervalTime
 * ms after the last accepted one, which is tracked through the view tag under key, does nothing.
 */
class IntegralDetailExchangeClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickSingle: View,
    private val activity: IntegralDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastTime = v!!.getTag(key)
        val currentTime = System.currentTimeMillis()
        if (lastTime is Long && (currentTime - lastTime) <= intervalTime)
            return
        v.setTag(key, currentTime)
        clickSingle as TextView
        activity.actionExchange()
    }
}
