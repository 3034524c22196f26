/*
 * Shows a store's series page as one vertical list whose rows are either media images or commodity
 * groups, and keeps that list in step with a series tab bar owned by the parent fragment. Rows
 * arrive from a StoreViewModelV2 shared with the parent; each emission replaces the list models
 * and then hooks tab selection, so picking a tab scrolls the list to the start of that tab's
 * positionRange. In the other direction, while isUserScrolling is true, scroll callbacks map the
 * first visible row back to the tab whose range holds it and select that tab. Commodity rows carry
 * their own inner TabLayout and banner, driven by the selection stored in a UICommodityGroup, and
 * image and commodity clicks are routed to StoreActiveTool.actionActive.
 */
package com.alnolio.app.mall.feature.home.series

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.melrovan.commonlib.bean.mall.IFlavor
import com.melrovan.commonlib.bean.mall.SeriesCommodityBean
import com.melrovan.commonlib.bean.mall.SeriesDetailBean
import com.melrovan.commonlib.bean.mall.SeriesTabBean
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.getWhiteF7
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentSeriesV2Binding
import com.alnolio.app.mall.databinding.SeriesRvItemCommodityBinding
import com.alnolio.app.mall.databinding.SeriesRvItemMediaImageBinding
import com.alnolio.app.mall.feature.home.StoreActiveTool
import com.alnolio.app.mall.feature.home.StoreSeriesTab
import com.alnolio.app.mall.feature.home.StoreToTop
import com.alnolio.app.mall.feature.home.StoreViewModelV2
import com.alnolio.app.mall.feature.home.UICommodityGroup
import com.alnolio.app.mall.feature.home.UIMediaImage
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.max

/**
 * Implements StoreToTop so the host can ask the list to scroll back to its first row.
 */
class SeriesFragmentV2 : Fragment(R.layout.fragment_series_v2), StoreToTop {

