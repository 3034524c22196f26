/*
 * Shows the user's active items as ViewPager2 pages of FragmentActiveApplied, with a TabLayout
 * kept in step with the pager. The activity-scoped ViewModelActive decides the layout: when
 * isTryUse() is true there are two tabs and two pages, otherwise the tab bar is hidden and only
 * the page built with false remains. onViewCreated must build the tabs, then the pager, then the
 * two-way link between them. A sticky LiveEventBus event named "currentActivesPage" can move the
 * pager to a page index sent as a string.
 */
package com.alnolio.app.feature.actives

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.ext.gone
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmentMyActivesBinding

class FragmentMyActives : Fragment(){

    /**
     * Non-null only between onCreateView and onDestroyView, so every helper reaches the views
     * through binding?.
     */
    private var binding: FragmentMyActivesBinding? = null

    /**
     * Scoped to the activity, so this fragment shares one ViewModelActive instance with any other
     * fragment of the same activity.
     */
    private val vm: ViewModelActive by lazy {
        ViewModelProvider(requireActivity())[ViewModelActive::class.java]
    }

    private val normalTextAppear by lazy { R.style.ActivesTabAppear }
    private val selectedTextAppear by lazy { R.style.ActivesTabSelectedAppear }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyActivesBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTab()
        initVp()
        bindTabAndVp()

        // Sticky delivery hands over the last posted value even if it was sent before this view
        // existed. ViewPager2 clamps the index, so "1" with a single page lands on page 0, while a
        // non-numeric string makes toInt() throw.
        LiveEventBus.get<String>("currentActivesPage").observeSticky(viewLifecycleOwner){
            binding?.vpActives?.currentItem = it.toInt()
        }
    }

    private fun initTab(){
        binding?.apply {
            val tab = tabActives
            // Without the feature the tab bar is hidden and no tabs are added, which matches
            // initVp keeping only one page.
            if(vm.isTryUse().not()){
                tabActives.gone()
                return
            }
            tab.isTabIndicatorFullWidth = false

            val tabAll = tab.newTab()
            tabAll.customView = TextView(context).apply {
                text = "全部"
                gravity = Gravity.CENTER
                // The tab listener is only registered later in bindTabAndVp, so the first tab gets
                // its selected style here directly.
                TextViewCompat.setTextAppearance(this, selectedTextAppear)
            }

            val tabConflict = tab.newTab()
            tabConflict.customView = TextView(context).apply {
                text = "待填写试用反馈"
                gravity = Gravity.CENTER
                TextViewCompat.setTextAppearance(this, normalTextAppear)
            }
            tab.addTab(tabAll)
            tab.addTab(tabConflict)
        }
    }

    private fun initVp(){
        binding?.apply {
            val fragments = mutableListOf(FragmentActiveApplied.newInstance(false),
                FragmentActiveApplied.newInstance(true))
            // Drops the page built with true, leaving just the page built with false, so page
            // indexes still match tab indexes.
            if (vm.isTryUse().not()){
                fragments.removeAt(fragments.lastIndex)
            }
            vpActives.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle){
                override fun getItemCount() = fragments.size
                // Returns the instances created above by index instead of building a new fragment
                // on each call.
                override fun createFragment(position: Int) = fragments[position]
            }
        }
    }

    private fun bindTabAndVp(){
        binding?.apply {
            vpActives.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Pager-to-tab direction. Selecting the tab fires onTabSelected, which sets
                    // currentItem to the index the pager is already on.
                    tabActives.selectTab(tabActives.getTabAt(position))
                }
            })
            tabActives.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab-to-pager direction. It also moves the selected style from the old tab to
                    // the new one through the two callbacks below.
                    val index = tabActives.selectedTabPosition
                    vpActives.currentItem = index
                    (tab.customView as? TextView)?.let { TextViewCompat.setTextAppearance(it, selectedTextAppear) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as? TextView)?.let { TextViewCompat.setTextAppearance(it, normalTextAppear) }
                }

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
    }
}
