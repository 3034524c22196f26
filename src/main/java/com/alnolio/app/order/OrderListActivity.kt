/*
 * Hosts the order list screen as a ViewPager with five tabs: four OrderListFragment pages for
 * normal orders filtered by type, and one refund/after-sale page. It also offers a close button
 * and a search entry that opens OrderSearchActivity for normal orders. initView creates the view
 * binding from the inflated content view and attaches the tabs to the pager. Each time the
 * activity resumes, the visible page is refreshed.
 */
package com.alnolio.app.order


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.data.event.Action
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityOrderListBinding
import com.alnolio.app.home.my.serv.OrderTuikuanFragment

@Route(path = AppPath.activity_my_order)
class OrderListActivity : BaseCommonActivity() {


    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: List<String> = listOf("全部", "待付款", "待发货", "待收货", "退款/售后")

    /**
     * The start tab index comes from the "orderPage" extra, or 0 (all orders) when absent, and is
     * read once on first use.
     */
    private val page: Int by lazy { intent.getIntExtra("orderPage", 0) }
    private var _binding: ActivityOrderListBinding? = null
    /**
     * Throws if a binding getter is used before initView has bound the content view.
     */
    private val binding get() = checkNotNull(_binding)
    private val close get() = binding.close
    private val ll_search get() = binding.llSearch
    private val order_pager get() = binding.orderPager
    private val tab_layout get() = binding.tabLayout

    override fun getLayoutResID(): Int = R.layout.activity_order_list
    override fun initView() {
        _binding = ActivityOrderListBinding.bind(mContentView!!)
        findViewById<View>(R.id.base_line).visibility = View.INVISIBLE
        hiddenActionbar()
        close.setOnClickListener { finish() }
        ll_search.setOnClickListener {
            startActivity(Intent(this, OrderSearchActivity::class.java).also {
                it.putExtra(
                    "order_type",
                    "normal"
                )
            })
        }
        fragments.add(OrderListFragment.newInstance("normal", OrderType.ALL))
        fragments.add(OrderListFragment.newInstance("normal", OrderType.DAIFU))
        fragments.add(OrderListFragment.newInstance("normal", OrderType.DAIFA))
        fragments.add(OrderListFragment.newInstance("normal", OrderType.DAISHOU))
        fragments.add(OrderTuikuanFragment().apply {
            arguments = Bundle().apply { putSerializable("action", Action.USER) }
        })
        // Keeps every other page alive; with five titles the limit is 4, so all fragments stay
        // created.
        order_pager.offscreenPageLimit = titles.size - 1
        order_pager.adapter = StorePageAdapter(supportFragmentManager, fragments, titles)
        tab_layout.setupWithViewPager(order_pager)
        order_pager.setCurrentItem(page)
        pushEvent(EventKey.order_OrderList_PageShow)

        /*沉浸式状态栏*/
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white_f7)
            .statusBarDarkFont(!isDarkMode())
            .init()
    }

    override fun onResume() {
        super.onResume()
        // Index 4 is the refund page, the only one that is not an OrderListFragment, so it gets
        // its own cast. The emptiness check skips refreshing if initView has not yet filled the
        // list.
        if (fragments.isNotEmpty() && order_pager.currentItem != 4) {
            (fragments[order_pager.currentItem] as OrderListFragment).refresh()
        } else if (fragments.isNotEmpty() && order_pager.currentItem == 4) {
            (fragments[order_pager.currentItem] as OrderTuikuanFragment).refresh()
        }
    }
}