    companion object {
        private val TAG = SeriesFragmentV2::class.java.simpleName
        /**
         * Attaches an empty arguments Bundle; nothing in this class reads arguments.
         */
        fun newInstance(): SeriesFragmentV2 {
            val fragment = SeriesFragmentV2()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onViewCreated and nulled in onDestroyView so the fragment does not keep the old view
     * tree; every use goes through ?. so callbacks arriving after teardown do nothing.
     */
    private var binding: FragmentSeriesV2Binding? = null
    /**
     * Scoped to the parent fragment when there is one, so the same instance, with its items,
     * series tabs, theme color and bitmaps, is shared with the host that owns the tab bar;
     * otherwise it falls back to this fragment.
     */
    private val storeViewModel: StoreViewModelV2 by lazy {
        ViewModelProvider(parentFragment ?: this)[StoreViewModelV2::class.java]
    }

    /**
     * One handler shared by every commodity banner; the banner hands over the tapped bean, whose
     * own parent chain lets actionCommodityClick find the series detail.
     */
    private val commoditySelectListener: OnBannerListener<SeriesCommodityBean> =
        OnBannerListener { data, position ->
            Log.d(TAG, "pageClick:$position")
            actionCommodityClick(data)
        }

    /**
     * Tab last selected in the series bar, looked up by position in uiSeriesTabs;
     * positionTabByScroll compares the first visible row against its positionRange.
     */
    private var currentSeriesTab: SeriesTabBean? = null

    /**
     * Null when there is no parent or it does not implement StoreSeriesTab, in which case all tab
     * syncing is skipped.
     */
    private fun getSeriesTab(): StoreSeriesTab? {
        return parentFragment as? StoreSeriesTab
    }

    /**
     * Takes the series detail from the tapped item's grandparent, or from series when data is
     * null. BLIND_BOX and CARD_COLLECTION get extra handling first, then actionActive runs in
     * every case, even with a null detail, with the item id or null.
     */
    fun actionCommodityClick(data: SeriesCommodityBean?, series: SeriesDetailBean? = null) {
        val id = data?.id
        val ditail = if (data != null) data.parent?.parent else series
        if (ditail != null && "BLIND_BOX" == ditail.ejectTypeEnum) {
            // A null ejectParam is sent as an empty string.
            storeViewModel.checkSurpriseBoxOpen(requireContext(), ditail.ejectParam ?: "")
        } else if (ditail != null && "CARD_COLLECTION" == ditail.ejectTypeEnum) {
            // A null or empty ejectParam shows a toast instead of opening the card page.
            if (ditail.ejectParam.isNullOrEmpty()) {
                toast("活动id为空")
            } else {
                appTempService.toNewYearCard(requireActivity(),ditail.ejectParam ?: "")
            }
        }
        StoreActiveTool.actionActive(
            ditail?.ejectTypeEnum,
            ditail?.ejectParam,
            ditail?.peopleType,
            id
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: binding must exist before initRv configures the list, and the list must
        // be set up before subscribeUiItems pushes models into it.
        binding = FragmentSeriesV2Binding.bind(view)
        initRv()
        subscribeUiItems()
    }

    private fun initSeriesNavTab() {
        // currentSeriesTab is updated on every selection so range checks see the new tab; while
        // the user drags, the selection itself came from scrolling, so the callback returns false
        // and does not move the list.
        getSeriesTab()?.whenSelect { tab: TabLayout.Tab ->
            Log.d(TAG, "initSeriesNavTab: ${this.isUserScrolling}")
            currentSeriesTab = storeViewModel.uiSeriesTabs?.get(tab.position)
            if (isUserScrolling) return@whenSelect false
            positionRvItemByTab(tab)
            true
        }
        // Reselecting the current tab jumps back to the start of its section unless the user is
        // dragging.
        getSeriesTab()?.whenReselect { tab: TabLayout.Tab ->
            if (isUserScrolling) return@whenReselect
            positionRvItemByTab(tab)
        }
    }

    private fun subscribeUiItems() {
        // Each emission replaces the adapter models wholesale and then calls initSeriesNavTab
        // again, so tab handling is wired only once data exists.
        storeViewModel.observeItems(this) { list ->
            binding?.seriesRv?.setModels(list)
            initSeriesNavTab()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Drops clicks that follow the last accepted one within 800 ms
    private fun View.singleClick(block: () -> Unit) {
        // The last accepted time is kept in the view's own tag, so each view throttles on its own.
        // Clicks at 0, 500 and 900 ms: 0 runs and stores 0; 500 is dropped because 500 - 0 <= 800;
        // 900 runs because 900 - 0 > 800.
        setOnClickListener { view ->
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastClickTime is Long && now - lastClickTime <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
            block()
        }
    }

    /**
     * Decides which way syncing flows: when true, scrolling selects tabs; when false, tabs move
     * the list. Set by a drag or by uiToTop, cleared when the list goes idle.
     */
    private var isUserScrolling = false
    private fun initRv() {
        binding?.seriesRv?.apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            linear().setup {
                // Layout comes from uiType(): 3 is a media image, 4 a commodity group, and any
                // other value gets a fallback layout with no create or bind code below.
                addType<SeriesUIType> {
                    when (uiType()) {
                        3 -> R.layout.series_rv_item_media_image
                        4 -> R.layout.series_rv_item_commodity
                        else -> R.layout.series_rv_item_unknown
                    }
                }

                // Runs once per created holder, so listeners are attached here and read _data only
                // when fired, which keeps them pointing at the right item after the holder is
                // rebound.
                onCreate {
                    when (itemViewType) {
                        R.layout.series_rv_item_media_image -> {
                            itemView.singleClick {
                                val uiMediaImage = (_data as UIMediaImage)
                                Log.d(TAG, "actionCommodityClick: 3")
                                // Media images pass an empty string as the item id.
                                StoreActiveTool.actionActive(
                                    uiMediaImage.type,
                                    uiMediaImage.params,
                                    uiMediaImage.peopleType,
                                    ""
                                )
                            }
                        }

                        R.layout.series_rv_item_commodity -> {
                            commodityBannerInit(this)
                        }

                    }
                }

                onBind {
                    when (itemViewType) {
                        R.layout.series_rv_item_media_image -> {
                            val uiMediaImage = (_data as UIMediaImage)
                            val bindSemidetaBinding: SeriesRvItemMediaImageBinding =
                                this.getBinding()
                            bindSemidetaBinding.root.setBackgroundColor(getWhiteF7())
                            // Loading through the fragment ties the request to the fragment's
                            // lifecycle.
                            Glide.with(this@SeriesFragmentV2)
                                .load(uiMediaImage.url)
                                .placeholder(R.mipmap.default_img)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(bindSemidetaBinding.ivSeriesMedia)
                        }

                        R.layout.series_rv_item_commodity -> {
                            // Tabs are rebuilt first so that selectCommodityGroup fills content
                            // for the group they show as selected.
                            addCommodityTabs(this)
                            selectCommodityGroup(this)
                        }

                    }
                }
            }

            // The cast relies on linear() above having installed a LinearLayoutManager.
            val linearLayoutManager = (layoutManager as LinearLayoutManager)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Log.d(TAG, "onScrollStateChanged: $isUserScrolling")
                    // Only drags, the flings that follow them and uiToTop update the tab bar;
                    // scrolls started by a tab leave the flag false, so they do not feed back into
                    // the tabs.
                    if (isUserScrolling) {
                        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                        positionTabByScroll(firstVisiblePosition)
                    }

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Log.d(TAG, "onScrollStateChanged: $newState")
                    // A fling after the drag does not clear the flag; only reaching idle does.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isUserScrolling = true
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isUserScrolling = false
                    }
                }
            })
        }
    }

