/*
 * A ViewPager2 adapter that serves pages from a fixed list of fragment instances. The page count
 * equals the list size.
 */
package com.alnolio.app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StorePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fm, lifecycle) {


    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance for that position rather than building a new fragment.
     */
    override fun createFragment(position: Int) = fragments[position]

}
