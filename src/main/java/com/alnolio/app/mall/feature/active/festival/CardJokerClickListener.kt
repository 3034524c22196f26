/*
 * Throttled tap handler that, once a tap passes the interval check, opens CardDetailPop for the
 * first joker card in the view model's current detail.
 */
package com.alnolio.app.mall.feature.active.festival

import android.view.View
import android.widget.ImageView

class CardJokerClickListener(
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
            if (nowTime - lastTime > intervalTime) {
                view.setTag(key, nowTime)
                (clickSingle as ImageView)
                // With no detail loaded, the tap does nothing, but the tag is already updated, so
                // the next tap still waits intervalTime.
                val it = fragment.mViewModel.detail.value ?: return
                // Nothing opens when cardList is null or has no card for which jokerCard() is
                // true, and a null activityStatus is passed as an empty string.
                it.cardList?.find { card -> card.jokerCard() }?.let { card ->
                    CardDetailPop.show(
                        it.activityStatus ?: "", it.prizeCredit, it.prizeTime, card
                    )
                }
            }
        } else {
            // This branch handles the first tap, when no Long is stored under key, and repeats the
            // logic above.
            view.setTag(key, nowTime)
            (clickSingle as ImageView)
            val it = fragment.mViewModel.detail.value ?: return
            it.cardList?.find { card -> card.jokerCard() }?.let { card ->
                CardDetailPop.show(
                    it.activityStatus ?: "", it.prizeCredit, it.prizeTime, card
                )
            }
        }
    }
}
