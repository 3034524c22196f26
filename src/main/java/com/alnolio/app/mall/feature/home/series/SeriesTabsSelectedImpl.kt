/*
 * Keeps the text style of tabs in step across two TabLayouts: an attached one it listens to and a
 * detached one it only mirrors. When the attached layout selects a tab, the selected style moves
 * there. The detached layout then selects and styles the tab at the same position, and the
 * callback set by whenSelected runs. attach must come before select, which acts only on the
 * attached layout.
 */
package com.alnolio.app.mall.feature.home.series

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import com.alnolio.app.mall.R

class SeriesTabsSelectedImpl : TabLayout.OnTabSelectedListener {
    /**
     * Zero leaves the color from the text appearance in place.
     */
    var themeColor: Int = 0
    private val normalTextAppear by lazy { R.style.SeriesTabAppear }
    private val selectedTextAppear by lazy { R.style.SeriesTabSelectedAppear }

    private var attachedTabLayout: TabLayout? = null
    private var detachedTabLayout: TabLayout? = null

    private var currentPosition = 0
    private var selectedBlock: ((TabLayout.Tab) -> Unit)? = null

    fun attach(tabLayout: TabLayout) {
        // Attaching the same layout again returns early, so the listener is not added twice.
        if (tabLayout == attachedTabLayout) return
        // The previously attached layout becomes the detached one that mirrors selection.
        attachedTabLayout?.let { unAttach(it) }
        tabLayout.addOnTabSelectedListener(this)
        attachedTabLayout = tabLayout
    }

    fun unAttach(tabLayout: TabLayout) {
        tabLayout.removeOnTabSelectedListener(this)
        detachedTabLayout = tabLayout
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        appearance(tab)
        currentPosition = tab.position
        // The listener was removed from this layout, so selecting its tab here does not call back
        // into this method.
        detachedTabLayout?.let {
            unAppearance(it.getTabAt(it.selectedTabPosition))
            val detachedTab = it.getTabAt(tab.position)
            it.selectTab(detachedTab)
            appearance(detachedTab)
        }

        selectedBlock?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        unAppearance(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        selectedBlock?.invoke(tab)
    }

    fun whenSelected(block: (TabLayout.Tab) -> Unit) {
        selectedBlock = block
    }

    fun select(position: Int) {
        attachedTabLayout?.takeIf { it.selectedTabPosition != position }?.run {
            selectTab(getTabAt(position))
        }
    }

    private fun unAppearance(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let {
            TextViewCompat.setTextAppearance(it, normalTextAppear)
            if (themeColor != 0) {
                it.setTextColor(themeColor)
            }
        }
    }

    private fun appearance(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let {
            TextViewCompat.setTextAppearance(it, selectedTextAppear)
            if (themeColor != 0) {
                it.setTextColor(themeColor)
            }
        }
    }
}
