/*
 * Backs a ViewPager2 with a prebuilt list of BlackBoardMineFragment pages, showing one page per
 * entry in list order.
 */
package com.alnolio.app.service.feature.blackboard.myblackboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(activity: FragmentActivity, val data: List<BlackBoardMineFragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns the stored fragment instance at that position instead of creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return data[position]
    }


}
