package com.alnolio.app.mall.feature.active.festival

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

/** Starts the flip-out animation once the preceding animation ends. */
class FlipCardStartListener(
    private val flipOut: ObjectAnimator
) : AnimatorListenerAdapter() {
    /**
     * flipOut starts only on end, so the two animations never overlap.
     */
    override fun onAnimationEnd(animation: Animator) {
        flipOut.start()
    }
}
