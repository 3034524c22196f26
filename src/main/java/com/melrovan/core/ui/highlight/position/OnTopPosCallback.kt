package com.melrovan.core.ui.highlight.position

import android.graphics.RectF

/**
 * The guide layout sits above the highlighted view, starting at its left edge, its bottom
 * [offset] pixels above the view's top.
 */
open class OnTopPosCallback(private val offset: Float = 0f) : OnPosCallback() {
    override fun getPos(parentWidth: Float, parentHeight: Float, rect: RectF, marginInfo: MarginInfo) {
        marginInfo.leftMargin = rect.left
        marginInfo.bottomMargin = parentHeight - rect.top + offset
    }
}
