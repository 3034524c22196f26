/*
 * Feeds ViewPager2 from a fixed fragment list: the page count is data.size, and createFragment
 * returns the stored instance at that index instead of building one.
 */
package com.alnolio.app.mall.feature.integralexchange.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class ViewPagerAdapter(
    activity: FragmentActivity,
    val data: List<Fragment>,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        return data[position]
    }

}
