/*
 * A RelativeLayout that never consumes touches on its own area. Returning false from onTouchEvent
 * lets taps on empty space fall through to the views beneath, while child views still get their
 * own events.
 */
package com.alnolio.app.service.feature.fdpath

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * 寻香控制面板的根布局：盖在地图上，只有按钮接收点击，空白处的触摸不消费，交给下面的地图滚动
 */
class ControlRoot : RelativeLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
