/*
 * Flies the flipped card toward its destination and shrinks it. It finds a target point on screen,
 * then over 600 ms moves the container so its center lands there while scaling it to a tenth.
 * BASIC cards aim at the matching list item, JOKER cards at the universal card image, and any
 * other type at the screen center. FlipCardCleanupListener then removes the container.
 */
package com.alnolio.app.mall.feature.active.festival

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.getScreenWidth

class FlipCardMoveListener(
    private val fragment: CardFragment,
    private val cardType: String,
    private val targetPos: Int,
    private val rootView: ViewGroup,
    private val cardContainer: FrameLayout
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val targetLocation = IntArray(2)
        val targetX: Int
        val targetY: Int
        // Without a context the screen size falls back to 1080 by 1920, which only feeds the
        // screen-center target.
        val screenWidth = fragment.context?.run { getScreenWidth(this) } ?: 1080
        val screenHeight = fragment.context?.run { getScreenHeight(this) } ?: 1920
        if (cardType == "BASIC") {
            // findViewHolderForAdapterPosition returns null when the item at targetPos isn't laid
            // out, such as when it is scrolled off. In that case the target drops to the screen
            // center.
            val viewHolder =
                fragment.mBinding.rvCard.findViewHolderForAdapterPosition(
                    targetPos
                )
            viewHolder?.itemView?.getLocationOnScreen(targetLocation)

            targetX = viewHolder?.itemView?.let { targetLocation[0] + it.width / 2 }
                ?: (screenWidth / 2)// 新卡片的X位置+新卡片宽度的一半
            targetY = viewHolder?.itemView?.let { targetLocation[1] + it.height / 2 }
                ?: (screenHeight / 2)// 新卡片的Y位置+新卡片高度的一半

        } else if (cardType == "JOKER") {
            val ivBack = fragment.mBinding.ivCardUniversal
            ivBack.getLocationOnScreen(targetLocation)

            targetX =
                targetLocation[0] + (ivBack.width / 2) // 万能卡的X位置+万能卡宽度的一半
            targetY =
                targetLocation[1] + (ivBack.height / 2) // 万能卡的Y位置+万能卡高度的一半
        } else {
            targetX = (screenWidth / 2)
            targetY = (screenHeight / 2)
        }
        //初始偏移量
        val startLocation = IntArray(2)
        rootView.getLocationOnScreen(startLocation)
        val originalX = cardContainer.x //翻起的起始x
        val originalY = cardContainer.y //翻起的起始y
        //最后定位
        val cardContainerLocation = IntArray(2)
        cardContainer.getLocationOnScreen(cardContainerLocation)
        // Both centers are in screen coordinates, so their difference is the distance to travel.
        // Adding it to x and y, which are relative to the parent, moves the center onto the
        // target. With the card center at 540,960 and the target at 200,300, x shifts by -340 and
        // y by -660.
        val cardContainerCenterX =
            cardContainerLocation[0] + (cardContainer.width / 2)
        val cardContainerCenterY =
            cardContainerLocation[1] + (cardContainer.height / 2)

        val moveX: ObjectAnimator = ObjectAnimator.ofFloat(
            cardContainer,
            "x",
            originalX,
            originalX + (targetX - cardContainerCenterX)
        )
        val moveY: ObjectAnimator = ObjectAnimator.ofFloat(
            cardContainer,
            "y",
            originalY,
            originalY + (targetY - cardContainerCenterY)
        )
        //缩放
        val scaleXAnim2: ObjectAnimator =
            ObjectAnimator.ofFloat(cardContainer, "scaleX", cardContainer.scaleX, 0.1F)
        val scaleYAnim2: ObjectAnimator =
            ObjectAnimator.ofFloat(cardContainer, "scaleY", cardContainer.scaleY, 0.1F)

        val animSet = AnimatorSet()
        animSet.playTogether(moveX, moveY, scaleXAnim2, scaleYAnim2)
        animSet.duration = 600
        animSet.addListener(
            FlipCardCleanupListener(
                rootView,
                cardContainer,
                fragment
            )
        )
        animSet.start()
    }
}
