/*
 * Ends the card flight. When the animation ends, including after a cancel, the card container is
 * removed from rootView and fragment.animating is cleared.
 */
package com.alnolio.app.mall.feature.active.festival

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.FrameLayout

class FlipCardCleanupListener(
    private val rootView: ViewGroup,
    private val cardContainer: FrameLayout,
    private val fragment: CardFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        rootView.removeView(cardContainer)
        fragment.animating = false
    }
}
