/*
 * Draws a single node bitmap at a position taken from GameMapItemLayoutV2's offset table, with an
 * optional numbered badge at its lower right. setNodeDrawableWithIndex stores the inputs and
 * schedules a redraw. onMeasure records the size, and onDraw computes nodeRect, which
 * isClickRegion then reads. Hit-testing therefore reflects the most recent draw.
 */
package com.alnolio.app.service.feature.fdpath.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withSave
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getWhiteColor

class GameNodeViewV2 : View {

    private val gamePaint by lazy { Paint() }
    private val textPaint by lazy {
        Paint().apply {
            color = getWhiteColor()
            style = Paint.Style.FILL
            textSize = SizeUtils.sp2px(12f).toFloat()
        }
    }

    /**
     * Holds the node bounds from the last draw. It is reset to empty on each update, so taps miss
     * until the view is drawn again.
     */
    private var nodeDrawable: Bitmap? = null
    private var nodeRect: RectF = RectF()
    private var itemWidth = 0
    private var itemHeight = 0
    private var mapIndex = 0
    private var indexBackground: Bitmap? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setNodeDrawableWithIndex(drawable: Bitmap?, index: Int, textBmp: Bitmap?) {
        nodeDrawable = drawable
        nodeRect.set(0f, 0f, 0f, 0f)
        mapIndex = index
        indexBackground = textBmp
        // postInvalidate lets this be called off the main thread.
        postInvalidate()
    }


    fun isClickRegion(x: Float): Boolean {
        return nodeRect.left <= x && nodeRect.right >= x
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the last positive size, so a zero-size measure pass does not clear a valid layout.
        if (measuredWidth > 0 && measuredHeight > 0) {
            itemWidth = measuredWidth
            itemHeight = measuredHeight
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = nodeDrawable ?: return
        // Nothing is drawn before the first valid measure.
        if (itemWidth <= 0 || itemHeight <= 0) {
            return
        }

        canvas.withSave {
            val index = mapIndex % 13
            val offsetXOf = GameMapItemLayoutV2.offSetX(itemWidth / 2, index)
            val offsetYOf = itemHeight / 2f

            val oWidth = drawable.width
            val oHeight = drawable.height
            // The rect is centred on the offset point at the bitmap's own size. Integer halving
            // trims odd sizes: a 101-pixel-wide bitmap gets a 100-pixel rect.
            nodeRect.set(
                offsetXOf - (oWidth / 2).toFloat(),
                offsetYOf - (oHeight / 2).toFloat(),
                offsetXOf + oWidth / 2,
                offsetYOf + (oHeight / 2)
            )
            drawBitmap(drawable, null, nodeRect, gamePaint)

            //画序号
            indexBackground?.also { bmp ->
                val left = nodeRect.left + (nodeRect.right - nodeRect.left) / 1.75f
                val top = nodeRect.top + (nodeRect.bottom - nodeRect.top) / 1.5f
                val bottom = top + bmp.height

                drawBitmap(bmp, left, top, gamePaint)
                // Uses the same minus-3 numbering that GameMapItemLayoutV2 uses to decide when to
                // show the badge.
                val text = "${(mapIndex - 3)}"
                val txtWidth = textPaint.measureText(text)
                // Centres the number horizontally within the badge bitmap.
                val offset = (bmp.width - txtWidth) / 2f
                val fontMetrics = textPaint.fontMetrics
                val baseline =
                    bottom - ((fontMetrics.bottom - fontMetrics.top) / 1.5f - fontMetrics.bottom)
                drawText(text, left + offset, baseline, textPaint)
            }
        }
    }
}
