/*
 * Draws count dots in a row centred inside the padding, painting the dot at selectedIndex in
 * selectedColor and the rest in normalColor. onMeasure asks for the row's size plus padding, and
 * onDraw works out the same row width again to centre it in whatever size the view gets.
 */
package com.alnolio.app.service.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 圆点指示器：[count] 个圆点横排居中，[selectedIndex] 处的圆点高亮
 */
class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var count: Int = 0
        set(value) {
            // A negative count becomes 0, and a selection that falls outside the new count goes
            // back to the first dot.
            field = if (value < 0) 0 else value
            if (selectedIndex >= field) selectedIndex = 0
            requestLayout()
            invalidate()
        }

    var selectedIndex: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var dotRadius: Float = 3.dpFloat
    var dotSpacing: Float = 6.dpFloat
    var normalColor: Int = Color.parseColor("#66FFFFFF")
    var selectedColor: Int = Color.WHITE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row width is count diameters plus count − 1 gaps: with a radius of 3, a spacing of 6
        // and a count of 3 it is 18 + 12 = 30.
        val contentWidth = if (count > 0) (count * dotRadius * 2 + (count - 1) * dotSpacing).toInt() else 0
        val w = resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val h = resolveSize((dotRadius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 一个圆点也不显示
        if (count < 2) return
        val contentWidth = count * dotRadius * 2 + (count - 1) * dotSpacing
        // Starts at the centre of the first dot: the left padding, plus half the spare width, plus
        // one radius. Each loop step then moves one diameter plus one gap.
        var cx = paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2 + dotRadius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            paint.color = if (i == selectedIndex) selectedColor else normalColor
            canvas.drawCircle(cx, cy, dotRadius, paint)
            cx += dotRadius * 2 + dotSpacing
        }
    }
}
