/*
 * Runs the second half of a card flip when the animation it listens to ends. It hides the back
 * image, shows the front, turns the container edge-on at -90 degrees and makes the front
 * transparent. flipIn and alphaIn, played together, then rotate and fade it in from there. When
 * that set ends, FlipCardMoveListener takes over with the same card type, target position and root
 * view.
 */
package com.alnolio.app.mall.feature.active.festival

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

class FlipCardFlipInListener(
    private val ivBack: ImageView,
    private val ivFront: ImageView,
    private val cardContainer: FrameLayout,
    private val flipIn: ObjectAnimator,
    private val alphaIn: ObjectAnimator,
    private val fragment: CardFragment,
    private val cardType: String,
    private val targetPos: Int,
    private val rootView: ViewGroup
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        ivBack.visibility = View.GONE
        ivFront.visibility = View.VISIBLE
        cardContainer.setRotationY(-90f)
        ivFront.alpha = 0f
        val flipIn2 = AnimatorSet()
        flipIn2.playTogether(flipIn, alphaIn)
        flipIn2.addListener(
            FlipCardMoveListener(
                fragment,
                cardType,
                targetPos,
                rootView,
                cardContainer
            )
        )
        flipIn2.start()
    }
}
