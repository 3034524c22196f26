/*
 * Shows the claw machine's prize records in a bottom popup, loaded from vm.fetchHistory twenty at
 * a time and appended to a list. The first query runs when the popup is created, and each
 * load-more from the refresh footer raises page before querying again. The page counter is shared
 * between the load-more listener and the query's failure callback, which steps it back. Tapping a
 * record's description opens a route or passes its prize fields to vm.prizeInfo.
 */
package com.alnolio.app.service.feature.clawmachine

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.purpleMain
import com.melrovan.utils.kotlinext.screenHeight
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ItemClawRecordBinding
import com.alnolio.app.service.databinding.PopClawRecordBinding
import com.alnolio.app.service.feature.clawmachine.model.ClawRecordItem

class ClawRecordPop(context: Context,val activeType: String,val vm: ViewModelClawMachine) : BottomPopupView(context) {
    private val binding: PopClawRecordBinding by lazy { PopClawRecordBinding.bind(popupImplView) }
    /**
     * Page number sent as currentPage, starting at 1; it is raised before each load-more query and
     * lowered again if that query fails.
     */
    private var page = 1
    /**
     * Also the end-of-data test: a page with fewer than 20 records stops further load-more.
     */
    private val pageSize = 20
    override fun onShow() {
        super.onShow()
        trackPopupShow("Game_CatchDoll_Record_Page", "ClawRecordPop", options = DialogTrackingOptions(true))
    }

    override fun onDismiss() {
        // Dismiss tracking runs before super.onDismiss, matching the show event recorded in
        // onShow.
        trackPopupDismiss()
        super.onDismiss()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_claw_record
    }
    override fun getMaxHeight(): Int {
        // Caps the popup at 70% of the screen, e.g. a 2000 px screen gives a 1400 px limit.
        return (context.screenHeight * .7f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initRv()
        // initRv must come first so the adapter exists when query results are assigned to models.
        queryData(true)
        binding.refresh.run {
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener {
                page++
                queryData(false)
            }
        }
    }
    private fun initRv() {
        binding.recyclerView.linear().setup {
            addType<ClawRecordItem>(R.layout.item_claw_record)
            onBind {
                getBinding<ItemClawRecordBinding>().run {
                    val m = getModel<ClawRecordItem>()
                    tvTime.text = m.createTime
                    // For types ITEM, INTEGRAL and COUPON the text is the description, a space and
                    // a purple label; any other type gets just the description and the space.
                    SpanUtils.with(tvDesc).append(m.desc)
                        .append(" ")
                        .run {
                            when (m.type) {
                                "ITEM", "INTEGRAL", "COUPON" -> append("点击查看").setForegroundColor(purpleMain).create()
                                else -> create()
                            }
                        }
                    // Ignore clicks that come within 800 ms of the previous one
                    tvDesc.setOnClickListener { view ->
                        val now = System.currentTimeMillis()
                        // The tag keeps the last accepted tap time; with taps at 1000, 1600 and
                        // 1900 ms the second is dropped (600 ≤ 800) and the third accepted (900 >
                        // 800), since a dropped tap leaves the tag unchanged.
                        val last = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                        if (last is Long && now - last <= 800L) return@setOnClickListener
                        view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                        // INTEGRAL and COUPON open a screen by route; ITEM hands its prize fields
                        // to the view model.
                        when (m.type) {
                            "INTEGRAL" -> {
                                navActivityDefault("/app/myScoreActivity")
                            }

                            "BACKGROUND" -> {

                            }

                            "COUPON" -> {
                                navActivityDefault("/app/couponActivity")
                            }

                            "AVATAR_PENDANT" -> {

                            }

                            "ITEM" -> {
                                // An ITEM record without prize data does nothing on tap, though
                                // the tap still counts toward the 800 ms window.
                                val prize = m.flipPrizeContentJsonParam?:return@setOnClickListener
                                vm.prizeInfo(prize.num, prize.type, prize.gamePrizeRecordId, prize.associationId)
                            }
                        }
                    }
                }
            }
        }
    }
    private fun queryData(isRefresh: Boolean) {
        val m = mapOf(
            "pageSize" to pageSize,
            "currentPage" to page
        )
        vm.fetchHistory(m,
            {
                // This ends the footer's loading state while a load-more is running and steps the
                // page back so the same page is requested again. The first query is not a
                // load-more, so it is left alone.
                if (!isRefresh) page--
                if (binding.refresh.isLoading) binding.refresh.finishLoadMore()
            },
            {
                // Results are appended, never replaced; a null models list on the first load
                // counts as empty.
                binding.recyclerView.models = (binding.recyclerView.models ?: emptyList()) + it
                // E.g. 20 records leave load-more enabled, while 7 mark the end of data.
                if (it.size < pageSize) {
                    binding.refresh.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refresh.finishLoadMore()
                }
                // The empty view appears only when the first query returns no records, not when a
                // later page is empty.
                if (isRefresh && it.isEmpty()) {
                    binding.ccEmpty.visible()
                }
            })
    }
    companion object {
        fun show(activeId: String, vm: ViewModelClawMachine) {
            val top = topActivity()
            // The top activity serves as both the popup's context and the builder's, and activeId
            // is stored as activeType.
            val dialog = ClawRecordPop(top,activeId,vm)
            XPopup.Builder(top).asCustom(dialog).show()
        }
    }
}
