/*
 * Pages a fixed list of pre-built SquareChildFragment instances in a ViewPager2. The page count is
 * the list size, and each position returns the fragment at that index.
 */
package com.alnolio.app.msg.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SquarePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<SquareChildFragment>
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): SquareChildFragment {
        return fragments[position]
    }
  
}
