/*
 * Feeds a ViewPager2 from a fixed list of fragments given by the caller. The page count is the
 * list size, and each position returns the fragment at that index.
 */
package com.alnolio.app.mall.feature.active.festival

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @Description 页面适配器
 */
class ViewPagerAdapter(activity: FragmentActivity, val data: List<Fragment>) :
    FragmentStateAdapter(activity) {

    //几个页面
    override fun getItemCount(): Int = data.size

    //返回的fragment
    override fun createFragment(position: Int): Fragment {
        return data[position]
    }
}
