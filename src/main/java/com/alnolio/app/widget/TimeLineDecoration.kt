/*
 * Draws a vertical timeline in the left gutter of a RecyclerView. getItemOffsets reserves
 * offsetLeft pixels to the left of each item. onDraw then walks the attached children and draws a
 * dot for each, a light circle of radius2 under a dark one of radius1, centered in that gutter. It
 * joins neighbours with light connector lines, and the first child in layout order gets no line
 * above, the last none below.
 */
package com.alnolio.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrovan.utils.SizeUtils

class TimeLineDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    private var offsetTop = 0
    private val paint2: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#ffefebf0")
        }
    }

    private val paint1: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#ff61366e")
        }
    }

    private val mPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#ffefebf0")
        }
    }
    private val offsetLeft = 50
    private val radius1 = 10f
    private val radius2 = 20f

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(offsetLeft, offsetTop, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // This is the middle of the 50 px gutter, so child.left 50 gives x = 25.
            val x = child.left - offsetLeft / 2f
            // With offsetTop at 0 this reduces to child.top + child.height / 2 plus 10 dp: top 100
            // and height 200 put the dot at 200 + dp2px(10).
            val y = child.top - offsetTop + (offsetTop + child.height) / 2f + SizeUtils.dp2px(10f)
            c.drawCircle(x, y, radius2, paint2)
            c.drawCircle(x, y, radius1, paint1)
            if (i > 0) {
                c.drawLine(x, (child.top - offsetTop).toFloat(), x, y - radius2, mPaint)
            }
            if (i < childCount - 1) {
                c.drawLine(x, y + radius2, x, child.bottom.toFloat(), mPaint)
            }
        }
    }
}
