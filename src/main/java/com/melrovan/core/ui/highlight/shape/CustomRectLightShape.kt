package com.melrovan.core.ui.highlight.shape

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * A rounded rectangle around the view: dx/dy inset the view's bounds (negative values enlarge
 * it), radius blurs the edge, rx/ry round the corners.
 */
class CustomRectLightShape(
    dx: Float = 0f,
    dy: Float = 0f,
    radius: Float = 0f,
    private val rx: Float = 0f,
    private val ry: Float = 0f,
) : LightShape(dx, dy, radius) {

    override fun drawShape(canvas: Canvas, paint: Paint, rect: RectF) {
        paint.maskFilter = if (blurRadius > 0) BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID) else null
        canvas.drawRoundRect(rect, rx, ry, paint)
    }
}
