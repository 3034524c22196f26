/*
 * Throttles taps on the draw control and, for each tap that passes, asks the fragment's view model
 * to draw the fragment's current card unless the fragment is animating.
 */
package com.alnolio.app.mall.feature.active.festival

import android.view.View
import android.widget.TextView

class CardDrawClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickSingle: View,
    private val fragment: CardFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The last click time is kept as a view tag to ignore repeated clicks
        val triggerLastTime = view.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (triggerLastTime is Long) {
            val lastTime = triggerLastTime
            // The check is strictly greater: with intervalTime 500, a tap exactly 500 ms after the
            // last is dropped, and one at 501 ms passes.
            if (nowTime - lastTime > intervalTime) {
                view.setTag(key, nowTime)
                (clickSingle as TextView)
                // The time is stored before this check, so a tap ignored during animation still
                // restarts the interval.
                if (fragment.animating) return
                fragment.mViewModel.drawCard(fragment.cardId)
            }
        } else {
            // This is the first tap, when no Long is stored under key yet, so it always passes.
            view.setTag(key, nowTime)
            (clickSingle as TextView)
            if (fragment.animating) return
            fragment.mViewModel.drawCard(fragment.cardId)
        }
    }
}
