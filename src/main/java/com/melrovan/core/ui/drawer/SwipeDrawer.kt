package com.melrovan.core.ui.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.annotation.IdRes
import kotlin.math.abs

/**
 * A pull-down drawer. The first child is the drawer, laid out at the top; the last child is the
 * main content, laid over it. Dragging the content down (while the main scroll view, if set, is
 * at its top) uncovers the drawer; on release it opens fully if pulled past half the drawer's
 * height, otherwise it closes. Dragging up closes it.
 */
open class SwipeDrawer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    @IdRes
    private var mainScrollId: Int = View.NO_ID
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false

    var isOpen: Boolean = false
        private set

    private val drawer: View? get() = if (childCount > 1) getChildAt(0) else null
    private val main: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val drawerHeight: Int get() = drawer?.height ?: 0

    /**
     * The scrolling view inside the content; the drawer only opens when it is scrolled to its top.
     * The id is looked up on each gesture, so the view may be added later.
     */
    fun setMainScroll(@IdRes id: Int) {
        mainScrollId = id
    }

    fun open() = settle(drawerHeight.toFloat()).also { isOpen = true }

    fun close() = settle(0f).also { isOpen = false }

    private fun settle(target: Float) {
        main?.animate()?.translationY(target)?.setDuration(200)?.start()
    }

    private fun canMainScrollUp(): Boolean {
        val scroll = if (mainScrollId != View.NO_ID) findViewById<View>(mainScrollId) else null
        return scroll?.canScrollVertically(-1) ?: false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (drawer == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (abs(dy) > touchSlop) {
                    dragging = isOpen || (dy > 0 && !canMainScrollUp())
                    lastY = ev.y
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = main ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return drawer != null
            MotionEvent.ACTION_MOVE -> {
                val next = (content.translationY + event.y - lastY).coerceIn(0f, drawerHeight.toFloat())
                content.translationY = next
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (content.translationY > drawerHeight / 2f) open() else close()
            }
        }
        return true
    }
}
