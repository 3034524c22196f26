/*
 * Shows a paged list of game reward records grouped under date headers, with pull-to-refresh and
 * load-more. fetchData requests a page with a page number and the last record id, and on success
 * bindView turns the beans into a flat model list through buildDisplayItems, which inserts a
 * GameRewardDateItem wherever the day changes. The adapter's bind step reads that same model list
 * to decide whether each reward's upper and lower connector lines are hidden. mCurrentPage
 * advances only on a successful response, so a failed load-more asks for the same page again.
 */
package com.alnolio.app.activity


import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.kotlinext.toast
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.R
import com.alnolio.app.bean.GameRewardItemBean
import com.alnolio.app.databinding.ActivityGameRewardBinding
import com.alnolio.app.databinding.ItemGameRewardBinding
import com.alnolio.app.databinding.ItemGameRewardInnerBinding
import com.alnolio.app.model.api.NalaApi

@Route(path = "/app/GameRewardActivity")
class GameRewardActivity : BaseVBActivity<ActivityGameRewardBinding>() {

    /** 当前已加载页码 */
    private var mCurrentPage = 1

    /** 每页条目数 */
    private val pageSize = 20

    /**
     * Header model for the list; one is inserted before each run of rewards that share a non-empty
     * dayStr.
     */
    private data class GameRewardDateItem(val dayStr: String)

