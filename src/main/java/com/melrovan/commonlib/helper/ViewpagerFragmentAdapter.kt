package com.melrovan.commonlib.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments with their tab titles (titles[i] belongs to fragments[i]).
 */
class ViewpagerFragmentAdapter(
    fragmentManager: FragmentManager?,
    private val fragments: List<Fragment>,
    private val titles: MutableList<String>
) : FragmentPagerAdapter(fragmentManager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)

    /**
     * Replaces the title of the page at position (the tabs follow); a position without a page
     * changes nothing.
     */
    fun setPageTitle(position: Int, title: String) {
        if (position !in titles.indices) return
        titles[position] = title
        notifyDataSetChanged()
    }
}
