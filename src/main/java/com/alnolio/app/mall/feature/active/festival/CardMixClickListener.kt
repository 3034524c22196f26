/*
 * Throttled tap handler for the mix control that uses the same interval rule as the other card
 * listeners. When the current detail allows mixing, it either mixes directly or, if some basic
 * card has a count of 0, first shows a CenterTipsPop whose callback mixes. When the detail is
 * already mixed, it shows the synthesis card's details. In any other state it does nothing.
 */
package com.alnolio.app.mall.feature.active.festival

import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.widget.CenterTipsPop

class CardMixClickListener(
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
                (clickSingle as TextView)
                val it = fragment.mViewModel.detail.value ?: return
                if (it.canMix()) {
                    // any returns null when cardList is null, so the check == true test treats a
                    // missing list like one with no empty basic card and mixes without a prompt.
                    val check = it.cardList?.any { card ->
                        card.basicCard() && card.count == 0
                    }
                    if (check == true) {
                        // The popup wraps CardFragmentInitClickPop, so mixCard is reached through
                        // the popup's callback, not directly.
                        XPopup.Builder(fragment.requireContext()).asCustom(
                            CenterTipsPop(
                                fragment.requireContext(), "是否使用万能卡转为暂缺的卡", "确定",
                                CardFragmentInitClickPop(fragment)
                            )
                        ).show()
                    } else {
                        fragment.mViewModel.mixCard(fragment.cardId)
                    }
                } else if (it.mixed()) {
                    // Here a null activityStatus becomes "2", unlike the empty string the joker
                    // listener passes, and nothing opens without a synthesis card.
                    it.cardList?.find { card -> card.synthesisCard() }?.let { card ->
                        CardDetailPop.show(
                            it.activityStatus ?: "2", it.prizeCredit, it.prizeTime, card
                        )
                    }
                }
            }
        } else {
            // This branch handles the first tap, when no Long is stored under key yet, and runs
            // the same steps as above.
            view.setTag(key, nowTime)
            (clickSingle as TextView)
            val it = fragment.mViewModel.detail.value ?: return
            if (it.canMix()) {
                val check = it.cardList?.any { card ->
                    card.basicCard() && card.count == 0
                }
                if (check == true) {
                    XPopup.Builder(fragment.requireContext()).asCustom(
                        CenterTipsPop(
                            fragment.requireContext(), "是否使用万能卡转为暂缺的卡", "确定",
                            CardFragmentInitClickPop(fragment)
                        )
                    ).show()
                } else {
                    fragment.mViewModel.mixCard(fragment.cardId)
                }
            } else if (it.mixed()) {
                it.cardList?.find { card -> card.synthesisCard() }?.let { card ->
                    CardDetailPop.show(
                        it.activityStatus ?: "2", it.prizeCredit, it.prizeTime, card
                    )
                }
            }
        }
    }
}
