/*
 * Makes an image view draggable across the screen by raw touch coordinates, moving it through
 * translationX and translationY, and reports a touch that never travels more than 10 px as a
 * click. onTouchEvent keeps the gesture state, and the border checks accept or reject each whole
 * step using the sizes saved in onMeasure.
 */
package com.alnolio.app.home.component.debug

import android.content.Context
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.melrovan.utils.ScreenUtils
import kotlin.math.abs

class DebugFloatingView(context: Context): AppCompatImageView(context) {

    var lastX: Float = 0f
    var lastY: Float = 0f
    var downX: Float = 0f
    var downY: Float = 0f
    var w: Int = 0
    var h: Int = 0
    private var isMoveActual = false
    var clickListener: (()-> Unit) ?= null
    private val maxRight by lazy { ScreenUtils.getScreenWidth() - 20 }
    private val maxBottom by lazy { ScreenUtils.getScreenHeight() - 40 }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This is the spec's size, not the measured size; for an AT_MOST spec it is the parent's
        // limit.
        w = MeasureSpec.getSize(widthMeasureSpec)
        h = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val curX = event.rawX
        val curY = event.rawY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = curX
                downY = curY
            }
            MotionEvent.ACTION_UP -> {
                if (!isMoveActual) {
                    clickListener?.invoke()
                }
                isMoveActual = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The step is positive when the finger moved left or up. Below the threshold lastX
                // is not updated, so the first move that translates covers the whole distance
                // since ACTION_DOWN.
                val transX = lastX - curX
                val transY = lastY - curY
                if (!isMoveActual) {
                    isMoveActual = (abs(downX-curX)>10f || abs(downY-curY)>10f)
                    return false
                }

                checkOverBorderX(transX) {
                    translationX -= transX
                }
                checkOverBorderY(transY) {
                    translationY -= transY
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (!isMoveActual) {
                    clickListener?.invoke()
                }
                isMoveActual = false
            }
        }
        lastX = curX
        lastY = curY
        return true
    }

    private fun checkOverBorderX(transX: Float, block: ()-> Unit) {
        if (transX > 0) {
            if (x > 10) {
                block()
            }
        } else {
            // A rightward step is rejected, not clamped, when it would push the right edge to
            // maxRight or past it: with maxRight 1060, x 900, w 150 and transX -20, 1070 is not
            // below 1060, so nothing moves.
            if (x + w - transX.toInt() < maxRight) {
                block()
            }
        }
    }

    private fun checkOverBorderY(transY: Float, block: ()-> Unit) {
        if (transY > 0) {
            if (y > 10) {
                block()
            }
        } else {
            if (y + h - transY.toInt() < maxBottom) {
                block()
            }
        }
    }

    fun clickSelf(block: ()-> Unit) {
        clickListener = block
    }
}
