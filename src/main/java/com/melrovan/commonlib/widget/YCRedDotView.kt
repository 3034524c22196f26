/*
 * The badge styles itself as a red pill with white text, placed top-end in a FrameLayout and
 * hidden at first. badgeCount sets its text and visibility, the other setters edit its FrameLayout
 * params, and setTargetView puts it in a wrapper beside the target.
 */
package com.melrovan.commonlib.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * Red badge over a target view: a count (hidden at 0, "99+" above 99) or a plain dot.
 * setTargetView wraps the target in a FrameLayout that also holds the badge.
 */
class YCRedDotView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : AppCompatTextView(context!!, attrs) {

    init {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        gravity = Gravity.CENTER
        setPadding(dp(5), 0, dp(5), 0)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF3B30"))
            // Half the 18dp height, so the ends of the pill are round.
            cornerRadius = dp(9).toFloat()
        }
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, dp(18), Gravity.END or Gravity.TOP
        )
        visibility = View.GONE
    }

    var badgeCount: Int = 0
        @JvmName("updateBadgeCount") set(value) {
            field = value
            // A count of 101 shows "99+"; 0 or a negative count hides the badge.
            text = if (value > 99) "99+" else value.toString()
            visibility = if (value > 0) View.VISIBLE else View.GONE
        }

    fun setBadgeCount(count: Int) {
        badgeCount = count
    }

    /**
     * A dot of sizeDp without text.
     */
    fun setBadgeView(sizeDp: Int) {
        // Turns the pill into a dot of sizeDp by sizeDp with no text or padding. The dot shows
        // whatever badgeCount is, and a later badgeCount of 0 hides it again.
        text = ""
        setPadding(0, 0, 0, 0)
        val lp = params()
        lp.width = dp(sizeDp)
        lp.height = dp(sizeDp)
        layoutParams = lp
        visibility = View.VISIBLE
    }

    fun setRedHotViewGravity(gravity: Int) {
        val lp = params()
        lp.gravity = gravity
        layoutParams = lp
    }

    /**
     * Margins in dp.
     */
    fun setBadgeMargin(left: Int, top: Int, right: Int, bottom: Int) {
        val lp = params()
        lp.setMargins(dp(left), dp(top), dp(right), dp(bottom))
        layoutParams = lp
    }

    /**
     * If the target already sits in a tagged wrapper, the badge just joins it. Otherwise the
     * target is swapped for a new wrapper at the same index, with the target's params; the target
     * goes inside at its old width and height. If the target has no ViewGroup parent, the badge is
     * left detached.
     */
    fun setTargetView(target: View) {
        (parent as? ViewGroup)?.removeView(this)
        val targetParent = target.parent as? ViewGroup ?: return
        if (targetParent is FrameLayout && targetParent.tag == WRAPPER_TAG) {
            targetParent.addView(this)
            return
        }
        val index = targetParent.indexOfChild(target)
        val targetParams = target.layoutParams
        targetParent.removeView(target)
        val wrapper = FrameLayout(context).apply { tag = WRAPPER_TAG }
        wrapper.addView(target, FrameLayout.LayoutParams(targetParams.width, targetParams.height))
        wrapper.addView(this)
        targetParent.addView(wrapper, index, targetParams)
    }

    /**
     * Reuses the badge's FrameLayout params, or else starts from wrap-content by 18dp with default
     * gravity.
     */
    private fun params(): FrameLayout.LayoutParams =
        layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18))

    /**
     * Rounds to the nearest pixel: 5dp at density 2.75 is 13.75 + 0.5, which truncates to 14.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private companion object {
        const val WRAPPER_TAG = "yc_red_dot_wrapper"
    }
}
