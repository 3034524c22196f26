/*
 * A store fragment showing three tabs (series, category, hot sellers) in a ViewPager2 linked to a
 * TabLayout. onViewCreated wires the cart and search buttons, builds the pager, then subscribes to
 * two LiveEventBus channels. One channel loads a banner URL into image1. The other switches the
 * current page, and because it is sticky, an index posted before this fragment subscribed is still
 * applied.
 */
package com.alnolio.app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.config.isDarkMode
import com.alnolio.app.activity.CartActivity
import com.alnolio.app.activity.SearchActivity
import com.alnolio.app.databinding.FragmentStore2Binding
import com.alnolio.app.fragment.HotProductFragment
import com.alnolio.app.home.category.Category2Fragment
import com.alnolio.app.home.series.SeriesFragment
import com.alnolio.app.util.GlideUtils

class Store2Fragment : BaseVBFragment<FragmentStore2Binding>() {

    /**
     * Parallel lists: titles[i] labels the tab for fragments[i], so both must be filled in the
     * same order.
     */
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initPager()
        initObserver()
    }

    private fun initObserver() {
        LiveEventBus.get<String>("home_banner_url").observe(this@Store2Fragment) {
            GlideUtils.loadImage(requireContext(), it, mBinding.image1)
        }

        LiveEventBus.get<Int>("store_current_page").observeSticky(this@Store2Fragment) {
            mBinding.viewPager2.currentItem = it
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the status bar gets dark icons in light mode and light
        // icons in dark mode.
        ImmersionBar.with(this)
            .statusBarDarkFont(!isDarkMode())
            .init()
    }

    private fun initView() {
        mBinding.floating.setOnClickListener {
            CartActivity.open(requireActivity())
        }
        mBinding.ivSearch.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
    }

    private fun initPager() {
        titles.add("系列")
        titles.add("分类")
        titles.add("热卖")
        fragments.add(SeriesFragment())
        fragments.add(Category2Fragment())
        fragments.add(HotProductFragment.instance(""))
        // childFragmentManager and this fragment's lifecycle tie the page fragments to this
        // fragment.
        val adapter = StorePagerAdapter(childFragmentManager, lifecycle, fragments)
        mBinding.viewPager2.adapter = adapter

        // Tab text is looked up by position, so titles needs an entry for every page the adapter
        // reports.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

}
