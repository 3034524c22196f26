package com.melrovan.core.ui.highlight.position

import android.graphics.RectF

/**
 * Places a guide layout relative to the highlighted view's rect (in the mask's coordinates).
 * [parentWidth]/[parentHeight] are the mask's size.
 */
abstract class OnPosCallback {

    /** Where the guide layout goes: its left and top, or a right/bottom edge when set. */
    class MarginInfo {
        var leftMargin = 0f
        var topMargin = 0f
        var rightMargin = -1f
        var bottomMargin = -1f
    }

    abstract fun getPos(parentWidth: Float, parentHeight: Float, rect: RectF, marginInfo: MarginInfo)
}
