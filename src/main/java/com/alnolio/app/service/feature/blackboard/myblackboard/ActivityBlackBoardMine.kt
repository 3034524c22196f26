/*
 * Hosts the user's own blackboard posts in a ViewPager, with one tab per approval filter. The tabs
 * list drives both the pages and the labels: each pair's second value builds one
 * BlackBoardMineFragment and its first value becomes the tab label. As a result, tab position i
 * always shows the fragment built from tabs[i].
 */
package com.alnolio.app.service.feature.blackboard.myblackboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.ext.clickSingle
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ActivityBlackBoardMineBinding

/**
 * 我的黑板报：全部 / 已通过 / 未通过 / 审核中
 */
@Route(path = ServicesPath.ACTIVITY_BLACK_BOARD_MINE)
class ActivityBlackBoardMine : AppCompatActivity() {

    private val binding by lazy { ActivityBlackBoardMineBinding.inflate(layoutInflater) }

    private val tabs = listOf(
        "全部" to BlackBoardMineViewModel.ALL,
        "已通过" to BlackBoardMineViewModel.APPROVED,
        "未通过" to BlackBoardMineViewModel.REJECTED,
        "审核中" to BlackBoardMineViewModel.APPROVING
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

        binding.tvTitle.text = "我的发布"
        binding.ivBack.setImageResource(R.drawable.ic_back_black)
        binding.ivBack.clickSingle { finish() }

        // All four fragments are created up front, in list order, each time onCreate runs.
        binding.viewPager.adapter =
            PagerAdapter(this, tabs.map { BlackBoardMineFragment.newInstance(it.second) })
        // The flags set autoRefresh to true and smoothScroll to false, so tapping a tab jumps to
        // its page without a scroll animation.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
    }
}
