package com.melrovan.core.ui.highlight.position

import android.graphics.RectF

/**
 * The guide layout sits below the highlighted view, starting at its left edge, [offset] pixels
 * lower.
 */
open class OnBottomPosCallback(private val offset: Float = 0f) : OnPosCallback() {
    override fun getPos(parentWidth: Float, parentHeight: Float, rect: RectF, marginInfo: MarginInfo) {
        marginInfo.leftMargin = rect.left
        marginInfo.topMargin = rect.bottom + offset
    }
}
