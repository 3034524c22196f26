package com.alnolio.app.mall.feature.active.festival

import android.view.View
import android.widget.TextView

class CardFragmentClickSingle1(
    private val key: Int,
    private val intervalTime: Long,
    private val thisClickSingle: View,
    private val fragment: CardFragment
) : View.OnClickListener {

    override fun onClick(thiz: View) {
        // The last click time is kept as a view tag to ignore repeated clicks
        val triggerLastTime = thiz.getTag(key)
        val nowTime = System.currentTimeMillis()
        // No Long tag means a first click, which always passes.
        if (triggerLastTime is Long) {
            val lastTime = triggerLastTime
            // Clicks within intervalTime of the last accepted one are dropped without updating the
            // tag.
            if (nowTime - lastTime > intervalTime) {
                thiz.setTag(key, nowTime)
                (thisClickSingle as TextView)
                // The tag is already set, so a click during animation still restarts the interval.
                if (fragment.animating) return
                fragment.mViewModel.drawCard(fragment.cardId)
            }
        } else {
            thiz.setTag(key, nowTime)
            (thisClickSingle as TextView)
            if (fragment.animating) return
            fragment.mViewModel.drawCard(fragment.cardId)
        }
    }
}
