/*
 * Runs on each global layout pass until the menu list and the root view both have visible
 * on-screen bounds with positive height. It then has the fragment create and place the guide
 * anchor, and it unregisters itself.
 */
package com.alnolio.app.home.homepage

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Positions the guide anchor once both the menu and the root view are laid out and visible.
 */
internal class GuideLayoutListener(
    private val rvMenu: RecyclerView,
    private val rootView: View,
    private val fragment: HomeFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val menuRect = Rect()
        val rootRect = Rect()
        val visible = rvMenu.getGlobalVisibleRect(menuRect)
        val rootVisible = rootView.getGlobalVisibleRect(rootRect)
        // Until both conditions hold, the method returns early and stays registered for the next
        // layout pass.
        if (!visible || !rootVisible || menuRect.height() <= 0 || rootRect.height() <= 0) return
        val guideHeight = fragment.measureGuideLayoutHeight(rootView)
        val top = menuRect.top
        // Keeps the bottom at least two pixels below the menu top. For example, with menu top 300,
        // root bottom 800 and guide height 600, the result is 200, which is raised to 302.
        val bottom = (rootRect.bottom - guideHeight).coerceAtLeast(top + 2)
        fragment.ensureGuideAnchor()
        fragment.layoutGuideAnchor(rootRect.top, top, bottom)
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
