/*
 * Shows the user's score balance and a paged, month-grouped history of score records that can be
 * filtered by a score-type tag and a date range, and offers a dialog of tasks for earning more.
 * initView wires the listeners, and onResume reloads both the total and page 1. fetchScoreList
 * builds its request from currentPage, mType and the selected entry in times, and setData merges
 * each result into mData. PunchViewModel publishes scoreTaskBean and punchInfoBean separately; the
 * task dialog opens only once both have arrived, and isDialogShow keeps it from opening twice
 * until tvGetMoreScore resets the round.
 */
package com.alnolio.app.activity


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.constants.credit
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.feature.hybird.SimpleWebViewActivity
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.commonlib.utis.lastMonthAgo
import com.melrovan.commonlib.utis.lastSixMonthAgo
import com.melrovan.commonlib.utis.lastYearAgo
import com.melrovan.commonlib.utis.sevenDaysAgo
import com.melrovan.commonlib.utis.threeDaysAgo
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.R
import com.alnolio.app.bean.ScoreTypeBean
import com.alnolio.app.crash.ExitApplication
import com.alnolio.app.databinding.ActivityScoreBinding
import com.alnolio.app.databinding.ItemScoreTabBinding
import com.alnolio.app.dialog.AcquireScoreDialog
import com.alnolio.app.dialog.CalendarPop
import com.alnolio.app.dialog.ItemTimeBean
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.component.park.keyParkClickEvent
import com.alnolio.app.mall.feature.active.festival.model.PunchInfoBean
import com.alnolio.app.mall.feature.active.festival.model.ScoreTaskBean
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.pop.ExpiringScoreInfoPop
import com.alnolio.app.util.Utils
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = AppPath.activity_my_score)
class ScoreActivity : BaseVBActivity<ActivityScoreBinding>() {

    /**
     * Starting score text taken from the "score" extra, empty when the extra is absent;
     * getTotalScore later overwrites it with the fetched value.
     */
    private val mScore: String by lazy {
        intent.getStringExtra("score") ?: ""
    }

    private val punchViewModel: PunchViewModel by lazy {
        ViewModelProvider(this)[PunchViewModel::class.java]
    }

    /**
     * Latest values from the view model. showPunchDialog needs both of these, so each observer
     * checks for the other before opening the dialog.
     */
    private var scoreTaskBean: ScoreTaskBean? = null
    private var punchInfoBean: PunchInfoBean? = null
    private var isDialogShow: Boolean = false

    /**
     * 1-based page index. Load-more increments it before the request and the failure path
     * decrements it back; a refresh resets it to 1.
     */
    private var currentPage = 1
    private val pageSize = 10
    /**
     * Sent as the "type" parameter; starts as "All" and is replaced by the integralType of the
     * tapped tag.
     */
    private var mType = "All"
    /**
     * Date-range choices shared with CalendarPop; fetchScoreList uses only the first entry whose
     * selected flag is set.
     */
    private var times = mutableListOf<ItemTimeBean>()

