/*
 * Keeps a map image at its own aspect ratio: each constructor turns on adjustViewBounds, so with a
 * wrap_content height the view's height follows the drawable's proportions. The measure, draw and
 * setImageResource overrides only call the base class.
 */
package com.alnolio.app.service.feature.sgame.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GameMapView : AppCompatImageView {

    constructor(context: Context) : super(context) { adjustViewBounds = true }
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) { adjustViewBounds = true }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    ) { adjustViewBounds = true }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
       super.onDraw(canvas)
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
    }

    companion object {
        /**
         * The same 1125 that GameNodeView divides by its measured width to get realRatio.
         */
        const val MAP_WIDTH = 1125
    }

}
