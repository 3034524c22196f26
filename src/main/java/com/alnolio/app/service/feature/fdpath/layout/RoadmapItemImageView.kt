/*
 * Shows an image that fills its bounds with center-crop scaling, set the same way in every
 * constructor.
 */
package com.alnolio.app.service.feature.fdpath.layout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoadmapItemImageView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        scaleType = ScaleType.CENTER_CROP
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scaleType = ScaleType.CENTER_CROP
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        scaleType = ScaleType.CENTER_CROP
    }

    /**
     * Uses the standard measuring with no changes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
