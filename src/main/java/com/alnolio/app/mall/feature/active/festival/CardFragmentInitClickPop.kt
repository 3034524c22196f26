/*
 * Confirm callback used by CardMixClickListener's popup; it requests mixCard for the fragment's
 * cardId.
 */
package com.alnolio.app.mall.feature.active.festival

internal class CardFragmentInitClickPop(private val fragment: CardFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.mViewModel.mixCard(fragment.cardId)
    }
}
