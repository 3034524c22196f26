package com.alnolio.app.service.feature.puzzle

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.addModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.commonlib.refresh.finish
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.getTxtGray_89
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopPuzzleHistoryBinding
import com.alnolio.app.service.databinding.RvItemPuzzleCurrentHistoryBinding
import com.alnolio.app.service.databinding.RvItemPuzzleProgressBinding
import com.alnolio.app.service.databinding.RvItemPuzzleTotalTitleBinding
import com.alnolio.app.service.entity.GameRecordItem
import com.alnolio.app.service.entity.IPuzzleCurrentHistory
import com.alnolio.app.service.entity.PuzzleCategoryProgress
import com.alnolio.app.service.entity.PuzzleProgressInfo

/**
 * Bottom sheet with two tabs over one ViewModel: the first tab is a paged, pull-to-refresh list of
 * game records, and the second is a three-column grid where each series title is followed by its
 * pictures, with buttons to claim rewards.
 */
class PopPuzzleHistory(context: Context) : BottomPopupView(context) {

    companion object {
        /**
         * Attaches to whatever activity is currently on top and turns off drag-to-dismiss, so the
         * sheet closes only through the close button or XPopup's other dismiss paths.
         */
        fun show() {
            val ctx = topActivity()
            XPopup.Builder(ctx)
                .enableDrag(false)
                .asCustom(PopPuzzleHistory(ctx))
                .show()
        }
    }


    override fun onShow() {
        super.onShow()
        // 本期游戏记录弹框曝光
        trackPopupShow("Game_Puzzle_Record_Page", "PopPuzzleHistory", options = DialogTrackingOptions(true))
    }

    /**
     * Tracking runs before the superclass dismiss logic, so the dismiss event pairs with the show
     * event sent from onShow.
     */
    override fun onDismiss() {
        trackPopupDismiss()
        super.onDismiss()
    }

    override fun getImplLayoutId() = R.layout.pop_puzzle_history

    /**
     * Caps the sheet at 70% of the screen height; for example, a 2000 px screen gives a maximum of
     * 1400 px.
     */
    override fun getMaxHeight() = (getScreenHeight(context) * 0.7f).toInt()

    /**
     * These two styles are swapped onto a tab's custom TextView as it gains or loses selection.
     */
    private val normalTextAppear by lazy { R.style.TabAppear }
    private val selectedTextAppear by lazy { R.style.TabSelectedAppear_black }

    private val binding by lazy { PopPuzzleHistoryBinding.bind(popupImplView) }
    /**
     * The context is cast to ViewModelStoreOwner, so the popup shares the activity's
     * ViewModelPuzzleGame instance; a context that isn't an owner throws ClassCastException here.
     */
    private val vm by lazy { ViewModelProvider(context as ViewModelStoreOwner).get(ViewModelPuzzleGame::class.java) }

    override fun onCreate() {
        super.onCreate()
        binding.popTab.apply {
            isTabIndicatorFullWidth = false
            // The first tab is given the selected style by hand because the listener is attached
            // only after both tabs are added, so it never sees the initial selection.
            val tabCurrent = newTab().apply {
                customView = TextView(binding.popTab.context).apply {
                    text = "本期游戏记录"
                    gravity = Gravity.CENTER
                    TextViewCompat.setTextAppearance(this, selectedTextAppear)
                }
            }
            val tabTotal = newTab().apply {
                customView = TextView(binding.popTab.context).apply {
                    text = "我完成的"
                    gravity = Gravity.CENTER
                    TextViewCompat.setTextAppearance(this, normalTextAppear)
                }
            }

            addTab(tabCurrent)
            addTab(tabTotal)
        }
        // Tab position 0 shows the refresh layout holding the records list and position 1 shows
        // the progress grid; each selection hides the other one.
        binding.popTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LogUtils.i("position:${tab.position}")
                (tab.customView as? TextView)?.let {
                    TextViewCompat.setTextAppearance(it, selectedTextAppear)
                }
                binding.refreshCurrent.goneIf { tab.position != 0 }
                binding.rvAllHistory.goneIf { tab.position != 1 }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.let {
                    TextViewCompat.setTextAppearance(it, normalTextAppear)
                }
            }

