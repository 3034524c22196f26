/*
 * Shows six category pages in a ViewPager2, each an IntegralExchangeFragment built from a category
 * key, beside a tab list bound to tabs. The tabs list is shared state: both a tab click and a page
 * change clear every selected flag, set the flag at the new index and redraw the whole tab list,
 * so one tab is marked at a time. initView builds the pages and adapter, calls initRV, then
 * registers the page callback.
 */
package com.alnolio.app.mall.feature.integralexchange.ui

import android.graphics.Paint
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityIntegralExchangeBinding
import com.alnolio.app.mall.databinding.ItemTabBinding
import com.alnolio.app.mall.feature.integralexchange.data.MyTabItem

class IntegralExchangeActivity : BaseVBActivity<ActivityIntegralExchangeBinding>() {

    /**
     * Order must match the fragments added in initView, because tab clicks and page changes both
     * index tabs and pages by the same position. The first entry starts selected to match page 0.
     */
    val tabs = listOf<MyTabItem>(
        MyTabItem("全部", true),
        MyTabItem("我可兑换", false),
        MyTabItem("商品", false),
        MyTabItem("优惠券", false),
        MyTabItem("头像框", false),
        MyTabItem("聊天背景", false)
    )

    /**
     * Filled once in initView and passed to ViewPagerAdapter, which serves pages straight from
     * this list.
     */
    private val fragments = mutableListOf<IntegralExchangeFragment>()

    override fun initView() {
        mBinding.ivBack.clickSingle {
            finish()
        }


        fragments += IntegralExchangeFragment.newInstance("ALL")
        fragments += IntegralExchangeFragment.newInstance("MY_CAN_EXCHANGE")
        fragments += IntegralExchangeFragment.newInstance("ITEM")
        fragments += IntegralExchangeFragment.newInstance("COUPON")
        fragments += IntegralExchangeFragment.newInstance("AVATAR_PENDANT")
        fragments += IntegralExchangeFragment.newInstance("CHAT_BACKGROUND")
        val adapter = ViewPagerAdapter(this, fragments)

        // With six pages, a limit of 5 on each side keeps every page created once the pager is
        // laid out.
        mBinding.viewPager.offscreenPageLimit = 5
        mBinding.viewPager.currentItem = 0
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.currentItem = 0

        initRV()

        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currentPos starts at 0, so the first selection of page 0 returns here without a
                // redraw.
                if (currentPos==position) return

                currentPos = position

                tabs.forEach {
                    it.selected = false
                }
                tabs[position].selected = true
                mBinding.recyclerTab.adapter?.notifyDataSetChanged()
            }
        })

    }

    /**
     * Holds the last index handled by the page callback; tab clicks do not set it.
     */
    private var currentPos = 0
    private fun initRV() {
        val activity = this@IntegralExchangeActivity

        mBinding.recyclerTab.linear().setup {
            addType<MyTabItem>(R.layout.item_tab)

            onCreate {
                itemView.clickSingle {
                    // layoutPosition indexes tabs directly because models is set to tabs itself;
                    // tapping the already selected tab does nothing.
                    if (activity.tabs[layoutPosition].selected) return@clickSingle
                    activity.tabs.forEach {
                        it.selected = false
                    }
                    activity.tabs[layoutPosition].selected = true
                    // Moving the pager also fires onPageSelected, which repeats the flag reset and
                    // redraw for the same index.
                    activity.mBinding.viewPager.currentItem = layoutPosition
                    this@setup.notifyDataSetChanged()
                }
            }

            onBind {
                val tab = getBinding<ItemTabBinding>()
                val realModel = activity.tabs[layoutPosition]
                if (realModel.selected) {
                    // Index 1 stays yellow whether selected or not; a selected tab also gets 16sp
                    // text, a 0.8 stroke and a visible indicator.
                    if (layoutPosition == 1) {
                        tab.tvTab.setTextColor(context.resources.getColor(R.color.text_yellow))
                        tab.tvIndicator.setBackgroundColor(context.resources.getColor(R.color.text_yellow))
                    } else {
                        tab.tvTab.setTextColor(context.resources.getColor(R.color.purple_main))
                        tab.tvIndicator.setBackgroundColor(context.resources.getColor(R.color.purple_main))
                    }
                    tab.tvTab.textSize = 16f
                    tab.tvTab.paint.strokeWidth = 0.8f
                    tab.tvTab.paint.style = Paint.Style.FILL_AND_STROKE
                    tab.tvIndicator.visible()
                } else {
                    // Every colour, size, stroke and indicator setting is assigned again here
                    // because row holders are reused for other positions.
                    if (layoutPosition == 1) {
                        tab.tvTab.setTextColor(context.resources.getColor(R.color.text_yellow))
                    } else {
                        tab.tvTab.setTextColor(context.resources.getColor(R.color.text_gray))
                    }
                    tab.tvTab.textSize = 14f
                    tab.tvTab.paint.strokeWidth = 0.4f
                    tab.tvIndicator.gone()
                }
                tab.tvTab.text = realModel.label
            }

        }.models = tabs
    }


}
