/*
 * ViewPager listener that reacts only to page selection: it rewrites the counter TextView and then
 * hands that view to the activity.
 */
package com.alnolio.app.brand

import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Keeps the brand slides' counter ("2/5") on the page shown after a swipe.
 */
class PptPageChangeListener(
    private val index: TextView,
    private val imgs: List<String>,
    private val activity: BrandDetailActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Position is zero-based, so with five slides page 0 reads "1/5"; the total is always the
        // size of the slide list.
        index.text = (position + 1).toString() + "/" + imgs.size
        activity.setPPTIndex(index)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
