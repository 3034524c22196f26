/*
 * Hosts the store home screen: a top tab row with three tabs (series, category, hot) swaps a child
 * fragment into store_container, and each switch changes the top bar's scroll behaviour and shows
 * or hides the series banners. onViewCreated binds the view, asks the view model for store info,
 * builds the tabs and opens the series page directly. Event-bus observers select tabs after a
 * short delay, and selecting a tab runs the same switch. A floating button follows the view
 * model's mallPageFloating list, which is refetched on every resume. The binding lives only
 * between onViewCreated and onDestroyView, so every view access goes through a null check.
 */
package com.alnolio.app.mall.feature.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.config.getApp
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.utils.LogUtils
import com.melrovan.utils.event.intObserveSticky
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentStoreV2Binding
import com.alnolio.app.mall.feature.home.category.Category2Fragment
import com.alnolio.app.mall.feature.home.hotbuy.HotProductFragment
import com.alnolio.app.mall.feature.home.series.SeriesFragmentV2
import com.alnolio.app.mall.feature.home.series.SeriesNavTabFragment
import kotlinx.coroutines.launch

/**
 * The go-to, uiToTop and tab-hook overrides are the interface entry points; the three go-to
 * methods are also called from this fragment's own tab listener.
 */
class StoreFragmentV2 :
    Fragment(R.layout.fragment_store_v2),
    StoreStateCallback,
    StoreToTop,
    StoreSeriesTab,
    TrackablePage {

    /**
     * Set in onViewCreated and cleared in onDestroyView; delayed posts and coroutines that run
     * after the view is gone find null and do nothing.
     */
    internal var binding: FragmentStoreV2Binding? = null
    override val trackingPage: PageDescriptor? = null
    /**
     * Style resource for unselected tab text; the listener swaps it with selectedTextAppear as
     * tabs change.
     */
    private val normalTextAppear by lazy { R.style.StoreTabAppear }
    private val selectedTextAppear by lazy { R.style.StoreTabSelectedAppear_black }
    /**
     * Scoped to this fragment and built through the Factory with the application instance.
     */
    internal val storeViewModel: StoreViewModelV2 by viewModels {
        StoreViewModelV2.Factory(getApp())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStoreV2Binding.bind(view)
        storeViewModel.queryStoreInfo()
        // Must run after binding is assigned, because initTabs reads it.
        initTabs()
        //默认进系列
        goToSeries()
        // A sticky observer, so an index posted before this view existed still applies. An index
        // outside 0..2 makes getTabAt return null and nothing is selected. A valid index selects
        // the tab, which fires the tab listener.
        intObserveSticky("store_current_page") { index ->
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    binding?.topTabs?.getTabAt(index)?.select()
                },
                500,
            )
        }
        // Only the first value of the pair, the tab index, is used; the Boolean is only logged.
        // Selection runs 200 ms later.
        LiveEventBus.get<Pair<Int, Boolean>>("store_current_page_brower").observeSticky(viewLifecycleOwner) {
            LogUtils.e("StoreFragmentV2... receive store_current_page_brower value = ${it.first}   ${it.second}")
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    binding?.topTabs?.getTabAt(it.first)?.select()
                },
                200,
            )
        }
        // Observed with viewLifecycleOwner, so the observer is removed with each view.
        LiveEventBus.get<String>("parkToGoodsList").observe(viewLifecycleOwner) {
            // The String payload is ignored; each event reapplies the same status bar styling that
            // onResume sets.
            ImmersionBar.with(this@StoreFragmentV2)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white_f7)
                .statusBarDarkFont(true)
                .init()
        }

        observeFloatingActive()
    }

    /**
     * Wires the search, back-to-top and cart buttons and builds the tab row. The back-to-top, cart
     * and floating buttons use clickSingle, so rapid repeat taps are dropped.
     */
    private fun initTabs() {
        binding?.also { binding ->
            binding.ivSearch?.setOnClickListener {
                appTempService.toSearchActivity(requireContext())
            }
            binding.ivSearch?.setImageResource(R.drawable.ic_search_black)
            binding.ivSeriesTop?.clickSingle {
                uiToTop()
            }
            binding.ivCar?.clickSingle {
                appTempService.toCarActivity(requireContext())
            }
            binding.topTabs?.also { tabs ->
                addTopTabs(tabs)
                // Added after addTopTabs. TabLayout auto-selects the first added tab before any
                // listener exists, so no callback fires for it; that is why onViewCreated calls
                // goToSeries itself.
                tabs.addOnTabSelectedListener(topTabsListener())

                binding.fabActive?.clickSingle {
                    // A null or empty list ignores the tap. Only the first entry is used, the same
                    // entry the observer shows.
                    storeViewModel.mallPageFloating.value?.takeIf { it.isNotEmpty() }?.let {
                        val danBean = it[0]
                        // The "IM" type posts two bus events and skips openActive entirely.
                        if (danBean.ejectTypeEnum == "IM"){
                            LiveEventBus.get<ParkClickEvent>("MAIN_PARK_CLICK_EVENT").post(ParkClickEvent(0))
                            LiveEventBus.get<Int>("to_in_square").post(0)
                            return@let
                        }
                        appTempService.openActive(
                            danBean.ejectTypeEnum,
                            danBean.ejectParam,
                            danBean.peopleType,
                            ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds series, category and hotbuy in that order, so they have indices 0, 1 and 2, the indices
     * the bus events select. Series starts with the selected style because it becomes the
     * auto-selected first tab. The tag is what the listener dispatches on.
     */
    private fun addTopTabs(tabs: TabLayout) {
        tabs
            .newTab()
            .apply {
                customView = TextView(tabs.context).apply {
                    text = "系列"
                    gravity = Gravity.CENTER
                    TextViewCompat.setTextAppearance(this, selectedTextAppear)
                    tag = "series"
                }
            }
            .also {
                tabs.addTab(it)
            }

        tabs
            .newTab()
            .apply {
                customView = TextView(tabs.context).apply {
                    text = "分类"
                    gravity = Gravity.CENTER
                    TextViewCompat.setTextAppearance(this, normalTextAppear)
                    tag = "category"
                }
            }
            .also {
                tabs.addTab(it)
            }

        tabs
            .newTab()
            .apply {
                customView = TextView(tabs.context).apply {
                    text = "热卖"
                    gravity = Gravity.CENTER
                    TextViewCompat.setTextAppearance(this, normalTextAppear)
                    tag = "hotbuy"
                }
            }
            .also {
                tabs.addTab(it)
            }
    }

    private fun topTabsListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            (tab.customView as? TextView)?.also {
                TextViewCompat.setTextAppearance(it, selectedTextAppear)
                // Dispatch uses the tag, not the position. Any other tag only restyles the text.
                when (it.tag.toString()) {
                    "category" -> goToCategory()
                    "series" -> goToSeries()
                    "hotbuy" -> goToHot()
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            (tab.customView as? TextView)?.also {
                TextViewCompat.setTextAppearance(it, normalTextAppear)
            }
        }

        // Left empty, so tapping the current tab does not rebuild its child fragment.
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("StoreFragmentV2 onResume 111")
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white_f7)
            .statusBarDarkFont(true)
            .init()
        // Runs on every resume, so returning to the screen refreshes the floating button through
        // the mallPageFloating observer.
        storeViewModel.fetchFloatingStatue()
    }

    private fun observeFloatingActive() {
        storeViewModel.mallPageFloating.observe(viewLifecycleOwner) {
            // Emissions that arrive while hidden are dropped, and the button keeps its old state
            // until the next emission.
            if (isHidden) {
                return@observe
            }
            if (it.isEmpty()) {
                binding?.fabActive?.gone()
            } else {
                // Elevation and background are cleared so only the loaded picture shows on the
                // button.
                val danBean = it[0]
                binding?.fabActive?.visible()
                binding?.fabActive?.apply {
                    compatElevation = 0f
                    background = null
                    Glide.with(requireContext())
                        .load(danBean.picUrl).into(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Unlike the other two, this switch is not gated on RESUMED, so it works from onViewCreated.
     * SCROLL lets the top bar scroll away. Each call commits a fresh SeriesFragmentV2, which
     * replaces the current child.
     */
    override fun goToSeries() {
        binding?.also { binding ->
            binding.rlTopBar?.let {
                val params = it.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                it.layoutParams = params
            }
            binding.flSeriesMainBanner?.visible()
            binding.flSeriesSecondBanner?.visible()
            binding.flSeriesTab?.visible()
            binding.appBarTop?.setExpanded(true)
        }
        childFragmentManager.beginTransaction().also {
            it.replace(R.id.store_container, SeriesFragmentV2.newInstance())
            it.commit()
        }
    }

    /**
     * Runs only when the fragment is RESUMED. A tab selected earlier, for example by a delayed bus
     * event, still gets the selected style, but the content is not switched. NO_SCROLL pins the
     * top bar.
     */
    override fun goToCategory() {
        checkResume {
            binding?.also { binding ->
                binding.rlTopBar?.let {
                    val params = it.layoutParams as AppBarLayout.LayoutParams
                    params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    it.layoutParams = params
                }
                binding.appBarTop?.setExpanded(true)
            }
            childFragmentManager.beginTransaction()
                .also {
                    it.replace(
                        R.id.store_container,
                        Category2Fragment().apply {
                            // The banners are hidden from the new child's own scope once it
                            // reaches CREATED. This happens after the committed transaction runs,
                            // not at commit time.
                            lifecycleScope.launch {
                                withCreated {
                                    this@StoreFragmentV2.binding?.flSeriesMainBanner?.gone()
                                    this@StoreFragmentV2.binding?.flSeriesSecondBanner?.gone()
                                    this@StoreFragmentV2.binding?.flSeriesTab?.gone()
                                }
                            }
                        }
                    )
                    it.commit()
                }
        }
    }

    /**
     * The same as goToCategory, but the whole switch sits inside the appBarTop null check, so
     * without an app bar no fragment is replaced.
     */
    override fun goToHot() {
        checkResume {
            binding?.appBarTop?.also { appBarTop ->
                appBarTop.setExpanded(true)
                binding?.rlTopBar?.let {
                    val params = it.layoutParams as AppBarLayout.LayoutParams
                    params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    it.layoutParams = params
                }
                childFragmentManager.beginTransaction()
                    .also {
                        it.replace(
                            R.id.store_container,
                            HotProductFragment().apply {
                                lifecycleScope.launch {
                                    withCreated {
                                        this@StoreFragmentV2.binding?.flSeriesMainBanner?.gone()
                                        this@StoreFragmentV2.binding?.flSeriesSecondBanner?.gone()
                                        this@StoreFragmentV2.binding?.flSeriesTab?.gone()
                                    }
                                }
                            }
                        )
                        it.commit()
                    }
            }
        }
    }

    /**
     * Inline, so the block's work runs in the caller's context; below RESUMED the block is
     * skipped.
     */
    private inline fun checkResume(block: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            block()
        }
    }

    /**
     * Expands the app bar, then forwards to whatever child is in store_container if it implements
     * StoreToTop.
     */
    override fun uiToTop() {
        binding?.appBarTop?.also {
            it.setExpanded(true)
            (binding?.storeContainer?.getFragment<Fragment?>() as? StoreToTop)?.uiToTop()
        }
    }

    /**
     * Forwards to the SeriesNavTabFragment held in flSeriesTab. If that container holds no such
     * fragment, the call does nothing.
     */
    override fun select(position: Int) {
        binding?.also {
            it.flSeriesTab?.getFragment<SeriesNavTabFragment?>()?.select(position)
        }
    }

    /**
     * Registers on the series nav tabs. When the given block returns true for a selected tab, the
     * app bar collapses.
     */
    override fun whenSelect(block: (TabLayout.Tab) -> Boolean) {
        binding?.also {
            it.flSeriesTab?.getFragment<SeriesNavTabFragment?>()?.whenSelected {
                if (block(it)) {
                    binding?.appBarTop?.setExpanded(false)
                }
            }
        }
    }

    override fun whenReselect(block: (TabLayout.Tab) -> Unit) {
        binding?.also {
            it.flSeriesTab?.getFragment<SeriesNavTabFragment?>()?.whenReselected(block)
        }
    }
}

// Ignores clicks that come within intervalTime of the last accepted one
private inline fun View.clickSingle(
    key: Int = com.melrovan.commonlib.R.id.key_single_click,
    intervalTime: Long = 800,
    crossinline block: () -> Unit,
) {
    // This listener replaces any existing click listener. The last accepted time is kept in the
    // view's tag under key, and ignored taps do not update it. With the 800 ms default, taps at
    // 1000 and 1700 ms keep only the first (700 ≤ 800), and a tap at 1900 ms is accepted (900 >
    // 800).
    setOnClickListener { view ->
        val lastClick = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        if (lastClick is Long && currentTimeMillis - lastClick <= intervalTime) {
            return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        block()
    }
}
