/*
 * Shows a row of series tabs whose look comes from a view model shared with the parent fragment.
 * Each new tab list from that view model clears the TabLayout and rebuilds it with centred text
 * views in the theme color, over an optional bitmap background. A listener swaps text appearances
 * as the selection moves. It passes selections and reselections to callbacks that the host
 * registers with whenSelected and whenReselected, and select lets the host move the selection by
 * index.
 */
package com.alnolio.app.mall.feature.home.series

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.mall.R
import com.alnolio.app.mall.feature.home.StoreViewModelV2

class SeriesNavTabFragment : Fragment(R.layout.fragment_series_tabs) {
    /**
     * Valid only while the view exists, because the layout's root view is cast to TabLayout.
     */
    private val navTab: TabLayout get() = view as TabLayout

    /**
     * Scoped to the parent fragment when there is one, so this fragment reads the same instance
     * the parent fills; otherwise scoped to itself.
     */
    private val viewmodel by lazy {
        ViewModelProvider(parentFragment ?: this).get(StoreViewModelV2::class.java)
    }
    private val normalTextAppear by lazy { R.style.SeriesTabAppear }
    private val selectedTextAppear by lazy { R.style.SeriesTabSelectedAppear }

    /**
     * Set by the host; while null, selections are only restyled.
     */
    private var tabSelectBlock: ((TabLayout.Tab) -> Unit)? = null
    private var tabReselectBlock: ((TabLayout.Tab) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Height is 15% of the screen width, truncated: a 1080 px wide screen gives 162 px.
        view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).also {
            it.height = (0.15 * requireContext().getScreenWidth()).toInt()
        }

        // Every emission replaces all tabs, so the first added tab becomes the selected one again.
        viewmodel.seriesNavTabLiveData.observe(viewLifecycleOwner) {
            val bitmap = viewmodel.tabBitmap
            // A null bitmap clears the background.
            val bgDrawable = bitmap?.let { bm -> BitmapDrawable(resources, bm) }
            navTab.background = bgDrawable
            navTab.setSelectedTabIndicatorColor(viewmodel.themeColor)
            navTab.removeAllTabs()

            Log.d("SeriesNavTab", "onViewCreated: ${it.size}")
            it.forEachIndexed { index, seriesTabBean ->
                val tab = navTab.newTab()
                val textview = TextView(requireContext())
                textview.text = seriesTabBean.name
                textview.gravity = Gravity.CENTER
                // The first tab gets the selected style because TabLayout selects the first tab
                // added to an empty layout.
                TextViewCompat.setTextAppearance(
                    textview, if (index == 0) selectedTextAppear else normalTextAppear
                )
                // Set after the appearance, which would otherwise supply its own color.
                textview.setTextColor(viewmodel.themeColor)
                tab.customView = textview

                navTab.addTab(tab)
            }
        }
        // Registered once per view, so it survives every rebuild of the tabs above.
        navTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.let {
                    // The color is reapplied because setting the appearance replaces it.
                    TextViewCompat.setTextAppearance(it, selectedTextAppear)
                    it.setTextColor(viewmodel.themeColor)
                }
                tabSelectBlock?.invoke(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.let {
                    TextViewCompat.setTextAppearance(it, normalTextAppear)
                    it.setTextColor(viewmodel.themeColor)
                }
            }

            // Reselection only notifies the host, since the tab already has the selected style.
            override fun onTabReselected(tab: TabLayout.Tab) {
                tabReselectBlock?.invoke(tab)
            }
        })
    }

    fun whenSelected(block: (TabLayout.Tab) -> Unit) {
        tabSelectBlock = block
    }

    fun whenReselected(block: (TabLayout.Tab) -> Unit) {
        tabReselectBlock = block
    }

    /**
     * A position out of range gives a null tab and nothing happens; a real change runs the
     * listener above.
     */
    fun select(position: Int) {
        navTab.getTabAt(position)?.select()
    }
}
