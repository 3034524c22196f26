package com.alnolio.app.order

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import android.content.Intent

import com.google.android.material.tabs.TabLayoutMediator
import com.melrovan.commonlib.base.BaseCommonActivity
import com.alnolio.app.R
import com.alnolio.app.home.StorePagerAdapter
import com.alnolio.app.util.Utils

import android.view.View

import kotlinx.android.synthetic.main.activity_order_list.*

class ReserveListsActivity : BaseCommonActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    // Order must match the fragments list, because the tab at each position takes its text from
    // titles[position].
    private val titles = mutableListOf(
        "全部",
        "待审核",
        "待付款",
        "待收货",
        "已完成"
    )
    private val page: Int by lazy {
        intent.getIntExtra("orderPage", 0)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_order_list
    }

    override fun initView() {
        base_line.visibility = View.INVISIBLE
        hiddenActionbar()
        Utils.adjustStatusBar(this, position_view)
        Utils.setDarkMode(this, true, position_view)
        close.setOnClickListener { finish() }
        iv_order_search.setOnClickListener {
            startActivity(Intent(this, OrderSearchActivity::class.java).apply {
                putExtra("order_type", "reserve")
            })
        }

        val fragments= ArrayList<OrderListFragment>().apply {
            add(OrderListFragment.newInstance("reserve", OrderType.ALL))
            add(OrderListFragment.newInstance("reserve", OrderType.WAIT_CHECK))
            add(OrderListFragment.newInstance("reserve", OrderType.DAIFU))
            add(OrderListFragment.newInstance("reserve", OrderType.DAISHOU))
            add(OrderListFragment.newInstance("reserve", OrderType.RECEIVED))
        }
        val adapter = StorePagerAdapter(
            supportFragmentManager,
            lifecycle,
            fragments
        )
        // With five titles this is 4, so every page is kept alive when switching tabs.
        order_pager.offscreenPageLimit = titles.size - 1
        order_pager.adapter = adapter
        TabLayoutMediator(tab_layout, order_pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Page index from the caller, where 0 is "全部". It is set after the adapter and mediator
        // are attached so the tab follows.
        order_pager.currentItem = page
    }
}
