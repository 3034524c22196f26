package com.alnolio.app.home.myservices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.alnolio.app.databinding.FragmentServiceBinding

/**
 * Tab 3 of the main screen: the services page ([ServiceChildFragment]) under the tab row of the
 * services and the playground.
 */
class MyServiceFragment : BaseVBFragment<FragmentServiceBinding>() {

    private val pages: List<() -> Fragment> = listOf({ ServiceChildFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            viewPager2.isUserInputEnabled = false
            viewPager2.adapter = object : FragmentStateAdapter(this@MyServiceFragment) {
                override fun createFragment(position: Int): Fragment = pages[position]()
                override fun getItemCount(): Int = pages.size
            }
            ViewPager2Delegate.install(viewPager2, tabService)
        }
    }

    /**
     * Called when the services guide is dismissed with "known": moves on to the playground page
     * (the pager stays on the services page while the playground page is not in the tree).
     */
    fun showGame() {
        mBinding.viewPager2.currentItem = PAGE_GAME
    }

    companion object {
        private const val PAGE_GAME = 1
    }
}
