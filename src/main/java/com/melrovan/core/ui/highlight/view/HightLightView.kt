/*
 * Builds the overlay that HighLight adds over the activity's content: one inflated guide layout
 * per registered view, placed beside that view, on top of a dimmed bitmap with the lit shapes cut
 * out. The constructor inflates the guides in the order of highLight.viewPosInfos, and onLayout
 * pairs child index with entry by that same order. onLayout also fills each entry's rect, which
 * buildMask reads, and drops the cached mask so that onDraw rebuilds it at the new size.
 */
package com.melrovan.core.ui.highlight.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alnolio.core.ui.R
import com.melrovan.core.ui.highlight.HighLight
import com.melrovan.core.ui.highlight.position.OnPosCallback

/**
 * The mask of a HighLight: dims the screen, clears the lit shapes, and holds the guide layouts.
 */
@SuppressLint("ViewConstructor")
class HightLightView(context: android.content.Context, val highLight: HighLight) : FrameLayout(context) {

    /**
     * CLEAR turns every pixel a shape touches fully transparent, so each shape punches a hole in
     * the mask instead of painting on it.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    /**
     * Cached mask; null means onDraw builds a new one.
     */
    private var mask: Bitmap? = null

    init {
        id = R.id.high_light_view
        // FrameLayout skips onDraw by default; without this the mask would never be drawn.
        setWillNotDraw(false)
        // Makes the overlay consume touches even when HighLight sets no click listener.
        isClickable = true
        highLight.viewPosInfos.forEach { info ->
            val decor = LayoutInflater.from(context).inflate(info.decorLayoutId, this, false)
            addView(decor)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val location = IntArray(2)
        getLocationInWindow(location)
        highLight.viewPosInfos.forEachIndexed { index, info ->
            val viewLocation = IntArray(2)
            info.view.getLocationInWindow(viewLocation)
            // Both positions are window coordinates, so their difference is the view's offset
            // inside this overlay, e.g. a view at (40, 300) under an overlay at (0, 80) gets its
            // top-left at (40, 220).
            val x = (viewLocation[0] - location[0]).toFloat()
            val y = (viewLocation[1] - location[1]).toFloat()
            info.rectF.set(x, y, x + info.view.width, y + info.view.height)
            val margin = OnPosCallback.MarginInfo()
            info.onPosCallback.getPos(width.toFloat(), height.toFloat(), info.rectF, margin)
            val decor = getChildAt(index) ?: return@forEachIndexed
            val w = decor.measuredWidth
            val h = decor.measuredHeight
            // A non-negative right or bottom margin wins over left or top and anchors that edge
            // instead; MarginInfo leaves those two at -1 when unset.
            val l = if (margin.rightMargin >= 0) (width - margin.rightMargin - w).toInt() else margin.leftMargin.toInt()
            val t = if (margin.bottomMargin >= 0) (height - margin.bottomMargin - h).toInt() else margin.topMargin.toInt()
            decor.layout(l, t, l + w, t + h)
        }
        mask = null
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = mask ?: buildMask()?.also { mask = it } ?: return
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    private fun buildMask(): Bitmap? {
        // Before the first layout the size is 0 and no bitmap can be made; onDraw then draws
        // nothing.
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(highLight.maskColor)
        highLight.viewPosInfos.forEach { it.lightShape.shape(canvas, clearPaint, it.rectF) }
        return bitmap
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mask?.recycle()
        mask = null
    }

    /** Decor layouts never lay out by FrameLayout rules; see onLayout. */
    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

}