    /**
     * positionRange is read as a half-open [start, end) of list positions. With ranges [0,3) and
     * [3,7), current tab [0,3) and first visible row 4, the check fails, the loop finds index 1
     * and selects it, and whenSelect then records that tab without scrolling. The first call with
     * no current tab only records the first tab and selects nothing.
     */
    private fun positionTabByScroll(firstVisiblePosition: Int) {
        val dataList = storeViewModel.uiSeriesTabs ?: return
        if (currentSeriesTab == null) {
            currentSeriesTab = dataList.firstOrNull()
        } else {
            // Searching happens only after the row leaves the current tab's range, so scrolling
            // inside one section selects nothing.
            if (!(firstVisiblePosition in (currentSeriesTab!!.positionRange[0] until currentSeriesTab!!.positionRange[1] step 1))) {
                dataList.forEachIndexed { index, value ->
                    if ((value.positionRange[0] <= firstVisiblePosition) && (value.positionRange[1] > firstVisiblePosition)) {
                        getSeriesTab()?.select(index)
                    }
                }
            }
        }
    }

    private fun positionRvItemByTab(tab: TabLayout.Tab) {
        val dataList = storeViewModel.uiSeriesTabs ?: return
        // Jumps without animation so the section's first row sits at the top edge, offset 0.
        val startOffset = dataList[tab.position].positionRange[0]
        (binding?.seriesRv?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            startOffset,
            0
        )
    }

    /**
     * Writes three lines into the TextView: the flavor name in the larger size, then the tune name
     * and units in the smaller size.
     */
    fun flavorContent(tv: TextView, flavor: IFlavor) {
        SpanUtils.with(tv)
            .append(flavor.flavorName())
            .setFontSize(14, true)
            .append("\n")
            .append(flavor.flavorTuneName())
            .setFontSize(12, true)
            .append("\n")
            .append(flavor.units())
            .setFontSize(12, true)
            .create()
    }

