/*
 * Shows the category screen as a view pager with one CategoryLeftFragment page and one title,
 * linked to a tab bar, plus a search icon that opens SearchActivity. initView sets up the pager,
 * tabs and status bar styling. It then moves to a tab index that setCurrentTab may have stored
 * before the view existed.
 */
package com.alnolio.app.home.category

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.helper.StatusBarUtils
import com.melrovan.commonlib.helper.ViewpagerFragmentAdapter
import com.alnolio.app.R
import com.alnolio.app.activity.SearchActivity
import kotlinx.android.synthetic.main.fragment_category.*

class CategoryFragment : BaseCommonFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    private var index = 0
    // This is lazy because fragments and titles are declared below it, so an eager initializer
    // would read them before they are set.
    private val viewPagerAdapter by lazy { ViewpagerFragmentAdapter(childFragmentManager, fragments, titles) }
    private val fragments = arrayListOf<Fragment>()
    private val titles = mutableListOf("分类")
    override fun getLayoutId(): Int {
        return R.layout.fragment_category
    }

    override fun initView() {
        ImmersionBar.with(requireActivity()).fitsSystemWindows(true, R.color.white)
                .statusBarDarkFont(true, 0.2f).init()
        fragments.add(CategoryLeftFragment())
        category_viewpager.adapter = viewPagerAdapter
        category_tab.setTabTextSize(18, 20)
                .setSlideIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_tab_line))
                .setTabTextColor(Color.parseColor("#666666"), Color.BLACK)
                .setTabBottomMargin(1)
                .setTitleBold(true)
                .setupWithViewPager(category_viewpager)


        iv_category_search.setOnClickListener {
            it.context.startActivity(Intent(it.context, SearchActivity::class.java))
        }

        // The dark status bar mode is applied here for the first display, because onHiddenChanged
        // itself runs only on later show and hide changes.
        onHiddenChanged(false)
        // This applies the index saved by setCurrentTab, or 0 if it was never called.
        category_viewpager.currentItem=index
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setDarkMode(activity, true, position_view)
        }
    }


    // Before the view exists, remember the tab and apply it in initView
    fun setCurrentTab(index: Int) {
        if (category_viewpager !=null) {
            category_viewpager.currentItem = index
        }else{
            this.index=index
        }
    }
}
