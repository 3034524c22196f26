/*
 * Draws a horizontal bar as two rounded rectangles: a full-width background and a foreground whose
 * width is proportional to progress over maxProgress. Values can come from XML attributes under
 * the RectangleProgressBar styleable or be set in code. Each setter invalidates the view so that
 * any change is redrawn. The view does no measuring of its own, so its size comes from the layout.
 */
package com.alnolio.app.usr.feature.member

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.alnolio.app.usr.R

class MemberLevelProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 默认进度和最大进度
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var maxProgress: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    var progressBarColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    var bgBarColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    var cornerRadius: Float = 8f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * One paint is reused for both rectangles, and its color is switched before each draw.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressRect: RectF? = null
    private var backgroundRect: RectF? = null

    init {
        attrs?.let {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(it, R.styleable.RectangleProgressBar)
            progress = typedArray.getFloat(R.styleable.RectangleProgressBar_progress, 0f)
            maxProgress = typedArray.getFloat(R.styleable.RectangleProgressBar_maxProgress, 100f)
            progressBarColor =
                typedArray.getColor(R.styleable.RectangleProgressBar_progressBarColor, Color.BLACK)
            bgBarColor =
                typedArray.getColor(R.styleable.RectangleProgressBar_bgBarColor, Color.WHITE)
            // When the attribute is absent, the default of 8 is used as pixels.
            cornerRadius =
                typedArray.getDimension(R.styleable.RectangleProgressBar_cornerRadius, 8f)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        // Example: progress 40, maxProgress 100 and width 300 px give a 120 px bar. Progress is
        // not clamped here, so a value above maxProgress asks for a bar wider than the background.
        val progressWidth = progress * width / maxProgress

        // Draw background with rounded corners
        paint.color = bgBarColor
        canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, paint)

        // Draw progress with rounded corners
        paint.color = progressBarColor
        canvas.drawRoundRect(0f, 0f, progressWidth, height, cornerRadius, cornerRadius, paint)
    }
}