    override fun initView() {
        super.initView()
        mBinding.ivBack.setOnClickListener { view ->
            // 防止800毫秒内重复点击
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            // Before the first click the tag is null, so the `is Long` check lets that click
            // through.
            if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
            finish()
        }
        initRv()
        fetchData(refresh = true)

        mBinding.refresh.run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                // Clears the no-more-data state left by an earlier short page, so load-more works
                // again after a refresh.
                setNoMoreData(false)
                fetchData(refresh = true)
            }
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener {
                fetchData(refresh = false)
            }
        }
    }

    override fun initStatueBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    private fun initRv() {
        mBinding.rvReward.run {
            marginDecoration()

            linear().setup {
                addType<GameRewardDateItem>(R.layout.item_game_reward)
                addType<GameRewardItemBean>(R.layout.item_game_reward_inner)
                onBind {
                    when (val model = getModel<Any>()) {
                        is GameRewardDateItem -> {
                            getBinding<ItemGameRewardBinding>().tvDate.text = model.dayStr
                        }

                        is GameRewardItemBean -> {
                            getBinding<ItemGameRewardInnerBinding>().run {
                                tvTime.text = model.timeStr
                                val operator = if (model.gameType == "USER_BLACKBOARD") {
                                    "获得"
                                } else {
                                    "掉落"
                                }
                                // INTEGRAL rewards show the prize amount with a points suffix; any
                                // other gift type shows giftInfo instead.
                                val gift = if (model.giftType == "INTEGRAL") {
                                    "${model.prize}积分"
                                } else {
                                    "${model.giftInfo} "
                                }
                                val content =
                                    "${model.userName} ${model.gameTypeDesc} $operator $gift"
                                // userName is the first part of content, so bolding range 0 until
                                // userName.length covers exactly the name; for "Ann" that is
                                // characters 0 to 2.
                                val spanStr = SpannableString(content).apply {
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        0,
                                        model.userName.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                tvContent.text = spanStr

                                // layoutPosition indexes the same models list the helpers read.
                                // Hiding lineUp on a day's first reward and lineDown on its last
                                // draws the connector only between rewards of the same day.
                                lineUp.goneIf {
                                    isFirstRewardOfDay(layoutPosition, model.dayStr)
                                }
                                lineDown.goneIf {
                                    isLastRewardOfDay(layoutPosition, model.dayStr)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun fetchData(refresh: Boolean) {
        // Refresh always restarts at page 1; load-more asks for the page after the last successful
        // one, so after pages 1 and 2 it requests 3.
        val nextPage = if (refresh) 1 else mCurrentPage + 1
        val param = mapOf(
            "pageSize" to pageSize,           // 分页大小
            "currentPage" to nextPage,      // 当前页码
            "puzzleGiftRecordId" to if (refresh) "" else lastPuzzleGiftRecordId() // 拼图礼袋记录id
        )
        NalaApi.fetchUserRewardListV2(param)
            .dispatchDefault()
            .subscribeNext({
                // Error path: ends whichever animation this call belongs to with a failure flag
                // and shows the message, leaving mCurrentPage and the list unchanged.
                if (refresh) {
                    mBinding.refresh.finishRefresh(false)
                } else {
                    mBinding.refresh.finishLoadMore(false)
                }
                toast(it.message)
            }, {
            }) { result: List<GameRewardItemBean> ->
                mCurrentPage = nextPage
                bindView(refresh, result)
                if (refresh) {
                    mBinding.refresh.finishRefresh()
                } else {
                    // A page shorter than pageSize, such as 12 of 20, marks the end of the data. A
                    // refresh never sets the no-more-data state, even when its page is short.
                    if (result.size < pageSize) {
                        mBinding.refresh.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refresh.finishLoadMore()
                    }
                }
            }
    }

    private fun bindView(refresh: Boolean, gameRewardItems: List<GameRewardItemBean>) {
        // On refresh the old models are discarded, so previousDayStr is null and the first dated
        // reward always gets a header.
        val currentModels = if (refresh) {
            emptyList<Any?>()
        } else {
            mBinding.rvReward.models.orEmpty()
        }
        val displayItems = buildDisplayItems(
            gameRewardItems = gameRewardItems,
            previousDayStr = lastRewardDayStr(currentModels)
        )
        val models = currentModels + displayItems
        // Headers alone do not count, so the empty view stays visible until at least one reward
        // bean is in the list.
        val hasReward = models.any { it is GameRewardItemBean }
        mBinding.emptyView.goneIf { hasReward }
        if (refresh) {
            mBinding.rvReward.models = displayItems
        } else {
            mBinding.rvReward.models = models
        }
    }

    private fun buildDisplayItems(
        gameRewardItems: List<GameRewardItemBean>,
        previousDayStr: String?
    ): List<Any> {
        val displayItems = mutableListOf<Any>()
        // Seeded with the last day already on screen, so a page that continues that day repeats no
        // header. If the list ends on day A and the new page is A, A, B, the result is A, A,
        // header B, B.
        var currentDayStr = previousDayStr
        gameRewardItems.forEach { item ->
            val dayStr = item.dayStr
            // Rewards without a day get no header and leave currentDayStr unchanged, so the next
            // dated reward is compared with the last dated one.
            if (dayStr.isNullOrEmpty()) {
                displayItems.add(item)
                return@forEach
            }
            if (dayStr != currentDayStr) {
                displayItems.add(GameRewardDateItem(dayStr))
                currentDayStr = dayStr
            }
            displayItems.add(item)
        }
        return displayItems
    }

    private fun lastRewardDayStr(models: List<Any?>): String? {
        // Searches from the end and skips headers and rewards whose dayStr is null.
        return models.asReversed().firstNotNullOfOrNull {
            (it as? GameRewardItemBean)?.dayStr
        }
    }

    private fun lastPuzzleGiftRecordId(): String {
        // Gives the id of the last reward on screen that has one, or an empty string when there is
        // none.
        return mBinding.rvReward.models.orEmpty().asReversed().firstNotNullOfOrNull {
            (it as? GameRewardItemBean)?.puzzleGiftRecordId
        }.orEmpty()
    }

    private fun isFirstRewardOfDay(position: Int, dayStr: String?): Boolean {
        val models = mBinding.rvReward.models.orEmpty()
        // Walks backward to the nearest header or reward. A header means the reward is first when
        // the header's day matches; a reward before it means first only when its day differs. In
        // [header A, A, A] the reward at position 2 returns false. Reaching the top returns true.
        for (index in position - 1 downTo 0) {
            when (val item = models.getOrNull(index)) {
                is GameRewardDateItem -> return item.dayStr == dayStr
                is GameRewardItemBean -> return item.dayStr != dayStr
            }
        }
        return true
    }

    private fun isLastRewardOfDay(position: Int, dayStr: String?): Boolean {
        val models = mBinding.rvReward.models.orEmpty()
        // Walks forward: the next header always ends the day, a following reward ends it only when
        // its day differs, and reaching the end returns true.
        for (index in position + 1 until models.size) {
            when (val item = models.getOrNull(index)) {
                is GameRewardDateItem -> return true
                is GameRewardItemBean -> return item.dayStr != dayStr
            }
        }
        return true
    }
}
