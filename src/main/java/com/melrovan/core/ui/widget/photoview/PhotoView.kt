/*
 * Keeps a fit matrix and a zoom matrix and draws the picture through the two combined, base first,
 * then zoom. reset fits the drawable centred in the padded area and clears the zoom; it runs when
 * the frame size changes or a drawable is set. Pinch, drag and double-tap change only suppMatrix,
 * then call apply, which shifts it so the picture stays centred or edge to edge and pushes the
 * combined matrix to imageMatrix. scale reads the zoom back off suppMatrix, so each gesture sizes
 * its step from the current zoom.
 */
package com.melrovan.core.ui.widget.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose picture fits the view and can be pinched (1x to 4x), dragged while zoomed,
 * and double-tapped to switch between 1x and 2x. A single tap goes to the click listener.
 */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val rect = RectF()

    private val scaleDetector = ScaleGestureDetector(context, object :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the product and then posts only the ratio, e.g. at 3.5x a pinch factor of 1.5
            // aims for 5.25, clamps to 4 and posts 4 / 3.5 ≈ 1.14 about the pinch focus.
            val target = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = target / scale
            suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            apply()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object :
        GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            // At 1x the picture already fits, so drags are ignored.
            if (scale <= MIN_SCALE) return false
            // GestureDetector gives the distance as previous minus current position, so negating
            // it makes the picture follow the finger.
            suppMatrix.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Any zoom below 2x goes to 2x; 2x or more returns to 1x, e.g. at 3x the posted factor
            // is 1/3 about the tap point.
            val target = if (scale < MID_SCALE) MID_SCALE else MIN_SCALE
            val factor = target / scale
            suppMatrix.postScale(factor, factor, e.x, e.y)
            apply()
            return true
        }
    })

    init {
        // Calls super directly because the override below ignores every scale type.
        super.setScaleType(ScaleType.MATRIX)
    }

    /** Current zoom relative to the fitted picture. */
    val scale: Float
        get() {
            // Reading MSCALE_X alone is enough because suppMatrix only ever gets uniform scales
            // and translations here.
            val values = FloatArray(9)
            suppMatrix.getValues(values)
            return values[Matrix.MSCALE_X]
        }

    override fun setScaleType(scaleType: ScaleType?) {
        // The view always draws through its own matrix.
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // Refitting only on a real size change keeps the zoom across re-layouts at the same size.
        if (changed) reset()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // Every new picture starts fitted at 1x.
        reset()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Fits the picture centred in the view at 1x. */
    private fun reset() {
        val d = drawable ?: return
        val vw = width - paddingLeft - paddingRight
        val vh = height - paddingTop - paddingBottom
        // A view with no space, or a drawable with no intrinsic size, leaves both matrices as they
        // were.
        if (vw <= 0 || vh <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, vw.toFloat(), vh.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        suppMatrix.reset()
        apply()
    }

    /** Keeps the zoomed picture covering the view where it can, then draws it. */
    private fun apply() {
        val d = drawable
        if (d != null) {
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
            rect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            val vw = width.toFloat()
            val vh = height.toFloat()
            // With a 1000-wide view, an 800-wide picture whose left is at 50 gets dx = 100 - 50 =
            // 50 to centre it; a wider picture whose left is at 30 gets -30, so no gap shows at
            // the left.
            val dx = when {
                rect.width() <= vw -> (vw - rect.width()) / 2 - rect.left
                rect.left > 0 -> -rect.left
                rect.right < vw -> vw - rect.right
                else -> 0f
            }
            val dy = when {
                rect.height() <= vh -> (vh - rect.height()) / 2 - rect.top
                rect.top > 0 -> -rect.top
                rect.bottom < vh -> vh - rect.bottom
                else -> 0f
            }
            // The correction goes into suppMatrix itself, so the next gesture starts from the
            // corrected position.
            suppMatrix.postTranslate(dx, dy)
        }
        // Recomputed after the correction so the drawn matrix includes it; without a drawable it
        // is just the two matrices combined.
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        imageMatrix = drawMatrix
    }

    private companion object {
        /**
         * Scales are relative to the fitted picture, so 1x is the fitted size.
         */
        const val MIN_SCALE = 1f
        const val MID_SCALE = 2f
        const val MAX_SCALE = 4f
    }
}
