package com.melrovan.commonlib.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Tabs for a ViewPager whose selected title is larger (and optionally bold), with an image as
 * the slide indicator under it. The setters return this so they can be chained before
 * setupWithViewPager.
 */
class MyTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    private var normalSize = 14f
    private var selectedSize = 16f
    private var normalColor = Color.GRAY
    private var selectedColor = Color.BLACK
    private var titleBold = false

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) = styleTab(tab, true)
            override fun onTabUnselected(tab: Tab) = styleTab(tab, false)
            override fun onTabReselected(tab: Tab) = Unit
        })
    }

    fun setTabTextSize(normalSp: Int, selectedSp: Int): MyTabLayout {
        normalSize = normalSp.toFloat()
        selectedSize = selectedSp.toFloat()
        return this
    }

    fun setTabTextColor(normal: Int, selected: Int): MyTabLayout {
        normalColor = normal
        selectedColor = selected
        return this
    }

    fun setSlideIcon(icon: Bitmap): MyTabLayout {
        setSelectedTabIndicator(BitmapDrawable(resources, icon))
        // No tint: the icon is drawn in its own colours.
        setSelectedTabIndicatorColor(Color.TRANSPARENT)
        return this
    }

    /**
     * Space in px between the titles and the bottom edge, where the indicator runs.
     */
    fun setTabBottomMargin(px: Int): MyTabLayout {
        setPadding(paddingLeft, paddingTop, paddingRight, px)
        return this
    }

    fun setTitleBold(bold: Boolean): MyTabLayout {
        titleBold = bold
        return this
    }

    /**
     * Each tab shows its title in a TextView (android.R.id.text1, which TabLayout keeps filled
     * with the tab's text), styled as unselected until the tab is selected.
     */
    override fun newTab(): Tab {
        val tab = super.newTab()
        tab.customView = TextView(context).apply {
            id = android.R.id.text1
            gravity = Gravity.CENTER
        }
        styleTab(tab, false)
        return tab
    }

    private fun styleTab(tab: Tab, selected: Boolean) {
        val title = tab.customView as? TextView ?: return
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) selectedSize else normalSize)
        title.setTextColor(if (selected) selectedColor else normalColor)
        title.typeface = if (selected && titleBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
