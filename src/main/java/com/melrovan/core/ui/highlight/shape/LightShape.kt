package com.melrovan.core.ui.highlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * Draws the lit area of one highlighted view into the mask. [rect] is the view's bounds in the
 * mask's coordinates; the paint clears pixels.
 */
abstract class LightShape(
    /** Grows the rect by this much on the left and right (negative) or shrinks it (positive). */
    val dx: Float = 0f,
    val dy: Float = 0f,
    /** Blur of the lit area's edge in pixels; 0 for a sharp edge. */
    val blurRadius: Float = 0f,
) {
    fun shape(canvas: Canvas, paint: Paint, rect: RectF) {
        val lit = RectF(rect).apply { inset(dx, dy) }
        drawShape(canvas, paint, lit)
    }

    protected abstract fun drawShape(canvas: Canvas, paint: Paint, rect: RectF)
}
