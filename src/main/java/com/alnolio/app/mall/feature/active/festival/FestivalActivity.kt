/*
 * Hosts a three-page festival screen: a ViewPager2 holds a card page, an activity page and a rules
 * page, and three tab containers switch between them. Swipes and tab clicks both go through
 * updateTabUI, which stores the selected index in currentPos and restyles the tabs. A tab click
 * then moves the pager to currentPos, and the resulting page callback returns early because
 * currentPos already matches. The card id from the launching intent goes to the card page and the
 * share button, and the title view mirrors the view model's title LiveData.
 */
package com.alnolio.app.mall.feature.active.festival

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.melrovan.commonlib.base.activity.BaseVmVbActivity
import com.melrovan.commonlib.router.app.appTempService
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityFestivalBinding
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = MallPath.ACTIVITY_FESTIVAL)
class FestivalActivity : BaseVmVbActivity<FestivalViewModel, ActivityFestivalBinding>() {
    /**
     * Fragment order fixes the page indexes: 0 is the card page, 1 the activity page and 2 the
     * rules page, matching tab1 to tab3 in updateTabUI.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Index of the selected tab. It starts at 0, so a call to updateTabUI(0) before any other
     * selection returns without restyling.
     */
    internal var currentPos = 0
    /**
     * Read once on first use. A missing "cardId" extra becomes an empty string, which turns the
     * share button into a no-op.
     */
    private val cardId: String by lazy { intent.getStringExtra("cardId") ?: "" }

    override fun initView() {
        super.initView()
        fragments.add(CardFragment.newInstance(cardId))
        fragments.add(FestivalActiveFragment.newInstance("456"))
        fragments.add(FestivalExplainFragment.newInstance())
        val adapter = ViewPagerAdapter(this, fragments)
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.currentItem = 0
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (currentPos == position) { return }
                updateTabUI(position)
            }
        })

        mViewModel.title.observe(this){
            mBinding.tvTitle.text = it
        }

        initClick()
    }

    override fun loadNet() {}

    // Each listener ignores clicks arriving within 800 ms of the previous accepted one
    private fun initClick() {
        mBinding.ivBack.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastTime = view.getTag(key)
            val now = System.currentTimeMillis()
            // The tag holds the time of the last accepted click and is null on the first click, so
            // that click passes. Rejected clicks don't update it: clicks at 1000, 1700 and 1850 ms
            // run the first, drop the second (700 ms later) and run the third (850 ms after the
            // first).
            if (lastTime is Long && now - lastTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            finish()
        }
        mBinding.ivShare.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastTime = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastTime is Long && now - lastTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            // The click still starts a new 800 ms window even when there is no card to share.
            if (cardId.isEmpty()) {
                return@setOnClickListener
            }
            appTempService.shareNewYearCard(cardId)
        }
        mBinding.tab1Container.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastTime = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastTime is Long && now - lastTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            // Restyle first so currentPos is already updated when the pager moves; the page
            // callback then sees a match and does nothing more.
            updateTabUI(0)
            mBinding.viewPager.currentItem = currentPos
        }
        mBinding.tab2Container.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastTime = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastTime is Long && now - lastTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            updateTabUI(1)
            mBinding.viewPager.currentItem = currentPos
        }
        mBinding.tab3Container.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastTime = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastTime is Long && now - lastTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            updateTabUI(2)
            mBinding.viewPager.currentItem = currentPos
        }
    }

    internal fun updateTabUI(selectedIndex: Int) {
        if (currentPos == selectedIndex) { return }
        currentPos = selectedIndex
        // The three lists are indexed alike, so position i in each refers to the same tab.
        val tabBgSelected = listOf<ImageView>(mBinding.tab1BgSelected, mBinding.tab2BgSelected, mBinding.tab3BgSelected)
        val tabBgUnSelected = listOf<ImageView>(mBinding.tab1BgUnselected, mBinding.tab2BgUnselected, mBinding.tab3BgUnselected)
        val tabs = listOf<TextView>(mBinding.tab1, mBinding.tab2, mBinding.tab3)
        for (i in 0..2) {
            if (i == selectedIndex) {
                tabBgSelected[i].visibility = View.VISIBLE
                tabBgUnSelected[i].visibility = View.GONE
                tabs[i].setTextColor(getColor(R.color.white))
                // Fake bold is set by OR-ing the flag in and cleared by AND-ing with its
                // complement, which leaves the other paint flags unchanged.
                tabs[i].paintFlags = tabs[i].paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            } else {
                tabBgSelected[i].visibility = View.GONE
                tabBgUnSelected[i].visibility = View.VISIBLE
                tabs[i].setTextColor(getColor(R.color.signal_dark_colorOnCustomVariant))
                tabs[i].paintFlags = tabs[i].paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
            }
        }
    }
}
