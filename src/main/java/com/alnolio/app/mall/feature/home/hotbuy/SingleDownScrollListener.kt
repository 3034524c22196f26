/*
 * Fires a callback once, the first time the user drags a RecyclerView downward.
 * onScrollStateChanged records whether a finger drag is active, so settling flings do not count,
 * and onScrolled checks that flag and dy. reset() re-arms the trigger.
 */
package com.alnolio.app.mall.feature.home.hotbuy

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SingleDownScrollListener(
    private val onDownScrollDetected: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var hasTriggered = false   // 是否已经触发过
    private var isUserScrolling = false
    private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE
    private var lastScrollY = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> isUserScrolling = true
            RecyclerView.SCROLL_STATE_SETTLING -> isUserScrolling = false
            RecyclerView.SCROLL_STATE_IDLE -> isUserScrolling = false
        }
        lastScrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // 只有在第一次检测到向下滚动时才触发
        if (!hasTriggered && isUserScrolling && dy > 0 && abs(dy) > 5) {
            // dy > 0 already holds, so the abs check means one event must move at least 6 px. For
            // example, dy = 5 is ignored and dy = 6 fires.
            hasTriggered = true
            onDownScrollDetected()
        }

        lastScrollY += dy
    }

    /** 如果需要重置，可调用 reset() */
    fun reset() {
        hasTriggered = false
    }
}
