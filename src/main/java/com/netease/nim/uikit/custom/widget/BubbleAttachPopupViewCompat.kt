/*
 * Places a bubble popup beside its anchor view, choosing above or below and left or right from
 * screen bounds, and aims the bubble arrow at the anchor. init builds the background animators and
 * inflates content, fires the creation callbacks only once, then posts initTask so the pre-show
 * callbacks run afterwards. doAttach sets the orientation flags at once. It defers translation and
 * arrow placement to a post on the content view, so measured sizes are known, then starts the show
 * animation.
 */
package com.netease.nim.uikit.custom.widget

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.lxj.xpopup.animator.BlurAnimator
import com.lxj.xpopup.animator.ShadowBgAnimator
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.BubbleLayout
import com.melrovan.utils.LogUtils

abstract class BubbleAttachPopupViewCompat(context: Context) : BubbleAttachPopupView(context) {
    var transX = 0f
    /**
     * Final content translations. A nonzero transY is kept as a preset position when the popup
     * shows below the anchor.
     */
    var transY = 0f
    private var centerY = 0f
    /**
     * Starts at the full app height; doAttach recomputes it each time, minus the overflow margin.
     */
    private var maxY = XPopupUtils.getAppHeight(context).toFloat()
    private var overflow = XPopupUtils.dp2px(context, 10f)
    private val needHeight: Int = XPopupUtils.dp2px(context, 180f)

    // Runs the pre-show callbacks once the popup has a host window
    private val initTask = Runnable {
        // Returns without running the callbacks if there is no host window; nothing reposts this
        // task.
        if (hostWindow == null) return@Runnable
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this@BubbleAttachPopupViewCompat)
        }
        beforeShow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun init() {
        // The shadow animator is built once and reused, while the blur snapshot of the decor view
        // is retaken on every init.
        if (shadowBgAnimator == null) shadowBgAnimator =
            ShadowBgAnimator(this, animationDuration, shadowBgColor)
        if (popupInfo.hasBlurBg) { //开启高斯模糊背景
            blurAnimator = BlurAnimator(this, shadowBgColor)
            blurAnimator.hasShadowBg = popupInfo.hasShadowBg
            blurAnimator.decorBitmap = XPopupUtils.view2Bitmap(
                activity.window.decorView,
                Math.min(
                    activityContentView.height,
                    activity.window.decorView.height
                ),
                5
            )
        }
        Log.i("Pyh", "is BubbleAttachPopupView${this is BubbleAttachPopupView}")
        initPopupContent()
        // The isCreated guard means onCreate, ON_CREATE and onCreated fire only on the first init,
        // even if init runs again.
        if (!isCreated) {
            isCreated = true
            onCreate()
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this)
        }
        // Posting runs beforeShow and ON_START on a later message-loop pass, after the create
        // steps above.
        handler.post(initTask)
    }

    override fun doAttach() {
        if (popupInfo == null) {
            return
        }
        // For example, an app height of 2000 px with a 30 px overflow gives maxY = 1970.
        maxY = (XPopupUtils.getAppHeight(context) - overflow).toFloat()

        val rect = popupInfo.getAtViewRect()
        LogUtils.i("maxY:$maxY")
        // Shifts the anchor rect into content-view coordinates so it matches the translations set
        // below.
        rect.left -= activityContentLeft
        rect.right -= activityContentLeft
        val centerX = (rect.left + rect.right) / 2
        // Shows above when the content would pass maxY below the anchor: bottom 1800 + height 300
        // = 2100 > 1970.
        val top = rect.bottom + popupContentView.measuredHeight > maxY
        centerY = (rect.top + rect.bottom) / 2.toFloat()
        isShowUp = top
        // Shows on the left when the anchor centre lies right of the screen middle.
        isShowLeft = centerX > XPopupUtils.getAppWidth(context) / 2
        // Deferred so measuredWidth and measuredHeight reflect the laid-out content.
        popupContentView.post {
            if (popupInfo == null) return@post
            transX = if (popupInfo.isCenterHorizontal) {
                (rect.left + rect.right) / 2.toFloat() + defaultOffsetX - popupContentView.measuredWidth / 2.toFloat()
            } else {
                // On the left, right edges are aligned; otherwise left edges are aligned. Either
                // way the bubble's shadow radius is added outward.
                if (isShowLeft) {
                    (rect.right + defaultOffsetX - popupContentView.measuredWidth + bubbleContainer.shadowRadius).toFloat()
                } else {
                    (rect.left + defaultOffsetX - bubbleContainer.shadowRadius).toFloat()
                }
            }
            val measureHeight = popupContentView.measuredHeight
            val arrowLerWH: Int = XPopupUtils.dp2px(context, 10f)
            LogUtils.i(
                "isShowUp:$isShowUp,${isShowUpToTarget()}",
                "measureHeight:${measureHeight},top:${rect.top + 10 * arrowLerWH}"
            )
            // Above puts the content's bottom offsetY above the anchor top. Below puts it at
            // anchor bottom + offsetY, unless transY was preset.
            transY = if (isShowUpToTarget()) {
                (rect.top - measureHeight - defaultOffsetY).toFloat()
            } else {
                if (transY == 0f) (rect.bottom + defaultOffsetY).toFloat() else transY  //有偏移量的
            }
            if (isShowUpToTarget()) {
                // Too little room above flips the popup below and pins it near maxY. With 30 px
                // arrow units, a height of 300 and rect.top = 400: 300 + 240 > 400, so transY =
                // 1970 − 300 − 90 = 1580.
                if (measureHeight + arrowLerWH * 8 > rect.top) {
                    isShowUp = false
                    transY = maxY - popupContentView.measuredHeight - arrowLerWH * 3
                }

            }
            LogUtils.i("setTransY:$transY")
            if (isShowUpToTarget()) bubbleContainer.setLook(BubbleLayout.Look.BOTTOM) else bubbleContainer.setLook(
                BubbleLayout.Look.TOP
            )
            if (popupInfo.isCenterHorizontal) {
                bubbleContainer.setLookPositionCenter(true)
            } else {
                // Arrow offset is the anchor centre minus transX minus half the arrow width,
                // floored at 0, so the arrow points at the anchor's centre.
                bubbleContainer.setLookPosition(
                    Math.max(
                        0.0, (rect.right - rect.width() / 2 - transX - bubbleContainer.mLookWidth / 2).toInt().toDouble()
                    ).toInt()
                )
            }
            bubbleContainer.invalidate()
            popupContentView.translationX = transX
            popupContentView.translationY = transY
            initAndStartAnimation()
        }
    }

}