    /**
     * Months accumulated across pages; setData hands this same list to the adapter every time.
     */
    private val mData = mutableListOf<ScoreBean>()
    private val adapter: BaseQuickAdapter<ScoreBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ScoreBean, BaseViewHolder>(R.layout.item_score, emptyList()) {
            override fun convert(helper: BaseViewHolder, item: ScoreBean) {
                // Strips one leading zero from the month, so "03" shows as "3月" while "12" shows
                // as "12月".
                helper.getView<TextView>(R.id.tv_month).text =
                    (if (item.month.startsWith("0")) item.month.substring(1) else item.month) + "月"

                // Each month row gets a new inner adapter over item.userIntegralList on every
                // bind, so records that setData appends to that list in place appear once the
                // outer list is refreshed.
                val recycler = helper.getView<RecyclerView>(R.id.recycler)
                recycler.layoutManager = LinearLayoutManager(mContext)
                recycler.adapter = object :
                    BaseQuickAdapter<ScoreItem, BaseViewHolder>(R.layout.item_score_inner, item.userIntegralList) {
                    override fun convert(
                        innerHelper: BaseViewHolder,
                        innerItem: ScoreItem
                    ) {
                        val tvDesc: TextView = innerHelper.getView(R.id.tv_desc)
                        val tvTime: TextView = innerHelper.getView(R.id.tv_time)
                        val tvScore: TextView = innerHelper.getView(R.id.tv_score)
                        // Cleared first so a recycled view does not keep the previous row's value.
                        tvScore.text = ""
                        innerItem.quantity?.let {
                            // Negative quantities already carry their sign; others get a "+", so
                            // "5" becomes "+5". A null quantity leaves the text empty.
                            tvScore.text = if (it.startsWith("-")) {
                                it
                            } else {
                                "+$it"
                            }
                        }
                        tvDesc.text = "${innerItem.recordTypeDesc}"
                        tvTime.text = innerItem.createTime
                    }
                }
            }
        }
    }

    override fun initView() {
        ExitApplication.addActivity(this)
        // An "update_score" event refreshes only the total, not the record list.
        LiveEventBus.get<Any>("update_score").observe(this@ScoreActivity) {
            getTotalScore()
        }
        mBinding.ivCalendar.setOnSingleClickListener {
            // The presets are built only on the first click, so every preset ends at the time of
            // that click; fetchScoreList then widens each end to the last millisecond of its day.
            if (times.isEmpty()) {
                times.add(ItemTimeBean("最近3天", threeDaysAgo(), System.currentTimeMillis(), false))
                times.add(ItemTimeBean("最近1周", sevenDaysAgo(), System.currentTimeMillis(), false))
                times.add(ItemTimeBean("最近1个月", lastMonthAgo(), System.currentTimeMillis(), false))
                times.add(ItemTimeBean("最近6个月", lastSixMonthAgo(), System.currentTimeMillis(), false))
                times.add(ItemTimeBean("最近1年", lastYearAgo(), System.currentTimeMillis(), false))
                times.add(ItemTimeBean("custom", 0, 0, false))
            }
            val xPopup = XPopup.Builder(this@ScoreActivity).asCustom(CalendarPop(this@ScoreActivity, times) {
                // Takes the popup's returned list as the new ranges and reloads from page 1.
                times = it as MutableList<ItemTimeBean>
                fetchScoreList(true)
            })
            xPopup.show()
        }
        // An empty listener makes the empty-state view clickable, so taps on it are consumed
        // instead of reaching views beneath it.
        mBinding.ccEmpty.setOnClickListener { }
        mBinding.tvScore.text = mScore
        initClick()
        mBinding.refresh.let {
            it.setRefreshHeader(ClassicsHeader(it.context))
            it.setOnRefreshListener {
                it.setNoMoreData(false)
                currentPage = 1
                fetchScoreList(true)
            }
        }
        mBinding.refresh.let {
            it.setRefreshFooter(ClassicsFooter(it.context))
            // The page is advanced before fetching; if the request fails, fetchScoreList steps it
            // back so a retry asks for the same page.
            it.setOnLoadMoreListener {
                currentPage++
                fetchScoreList(false)
            }
        }
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = adapter

        initObserver()

        // The tag list is set up before fetchScoreType supplies its models.
        initTagRecyclerView()
        fetchScoreType()

        expiringScoreClick()
    }

    private fun expiringScoreClick() {
        mBinding.tvScoreExpiringSoon.let {
            // Underlines the text through the paint flag rather than through styled text.
            it.paint.isUnderlineText = true
            it.setOnSingleClickListener {
                getExpiringScoreInfo()
            }
        }
    }

    private fun initTagRecyclerView() {
        mBinding.recyclerTag.linear().setup {
            addType<ScoreTypeBean>(R.layout.item_score_tab)
            mBinding.recyclerTag.marginDecoration(0, 0, SizeUtils.dp2px(8f), 0)
            onBind {
                val binding = getBinding<ItemScoreTabBinding>()
                val model = getModel<ScoreTypeBean>()
                binding.tvTag.text = model.integralTypeName
                // The selected tag is drawn with a purple background and white text, and every
                // other tag uses the light background and black text.
                if (model.selected) {
                    binding.tvTag.setBackgroundResource(R.drawable.bg_purple_r16)
                    binding.tvTag.setTextColor(resources.getColor(R.color.white))
                } else {
                    binding.tvTag.setBackgroundResource(R.drawable.bg_f7f4f0_r20)
                    binding.tvTag.setTextColor(resources.getColor(R.color.text_black))
                }
            }
            onCreate {
                itemView.setOnSingleClickListener {
                    val model = getModel<ScoreTypeBean>()
                    // Tapping the tag that is already selected does nothing. Otherwise every
                    // ScoreTypeBean model is deselected, this one is selected, its integralType
                    // becomes mType, and the list reloads from page 1.
                    if (!model.selected) {
                        models?.forEach {
                            if (it is ScoreTypeBean) {
                                it.selected = false
                            }
                        }
                        model.selected = true
                        mType = model.integralType
                        adapter.notifyDataSetChanged()
                        // Qualified with the activity, because this lambda runs inside the view
                        // holder's scope.
                        this@ScoreActivity.fetchScoreList(true)
                    }
                }
            }
        }
    }

    private fun initObserver() {
        // Whichever of the two values arrives second opens the dialog. isDialogShow then blocks
        // any further opening until tvGetMoreScore clears it.
        punchViewModel.scoreTaskBean.observe(this) {
            scoreTaskBean = it
            if (punchInfoBean != null && !isDialogShow) {
                showPunchDialog(it, punchInfoBean!!)
                isDialogShow = true
            }
        }
        punchViewModel.punchInfoBean.observe(this) {
            punchInfoBean = it
            scoreTaskBean?.let { scoreTaskBean ->
                if (!isDialogShow) {
                    showPunchDialog(scoreTaskBean, it)
                    isDialogShow = true
                } else {
                    MMKVHelper.getInstance().decodeLong("${userApi.phone()}_isSignToday")
                }
            }
        }
    }

    /**
     * Every return to the foreground reloads the total and replaces the loaded pages with page 1.
     */
    override fun onResume() {
        super.onResume()
        getTotalScore()
        fetchScoreList(true)
    }

    private fun getTotalScore() {
        // The first two callbacks are empty, so a failed request leaves the score text as it was;
        // only the success callback writes the new value.
        NalaApi.totalScore(UserManager.userId ?: "").dispatchDefault().subscribeNext({

        }, {

        }, {
            mBinding.tvScore.text = it
        })
    }

    /**
     * 即将过期的一些信息
     */
    private fun getExpiringScoreInfo() {
        // Nothing happens when the user id is empty. Otherwise loading is shown, errors are
        // toasted, the second callback hides the loading, and the data is shown in
        // ExpiringScoreInfoPop.
        val id = userApi.usrId()
        if (id.isNotEmpty()) {
            showLoading()
            NalaApi.expiringScoreInfo(id)
                .dispatchDefault()
                .subscribeNext(
                    { toast(it.message) },
                    { hideLoading(100) },
                    { data ->
                        ExpiringScoreInfoPop.show(this@ScoreActivity, data)
                    }
                )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun fetchScoreType() {
        // Clears every selection flag and marks the first type as selected before handing the list
        // to the tag adapter. A null result leaves the tags unchanged, and an empty list shows no
        // tags.
        launchRequest(this, {
            NalaApi.fetchScoreType("INTEGRAL_TYPE")
        }) {
            onSuccess { list ->
                if (list != null) {
                    for (bean in list) {
                        bean.selected = false
                    }
                    list.firstOrNull()?.selected = true
                    mBinding.recyclerTag.bindingAdapter.models = list
                }
            }
        }
    }

    private fun fetchScoreList(refresh: Boolean) {
        // A missing user id is sent as an empty string.
        val id: String = UserManager.userId ?: ""
        if (refresh) {
            currentPage = 1
        }
        val params = mutableMapOf(
            "userId" to id,
            "currentPage" to currentPage,
            "pageSize" to pageSize,
            "type" to mType
        )
        // When no range is selected, no time bounds are sent. Otherwise the start is moved to
        // 00:00:00.000 of its day and the end to 23:59:59.999 of its day, both in the device's
        // default time zone. For example, a start at 10:15 on day X becomes midnight of day X.
        this.times.filter { it.selected }.let {
            if (it.isNotEmpty()) {
                val item = it[0]
                val start = item.start
                val end = item.end

                val calendar1 = Calendar.getInstance()
                calendar1.timeInMillis = start
                calendar1[Calendar.HOUR_OF_DAY] = 0
                calendar1[Calendar.MINUTE] = 0
                calendar1[Calendar.SECOND] = 0
                calendar1[Calendar.MILLISECOND] = 0

                val calendar2 = Calendar.getInstance()
                calendar2.timeInMillis = end
                calendar2[Calendar.HOUR_OF_DAY] = 23
                calendar2[Calendar.MINUTE] = 59
                calendar2[Calendar.SECOND] = 59
                calendar2[Calendar.MILLISECOND] = 999

                params["startTimeStamp"] = calendar1.timeInMillis
                params["endTimeStamp"] = calendar2.timeInMillis
            }
        }

        // On failure, the stack trace is printed, a load-more rolls its page back, and the
        // indicator stops. On success, the indicator stops at once and the list update waits 500
        // ms inside lifecycleScope. The empty view is shown only for an empty refresh; any
        // load-more result hides it.
        NalaApi.scoreList(params)
            .dispatchDefault()
            .subscribeNext({
                it.printStackTrace()
                if (!refresh) {
                    currentPage--
                }
                finishRefreshOrLoading(refresh)
            }, {

            }, {
                finishRefreshOrLoading(refresh)
                lifecycleScope.launch {
                    delay(500)
                    setData(refresh, it)
                    if (refresh && it.isEmpty()) {
                        mBinding.ccEmpty.visible()
                    } else {
                        mBinding.ccEmpty.gone()
                    }
                }
            })
    }

    private fun initClick() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        mBinding.tvGetScore.setOnClickListener {
            // Opens the score-rules page in SimpleWebViewActivity, with the title, load_type 3 and
            // the resolved URL passed as extras.
            val realUrl = Utils.getRealUrl(credit)
            val intent = Intent(this@ScoreActivity, SimpleWebViewActivity::class.java)
            intent.putExtra("name", "学分规则")
            intent.putExtra("load_type", 3)
            intent.putExtra("url", realUrl)
            startActivity(intent)
        }
        mBinding.tvGetMoreScore.setOnClickListener {
            // 再次弹出领取学分弹框
            isDialogShow = false
            scoreTaskBean = null
            punchInfoBean = null
            punchViewModel.acquireMoreScore()
            punchViewModel.fetchPunchInfo()
        }
    }

    // 去大学园区
    private fun toSquare(
        tip: String = "还没加入官方群哦，正在跳转学园...",
        delay: Long = 1000
    ) {
        // Shows the tip at once. After the delay, it finishes mContext when that is non-null and
        // posts the park-click event (index 0) and "to_in_square".
        Utils.showToast(tip)
        Handler(Looper.getMainLooper()).postDelayed({
            mContext?.let {
                it.finish()
            }
            LiveEventBus.get<ParkClickEvent>(keyParkClickEvent)
                .post(ParkClickEvent(0))
            LiveEventBus.get<Int>("to_in_square").post(1)
        }, delay)
    }

    // 去群聊
    private fun toImGroup(groupId: String, withRecall: Boolean) {
        // Opens a normal team chat through the NIM UI kit; withRecall is passed through unchanged.
        NimUIKitImpl.startTeamSession(
            this@ScoreActivity,
            groupId,
            withRecall
        )
    }

    // 去超级群聊
    private fun toImSuperGroup(groupId: String, withRecall: Boolean) {
        // Opens a super-team chat; this is used only when no normal sign-in group is available.
        NimUIKitImpl.startSuperTeamSession(
            this@ScoreActivity,
            groupId,
            withRecall
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setData(refresh: Boolean, data: MutableList<ScoreBean>) {
        // A refresh replaces everything. A load-more page is dropped when it is empty or when
        // nothing is loaded yet, and it returns before setNewData.
        if (refresh) {
            mData.clear()
            mData.addAll(data)
        } else {
            if (data.isEmpty()) {
                return
            }
            if (mData.isEmpty()) {
                return
            }
            // Joins a month that is split across pages. If the last loaded month is "05" with 3
            // records and the new page holds "05" with 2 records followed by "04", the 2 records
            // are appended to the existing "05" row and only "04" is added as a new row.
            if (mData.last().month == data.first().month) {
                mData.last().userIntegralList.addAll(data.first().userIntegralList)
                mData.addAll(data.subList(1, data.size))
            } else {
                mData.addAll(data)
            }
        }
        adapter.setNewData(mData)
    }

    /**
     * Stops whichever indicator, pull-to-refresh or load-more, started this request.
     */
    private fun finishRefreshOrLoading(refresh: Boolean) {
        if (refresh) {
            mBinding.refresh.finishRefresh()
        } else {
            mBinding.refresh.finishLoadMore()
        }
    }

    /**
     * Maps each task id from AcquireScoreDialog's clickItem to a destination, using the group
     * lists of the ScoreTaskBean captured when the dialog opened.
     */
    private fun showPunchDialog(scoreTaskBean: ScoreTaskBean, punchInfoBean: PunchInfoBean) {
        XPopup.Builder(this)
            .asCustom(
                AcquireScoreDialog(
                    this,
                    punchViewModel.getAcquireScoreItemList(scoreTaskBean),
                    punchViewModel.getPunchItemList(punchInfoBean),
                    clickItem = {
                        when (it) {
                            ITEM_OTHER -> {
                                // 积分规则
                                navActivityDefault("/app/applyIntegralActivity")
                            }

                            ITEM_COLLEGE_BLACKBOARD -> {
                                navActivityDefault("/services/ActivityBlackBoardV2")
                            }

                            // When both the normal and super sign-in lists are empty, it goes to
                            // the square. Otherwise the first normal group wins, with recall
                            // enabled; failing that, the first super group is used.
                            // signSuperteamInList may be null.
                            ITEM_GROUP_SIGN -> {

                                // 签到
                                if (scoreTaskBean.signInList.isEmpty() &&
                                    scoreTaskBean.signSuperteamInList.isNullOrEmpty()
                                ) {
                                    toSquare("已完成所有官方群签到，正在跳转学园...")
                                } else {
                                    if (scoreTaskBean.signInList.isNotEmpty()) {
                                        // 普通群
                                        toImGroup(scoreTaskBean.signInList[0], true)
                                    } else {
                                        // 超级群
                                        scoreTaskBean.signSuperteamInList?.let {
                                            if (it.isNotEmpty()) {
                                                toImSuperGroup(it[0], true)
                                            }
                                        }
                                    }
                                }
                            }

                            // Opens the first message group without recall, or goes to the square
                            // when the user has no group ids.
                            ITEM_GROUP_SEND_MESSAGE -> {
                                // 学园群用户运营消息
                                if (scoreTaskBean.msgGroupIntergralProgressVo.groupIds.isEmpty()) {
                                    toSquare("还没加入官方群哦，正在跳转学园...")
                                } else {
                                    toImGroup(
                                        scoreTaskBean.msgGroupIntergralProgressVo.groupIds[0],
                                        false
                                    )
                                }
                            }

                            // Brings MainActivity forward with CLEAR_TOP and SINGLE_TOP only when
                            // mContext is non-null, but posts "to_store_home" in either case.
                            ITEM_BUY -> {
                                // 购买其他品牌商品
                                mContext?.let {
                                    val intent = Intent(this, MainActivity::class.java).apply {
                                        setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        )
                                    }
                                    startActivity(intent)
                                }
                                // 切换至to_store_home状态
                                LiveEventBus.get<String>("to_store_home").post("to_store_home")
                            }

                            // Opens the first official group, or goes to the square with the
                            // default tip when there is none; ITEM_FEATURED below does the same.
                            ITEM_PRAISE -> {
                                // 点赞
                                if (scoreTaskBean.officialList.isEmpty()) {
                                    toSquare()
                                } else {
                                    toImGroup(scoreTaskBean.officialList[0], false)
                                }
                            }

                            ITEM_FEATURED -> {
                                // 精品推荐
                                if (scoreTaskBean.officialList.isEmpty()) {
                                    toSquare()
                                } else {
                                    toImGroup(scoreTaskBean.officialList[0], false)
                                }
                            }
                        }
                    }
                )
            )
            .show()
    }

    override fun needUIMode(): Boolean = false

    /**
     * Task ids passed back by AcquireScoreDialog and matched in showPunchDialog.
     */
    companion object {
        const val ITEM_GROUP_SIGN = 1 // 学园群打卡签到
        const val ITEM_GROUP_SEND_MESSAGE = 2 // 学园群用户运营消息
        const val ITEM_BUY = 3 // 购买其他品牌商品
        const val ITEM_PRAISE = 4 // 点赞
        const val ITEM_FEATURED = 5 // 被动-精品推荐进入营收中心
        const val ITEM_OTHER = 6 // 积分规则
        const val ITEM_COLLEGE_BLACKBOARD = 7 // 大学园区黑板报

        /**
         * Starts the screen with no "score" extra, so the balance stays blank until getTotalScore
         * returns.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, ScoreActivity::class.java))
        }
    }
}

/** 防重复点击：距上次点击不超过 800ms 的点击被忽略 */
private inline fun View.setOnSingleClickListener(crossinline block: () -> Unit) {
    // The last accepted click time is stored in the view's tag under this key. Ignored clicks do
    // not update it, so the window always counts from the last accepted click. For example, clicks
    // at 0, 500 and 900 ms run the block at 0 and at 900, since 900 is more than 800 ms after 0.
    val key = com.melrovan.commonlib.R.id.key_single_click
    setOnClickListener { view ->
        val lastClick = view.getTag(key)
        val now = System.currentTimeMillis()
        if (lastClick is Long && now - lastClick <= 800L) {
            return@setOnClickListener
        }
        view.setTag(key, now)
        block()
    }
}