    /**
     * Rebuilds the inner tab bar on every bind because a recycled holder may now show a different
     * group.
     */
    private fun addCommodityTabs(holder: BindingAdapter.BindingViewHolder) {
        val commodity = holder._data as UICommodityGroup
        val binding = holder.getBinding<SeriesRvItemCommodityBinding>()
        val list = commodity.commodityList
        // Up to three groups fit as fixed tabs; more become scrollable, each tab at least a
        // quarter of the screen wide.
        binding.tabCommodity.tabMode =
            if (list.size <= 3) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        binding.tabCommodity.removeAllTabs()
        // The previous listener is kept in the TabLayout's tag so it can be removed here;
        // otherwise each rebind would add another listener holding an older group model.
        val tabOnSelectedListener = binding.tabCommodity.tag
        (tabOnSelectedListener as? TabLayout.OnTabSelectedListener)?.let {
            binding.tabCommodity.removeOnTabSelectedListener(it)
        }
        val tabWidth = requireContext().getScreenWidth() / 4
        list.forEach {
            val tab = binding.tabCommodity.newTab()
            val tv = CommodityTabTextView(requireContext()).apply {
                setThemeColor(storeViewModel.themeColor)
                text = it.showName
                gravity = Gravity.CENTER
                minimumWidth = tabWidth
            }
            tab.customView = tv
            // Only the tab whose group equals the model's current commodityGroup is added as
            // selected.
            binding.tabCommodity.addTab(tab, commodity.commodityGroup == it)
        }
        // The new listener is attached only after this, so building tabs and moving the indicator
        // never call commodity.select.
        binding.tabCommodity.setScrollPosition(commodity.currentItem(), 0f, true)
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Stores the new index in the group model, then redraws this row's content for it.
                commodity.select(tab.position)
                selectCommodityGroup(holder)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }.also {
            binding.tabCommodity.tag = it
            binding.tabCommodity.addOnTabSelectedListener(it)
        }
    }

    /**
     * Picks a layout by item count. With 5 items the banner and its indicator show and the
     * two-slot row is gone; with 2 items the row shows both slots and texts; with 1 item only the
     * left slot and first text show.
     */
    fun selectCommodityGroup(bindingViewHolder: BindingAdapter.BindingViewHolder) {
        val commodity = bindingViewHolder._data as UICommodityGroup
        val binding = bindingViewHolder.getBinding<SeriesRvItemCommodityBinding>()
        binding.ivBgBar.setImageBitmap(storeViewModel.tabBitmap)
        binding.ivBg.setImageBitmap(storeViewModel.commodityBitmap)

        // Previous and next arrows appear only with more than three groups, each hidden at the end
        // it cannot step past.
        val isScrollToSeeMore = commodity.commodityList.size > 3
        binding.ivPreview.visibleIf { isScrollToSeeMore && !commodity.isFirst() }
        binding.ivNext.visibleIf { isScrollToSeeMore && !commodity.isLast() }

        val itemList = commodity.commodityGroup.itemList

        val isRemoveThree = itemList.size > 2
        binding.seriesCommodityBanner.goneIf { !isRemoveThree }
        binding.bannerIndicator.goneIf { !isRemoveThree }
        binding.llSeriesCommodity.goneIf { isRemoveThree }

        val isOnlyTwo = itemList.size == 2
        binding.tvCommodityTextTwo.goneIf { !isOnlyTwo }
        binding.ivCommodityRight.goneIf { !isOnlyTwo }

        // The browse-all link appears only when the group's parent has a non-empty ejectTypeEnum;
        // its text is a fixed prefix followed by the group name.
        val isShowMore =
            !commodity.commodityGroup.parent?.ejectTypeEnum.isNullOrEmpty()

        binding.tvBrowseAll.visibleIf { isShowMore }
        binding.tvBrowseAll.text =
            "探索全部" + commodity.name

        if (isRemoveThree) {
            val bannerIndicator = binding.bannerIndicator
            binding.seriesCommodityBanner.apply {
                setAdapter(SeriesCommodityAdapter(requireContext(), itemList))
                setOnBannerListener(commoditySelectListener)
                setIndicator(bannerIndicator, false)
                setIndicatorNormalColor(Color.parseColor("#aaFFFFFF"))
                setIndicatorSelectedColor(storeViewModel.themeColor)
                // The selected indicator's width is a third of the screen split across the items:
                // a 1080 px screen with 4 items gives 1080 / 3 / 4 = 90 px; max(..., 1) keeps the
                // divisor above zero.
                val size = max(commodity.commodityGroup.itemList.size, 1)
                setIndicatorSelectedWidth(requireContext().getScreenWidth() / 3 / size)
                // Fills the text for the first page; later pages update it through the page-change
                // listener set in commodityBannerInit.
                itemList.firstOrNull()?.let {
                    flavorContent(
                        binding.tvCommodityTextOne,
                        it
                    )
                }
            }
        } else {

            itemList.firstOrNull()?.let {
                Glide.with(requireContext())
                    .load(it.mainPicUrl)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivCommodityLeft)
                flavorContent(binding.tvCommodityTextOne, it)
            }
            if (itemList.size == 2) {
                itemList[1].let {
                    Glide.with(requireContext())
                        .load(it.mainPicUrl)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.ivCommodityRight)
                    flavorContent(binding.tvCommodityTextTwo, it)
                }
            }
        }
    }

    /**
     * Per-holder setup that runs once from onCreate: arrow and slot click handlers that read
     * holder._data when fired, theme coloring, and banner configuration.
     */
    private fun commodityBannerInit(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<SeriesRvItemCommodityBinding>()
        val bannerCommodity = binding.seriesCommodityBanner

        // When preview() or next() returns true, the tab at the new currentItem() is selected,
        // which fires the listener from addCommodityTabs and redraws the content.
        val tabSelectPreview: (View) -> Unit = {
            val data = holder._data as UICommodityGroup
            if (data.preview()) {
                val currentItem = data.currentItem()
                binding.tabCommodity.getTabAt(currentItem)?.select()
            }
        }
        val tabSelectNext: (View) -> Unit = {
            val data = holder._data as UICommodityGroup
            if (data.next()) {
                val currentItem = data.currentItem()
                binding.tabCommodity.getTabAt(currentItem)?.select()
            }
        }
        // 选择tab
        binding.ivPreview.setOnClickListener(tabSelectPreview)
        binding.ivNext.setOnClickListener(tabSelectNext)

        val themeColor = storeViewModel.themeColor
        binding.ivPreview.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        binding.ivNext.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)

        binding.ivCommodityLeft.singleClick {
            val itemData =
                (holder._data as UICommodityGroup).commodityGroup.itemList.firstOrNull()
                    ?: return@singleClick
            Log.d(TAG, "pageClick:left")
            actionCommodityClick(itemData)
        }

        binding.ivCommodityRight.singleClick {
            val itemData =
                (holder._data as UICommodityGroup).commodityGroup.itemList[1]
            Log.d(TAG, "pageClick:right")
            actionCommodityClick(itemData)
        }

        binding.tvBrowseAll.singleClick {
            Log.d(TAG, "pageClick:all")
            actionCommodityClick(null, (holder._data as UICommodityGroup).commodityGroup.parent)
        }

        bannerCommodity.apply {
            setBannerGalleryEffect(
                (SizeUtils.px2dp(requireContext().getScreenWidth().toFloat()) / 3),
                -10,
                0.8f
            )
            isAutoLoop(false)
            // Ties the banner to the view lifecycle rather than the fragment's, so it stops along
            // with the view.
            addBannerLifecycleObserver(viewLifecycleOwner)
            addOnPageChangeListener(object : OnPageChangeListener {

                val tv = binding.tvCommodityTextOne
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                // Keeps the first text line in step with the page the banner now shows.
                override fun onPageSelected(position: Int) {
                    flavorContent(
                        tv,
                        bannerCommodity.adapter.getData(position) as SeriesCommodityBean
                    )
                }
            })
        }

        binding.tvCommodityTextOne.setTextColor(themeColor)
        binding.tvCommodityTextTwo.setTextColor(themeColor)
    }

    /**
     * Acts only while resumed and with at least one row. Setting isUserScrolling first lets the
     * smooth scroll pass through positionTabByScroll, so the tab bar follows back to the first
     * section, and the flag clears when the scroll goes idle.
     */
    override fun uiToTop() {
        binding?.seriesRv?.apply {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (childCount > 0) {
                    isUserScrolling = true
                    binding?.seriesRv?.smoothScrollToPosition(0)
                }
            }
        }
    }
}