            // Reselecting a tab does nothing, so it neither reloads nor scrolls.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.ivClose.clickSingle {
            dismiss()
        }

        // A pull-down refresh asks the ViewModel to restart from the first page, and load-more
        // asks for the next page; both results come back through LDRecords.
        binding.refreshCurrent.apply {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    queryCurrentHistory(refresh = true)
                }
            })
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener { queryCurrentHistory() }
        }

        // Adapters are set up before any query so that results arriving through the observers
        // always find a configured RecyclerView.
        initCurrentHistory()
        initTotalHistory()

        // Hidden by hand for the same reason the first tab is styled by hand: the initial
        // selection of tab 0 never reaches the listener.
        binding.rvAllHistory.gone()

        queryCurrentHistory(refresh = true)
        queryProgress()
        observeData()
    }


    private fun observeData() {
        vm.LDRecords.observe(this) { bindCurrentData(it) }
        // Flattens the progress into one list where each series is followed by its pictures; for
        // example, series A with 3 pictures and series B with 2 pictures give [A, a1, a2, a3, B,
        // b1, b2], 7 items.
        vm.gameProgress.observe(this) { progress ->
            mutableListOf<Any>().apply {
                progress.forEach {
                    add(it)
                    addAll(it.puzzlePicInfoList)
                }
            }.also { bindTotalData(it) }
        }
    }

    private fun queryCurrentHistory(refresh: Boolean = false) {
        vm.queryRecords(refresh)
    }

    private fun queryProgress() {
        vm.queryMyProgress()
    }

    /**
     * Whether the refresh layout is currently loading more decides between appending a page and
     * replacing the list; a pull-to-refresh or the first query therefore replaces it.
     */
    private fun bindCurrentData(datas: List<GameRecordItem>) {
        if (binding.refreshCurrent.isLoading) {
            binding.rvCurrentHistory.addModels(datas)
        } else {
            binding.rvCurrentHistory.models = datas
        }
        // A full page of 20 is passed as the signal that more may follow; for example, a page of
        // 13 reports the end of the data.
        binding.refreshCurrent.finish(datas.size == 20)
        // The empty view is driven by everything now in the adapter, not just this page, so an
        // empty final page after earlier pages keeps it hidden.
        val records = binding.rvCurrentHistory.models?.filterIsInstance<GameRecordItem>() ?: emptyList()
        binding.emptyView.goneIf { records.isNotEmpty() }
    }

    /**
     * A new span lookup is installed on every emission so it reads the same list that is handed to
     * the adapter.
     */
    private fun bindTotalData(datas: List<Any>) {
        (binding.rvAllHistory.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Series titles take the whole row, pictures one cell each
                override fun getSpanSize(position: Int) =
                    if (datas.getOrNull(position) is PuzzleProgressInfo) 3 else 1
            }
        binding.rvAllHistory.models = datas
    }

    private fun initCurrentHistory() {
        // Vertical list whose items get 20 dp left and right margins and a 16 dp bottom margin
        // through the decoration.
        binding.rvCurrentHistory.linear().setup { rv ->
            val size = SizeUtils.dp2px(1f)
            rv.marginDecoration(left = 20 * size, right = 20 * size, bottom = 16 * size)
            addType<IPuzzleCurrentHistory>(R.layout.rv_item_puzzle_current_history)
            onBind {
                val data = getModel<IPuzzleCurrentHistory>()
                with(getBinding<RvItemPuzzleCurrentHistoryBinding>()) {
                    tvDate.text = data.dateStr()
                    tvCategory.text = data.category()
                    tvUseTime.text = data.useTime()
                }
            }
        }
    }

    /**
     * Half of this 10 dp value is applied on each side of a picture, so two neighbouring pictures
     * end up 10 dp apart.
     */
    private fun initTotalHistory() {
        val size = SizeUtils.dp2px(10f)
        // Any decorations already on the grid are cleared first; removing index 0 once per counted
        // decoration empties the list, and only the picture spacing below is then added.
        binding.rvAllHistory.grid(3).setup { rv ->
            if (rv.itemDecorationCount > 0) for (i in 0 until rv.itemDecorationCount) {
                rv.removeItemDecorationAt(0)
            }
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Item views carry their view type as tag, set in onCreate
                    if (view.tag == R.layout.rv_item_puzzle_progress) {
                        outRect.set(size / 2, size / 2, size / 2, size / 2)
                    }
                }
            })
            addType<PuzzleProgressInfo>(R.layout.rv_item_puzzle_total_title)
            addType<PuzzleCategoryProgress>(R.layout.rv_item_puzzle_progress)
            // Click listeners are attached once per view holder, and the model is read at click
            // time with getModel, so a recycled holder acts on the item it currently shows.
            onCreate {
                itemView.tag = itemViewType
                if (itemViewType == R.layout.rv_item_puzzle_progress) {
                    getBinding<RvItemPuzzleProgressBinding>().apply {
                        ivCover.clickSingle {
                            XPopup.Builder(context)
                                .asImageViewer(ivCover, getModel<PuzzleCategoryProgress>().picUrl, SmartGlideImageLoader())
                                .show()
                        }
                        tvActionGet.clickSingle {
                            // When the reward request succeeds, the callback hides the claim
                            // button and shows the claimed mark directly on the holder, without
                            // rebinding the item.
                            vm.getReward(getModel<PuzzleCategoryProgress>()) {
                                tvActionGet.gone()
                                ivGetStatus.visible()
                            }
                        }
                    }
                }
                if (itemViewType == R.layout.rv_item_puzzle_total_title) {
                    getBinding<RvItemPuzzleTotalTitleBinding>().apply {
                        tvActionGet.clickSingle {
                            // The same claim flow as for a single picture, applied to a whole
                            // series through its PuzzleProgressInfo.
                            vm.getReward(getModel<PuzzleProgressInfo>()) {
                                tvActionGet.gone()
                                ivGetStatus.visible()
                            }
                        }
                    }
                }
            }
            onBind {
                // For a picture, the claim button shows only when it is complete and not yet
                // claimed; the reward text shows only when it is complete; the incomplete status
                // shows only while it is unfinished.
                if (itemViewType == R.layout.rv_item_puzzle_progress) {
                    with(getBinding<RvItemPuzzleProgressBinding>()) {
                        with(getModel<PuzzleCategoryProgress>()) {
                            tvActionGet.goneIf { !isComplete || isGotIntegral }
                            ivGetStatus.goneIf { !isGotIntegral }
                            tvIntegral.text = prizeStr()
                            tvIntegral.visibleIf { isComplete }
                            tvName.text = picName
                            tvUseTime.text = gameTime
                            tvCompleteStatus.goneIf { isComplete }
                            Glide.with(context).load(picUrl).into(ivCover)
                        }
                    }
                } else if (itemViewType == R.layout.rv_item_puzzle_total_title) {
                    with(getBinding<RvItemPuzzleTotalTitleBinding>()) {
                        with(getModel<PuzzleProgressInfo>()) {
                            // The title is the series name in bold, a space, then the progress
                            // text at 12 dp in the gray returned by getTxtGray_89.
                            SpanUtils.with(tvCategoryTitle).append(seriesName).setBold()
                                .append(" ").append(progress()).setFontSize(12, true)
                                .setForegroundColor(getTxtGray_89())
                                .create()
                            // Same rule as for pictures, here applied through the series'
                            // isComplete() and isGotIntegral() methods.
                            tvActionGet.goneIf { !isComplete() || isGotIntegral() }
                            ivGetStatus.goneIf { !isGotIntegral() }
                            tvCompleteTips.text =
                                if (isGotIntegral()) "已全部完成领取奖励" else "全部完成领取奖励"
                            tvIntegral.text = prizeStr()
                        }
                    }
                }
            }
        }
    }

}
