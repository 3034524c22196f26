/*
 * Root layout that turns off touch splitting between children and takes every touch for itself
 * while isAutoToTarget is true, so no child gets a touch during the automatic movement. isAnim
 * only reports that flag.
 */
package com.alnolio.app.service.feature.sgame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class GameRoot : RelativeLayout {

    constructor(context: Context) : super(context) { isMotionEventSplittingEnabled = false }
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        isMotionEventSplittingEnabled = false
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    ) { isMotionEventSplittingEnabled = false }

    var isAutoToTarget = false

    fun isAnim() : Boolean = isAutoToTarget

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        //执行动画的时候不允许点击
        if (isAutoToTarget){
            // Returning true here means children get no events for the gesture; the layout keeps
            // them itself.
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object{
        private val TAG: String? = GameRoot::class.simpleName
    }

}
