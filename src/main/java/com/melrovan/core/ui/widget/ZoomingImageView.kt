package com.melrovan.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.melrovan.core.ui.widget.photoview.PhotoView

/**
 * Image view for full-screen pictures: pinch and double-tap zoom, drag while zoomed.
 */
open class ZoomingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PhotoView(context, attrs, defStyleAttr)
