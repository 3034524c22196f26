/*
 * Shows the user's platform notification list and, when a message is tapped, opens the screen that
 * fits its type, using key/value pairs parsed from the message's JSON `ext` field. Pages are
 * fetched 50 at a time into one shared `list`, which is both the adapter's data and the list the
 * click handler indexes by position. `currentPage` moves forward after each successful fetch and
 * goes back to 1 on pull-to-refresh. When the screen is opened with a message id, the first loaded
 * item with that id is opened automatically one time, guarded by `targetOpened`. Prize-type
 * messages make a follow-up request whose `receivedStatus` picks between an expiry toast, order
 * confirmation and the order detail page.
 */
package com.alnolio.app.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromGame
import com.melrovan.commonlib.router.mall.MemberDayRoutes
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.utis.todayZero
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.data.model.PrizeBean
import com.melrovan.data.model.ReqPackageDetailsBody
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.databinding.ActivityPlatformMessageBinding
import com.alnolio.app.feature.actives.FragmentActiveDetail
import com.alnolio.app.mall.feature.activepackage.ActivePackageActivity
import com.alnolio.app.mall.feature.alurecycle.ui.AluRecycleActivity
import com.alnolio.app.mall.feature.surprisebox.surpriseBoxApi
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.order.OrderRefundDetailActivity
import com.alnolio.app.order.OrdersDetailActivity
import com.alnolio.app.service.feature.blackboard.detail.BlackboardDetailActivity
import com.alnolio.app.service.feature.envelopegrab.EnvelopRewardPop
import com.alnolio.app.service.feature.envelopegrab.envelopApi
import com.alnolio.app.util.Utils
import org.json.JSONObject

/**
 * 系统消息列表
 */
class PlatFormMessageListActivity : BaseVBActivity<ActivityPlatformMessageBinding>(), TrackablePage {
    /**
     * Analytics descriptor for this screen, looked up from the page catalog by the two keys given.
     */
    override val trackingPage: PageDescriptor =
        PageCatalog.get("IM_Notification_Page", "PlatFormMessageListActivity")

    /**
     * Created lazily and bound to one row layout; each row shows the title, the content and a
     * formatted creation time.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<NotificationItemBean, BaseViewHolder>(R.layout.item_app_message) {
            override fun convert(helper: BaseViewHolder, item: NotificationItemBean) {
                val titleView = helper.getView<TextView>(R.id.tv_title)
                val contentView = helper.getView<TextView>(R.id.tv_content)
                val timeView = helper.getView<TextView>(R.id.tv_time)
                titleView.text = item.title
                contentView.text = item.content
                // `createTime` is multiplied by 1000 before formatting, so it is taken as seconds
                // and passed on as milliseconds; for example 60 becomes 60000.
                val createTime = TimeUtil.getTimeShowString(item.createTime * 1000, false)
                timeView.text = createTime
            }
        }
    }
    /**
     * Shared backing list. The fetch callback fills it and hands the same instance to the adapter,
     * and the item click handler reads `list[position]`, so rows and clicks stay in step only
     * while both use this one list.
     */
    private val list: ArrayList<NotificationItemBean> = ArrayList()

    //消息id 跳转有用
    private val notificationId by lazy {
        // The value comes from the "id" extra written by `open`; a missing extra becomes an empty
        // string.
        intent.getStringExtra("id") ?: ""
    }

    /**
     * The page number for the next request. It starts at 1, goes up by one after every successful
     * fetch and is reset to 1 on refresh.
     */
    private var currentPage: Int = 1

    /**
     * Set once the target message has been opened automatically, so later pages never open it
     * again.
     */
    private var targetOpened = false

    override fun getLayoutId(): Int = R.layout.activity_platform_message

    /**
     * `initClick` starts the first fetch, so the RecyclerView and its adapter are set up before it
     * runs.
     */
    override fun initView() {
        initRecyclerView()
        initClick()
        initObserver()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The handler dispatches on the message's `type`, with extra data from `parseExt`. Types
        // not matched by any branch do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = list[position]
            val map = parseExt(bean)
            val type = bean.type
            when {
                type == PlatFormMessageType.TYPE_CMS.type -> {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", UrlConfig.apiHostB2C + "app/cms/view?mark=" + map["url"])
                    intent.putExtra("name", "消息通知")
                    startActivity(intent)
                }

                type == PlatFormMessageType.TYPE_GROUP_DISLIKE.type -> {
                    val groupId = map["groupId"]
                    val msgId = map["msgId"]
                    val peopleType = map["peopleType"]
                    // Both `groupId` and `peopleType` must be non-empty; `msgId` may be null. Only
                    // "TEAM" and "SUPERTEAM" open a session, and any other `peopleType` does
                    // nothing.
                    if (!groupId.isNullOrEmpty() && !peopleType.isNullOrEmpty()) {
                        if (peopleType == "TEAM") {
                            SessionHelper.startTeamSessionWithMsgId(this, groupId, msgId)
                        } else if (peopleType == "SUPERTEAM") {
                            SessionHelper.startSuperTeamSessionWithMsgId(this, groupId, msgId)
                        }
                    }
                }

                type == PlatFormMessageType.TYPE_ORDER_SEND.type -> {
                    toOrderDetailPage(map["purchaseBatchOrderNum"] ?: "")
                }

                type == PlatFormMessageType.TYPE_ORDER_REFUND.type -> {
                    OrderRefundDetailActivity.open(this, map["purchaseSubOrderRefundId"] ?: "")
                }

                type == PlatFormMessageType.TYPE_INVITATION.type -> {
                    ScoreActivity.open(this)
                }
                //生日
                type == PlatFormMessageType.TYPE_BIRTHDAY.type -> {
                    navActivityDefault("/app/couponActivity")
                }
                //活动
                type == PlatFormMessageType.TYPE_ACTIVE.type -> {
                    //试用：tryUse，团购：groupRaffle
                    val raffleType: String = map["raffleType"] ?: "tryUse"
                    // This local `type` shadows the message type inside this branch. A
                    // `raffleType` of "GROUP" maps to "groupRaffle"; any other value, including a
                    // missing one that defaulted to "tryUse", maps to "tryUse".
                    var type = "tryUse"
                    if (raffleType == "GROUP") {
                        type = "groupRaffle"
                    }
                    FragmentActiveDetail.show(map["id"] ?: "", type)
                }
                //会员日
                type == PlatFormMessageType.MEMBERS_DAY.type -> {
                    val activityId = map["id"] ?: ""
                    val membersDay = map["membersDay"]
                    // The date check runs only when `membersDay` parses as a Long. If the value is
                    // below `todayZero()`, a toast is shown and routing stops; a missing or
                    // non-numeric value skips the check and routes anyway.
                    if (!membersDay.isNullOrEmpty()) {
                        val membersDayLong = membersDay.toLongOrNull()
                        if (membersDayLong != null && membersDayLong < todayZero()) {
                            Utils.showToast("会员日已结束")
                            return@setOnItemClickListener
                        }
                    }
                    MemberDayRoutes.route(activityId)
                }
                //积分申请
                type == "INTEGRAL_APPLY" -> {
                    if (PlatFormMessageType.TYPE_INTEGRAL_APPLY_REJECT.type == bean.subType) {
                        navActivityDefault("/usr/integralRecord")
                    }
                }
                //积分兑换
                type == PlatFormMessageType.TYPE_INTEGRAL_EXCHANGE_ACTIVITY.type -> {
                    appTempService.toIntegralList(map["id"] ?: "")
                }

                //盲盒中奖通知
                type == PlatFormMessageType.TYPE_PUZZLE_GIFT_USER.type -> {
                    when (bean.subType) {
                        //盲盒中奖通知
                        "PUZZLE_GIFT_MSG" -> {
                            val gamePrizeRecordId: String? = map["gamePrizeRecordId"]
                            val skuId: String? = map["skuId"]
                            val count: Int = map["count"]?.toInt() ?: 0
                            val gameType: String? = map["gameType"]
                            if (gamePrizeRecordId?.isNotEmpty() == true &&
                                skuId?.isNotEmpty() == true && gameType?.isNotEmpty() == true
                            ) {
                                LogUtils.i("确认订单0:" + map["count"])
                                prizeInfo(count, gameType, gamePrizeRecordId, skuId)
                            } else {
                                toast("数据异常")
                            }
                        }

                        "FLIP_MSG" -> {
                            // For flip messages the notification's own id, not a value from `ext`,
                            // is used as the notice id of the package request.
                            val id = bean.id
                            if (id.isNullOrEmpty()) {
                                toast("数据异常")
                                return@setOnItemClickListener
                            }
                            prizeWithPackageInfo(id)
                        }
                    }
                }

                //黑板报
                type == PlatFormMessageType.TYPE_BLACKBOARD_APPROVED_USER.type -> {
                    when (bean.subType) {
                        //黑板报通知 通过
                        "BLACKBOARD_REPORT_PASS_MSG" -> {
                            val id: String? = map["id"]
                            if (id.isNullOrEmpty()) {
                                Toaster.show("未获取到黑板报id")
                                return@setOnItemClickListener
                            }
                            BlackboardDetailActivity.start(this, id)
                        }
                        //黑板报未通过通知
                        "BLACKBOARD_REPORT_REJECT_MSG" -> {
                            val id: String? = map["id"]
                            if (id.isNullOrEmpty()) {
                                Toaster.show("未获取到黑板报id")
                                return@setOnItemClickListener
                            }
                            BlackboardDetailActivity.start(this, id)
                        }
                    }
                }

                //黑板报中奖
                type == PlatFormMessageType.TYPE_BLACKBOARD_GIFT_USER.type -> {
                    when (bean.subType) {
                        //通知
                        "PUZZLE_GIFT_MSG" -> {
                            val gamePrizeRecordId: String? = map["gamePrizeRecordId"]
                            val skuId: String? = map["skuId"]
                            val count: Int = map["count"]?.toInt() ?: 0
                            val gameType: String = map["gameType"] ?: ""
                            if (!gamePrizeRecordId.isNullOrEmpty() &&
                                !skuId.isNullOrEmpty()
                            ) {
                                LogUtils.i("确认订单0:" + map["count"])
                                prizeInfo(count, gameType, gamePrizeRecordId, skuId)
                            } else {
                                toast("数据异常")
                            }
                        }
                        //积分通知
                        "BLACKBOARD_REPORT_INTEGRAL_MSG" -> {
                            navActivityDefault("/app/myScoreActivity")
                        }
                        //优惠券通知
                        "BLACKBOARD_REPORT_COUPON_MSG" -> {
                            navActivityDefault("/app/couponActivity")
                        }
                    }
                }

                //等级升级 n选n
                type == PlatFormMessageType.TYPE_UPGRADE_REWARD.type -> {
                    // This branch needs the record id and `gameType`, and a missing `skuId` is
                    // passed on as an empty string.
                    val gamePrizeRecordId: String? = map["gamePrizeRecordId"]
                    val skuId: String = map["skuId"] ?: ""
                    val count: Int = map["count"]?.toInt() ?: 0
                    val gameType: String? = map["gameType"]
                    if (!gamePrizeRecordId.isNullOrEmpty() &&
                        !gameType.isNullOrEmpty()
                    ) {
                        LogUtils.i("确认订单0:" + map["count"])
                        prizeInfo(count, gameType, gamePrizeRecordId, skuId)
                    } else {
                        toast("数据异常")
                    }
                }

                //铝罐
                type == PlatFormMessageType.ALUM_TUBE.type -> {
                    AluRecycleActivity.navAluRecycle(this, "ALUM_TUBE")
                }

                //铝罐兑换
                type == PlatFormMessageType.ALUM_TUBE_EXCHANGE.type -> {
                    // Passes the record id from `ext`, which may be null, along with the exchange
                    // mode.
                    AluRecycleActivity.navAluRecycle(this,
                        "ALUM_TUBE_EXCHANGE",
                        map["alumTubeRecordId"])
                }

                //圣诞活动
                type == PlatFormMessageType.TYPE_CHRISTMAS_MONTH.type -> {
                    toast("活动已结束")
                }

                //红包雨
                type == PlatFormMessageType.TYPE_RED_PACKET_RAIN.type -> {
                    val redPacketRecordId: String? = map["redPacketRecordId"]
                    // A reward is claimed only when the key is present; an empty value still gets
                    // through this check.
                    if (redPacketRecordId != null) {
                        fetchRedPackReward(redPacketRecordId)
                    }
                }

                // 积分自动兑换提醒
                type == PlatFormMessageType.TYPE_AUTO_EXCHANGE.type -> {
                    when (bean.subType) {
                        PlatFormMessageType.TYPE_AUTO_EXCHANGE_UNBOUND.type -> {
                            navActivityDefault("/app/IntegralAutoConvertActivity")
                        }

                        PlatFormMessageType.TYPE_AUTO_EXCHANGE_FAILED.type -> {
                            navActivityDefault("/app/IntegralAutoConvertActivity")
                        }

                        PlatFormMessageType.TYPE_AUTO_EXCHANGE_INTEGRAL.type -> {
                            navActivityDefault("/usr/integralRecord")
                        }
                    }
                }

                //卡牌集卡
                type == PlatFormMessageType.TYPE_CARD_COLLECTION.type -> {
                    navActivityDefault("/app/myScoreActivity")
                }

                //便利店
                type == PlatFormMessageType.TYPE_CONVENIENCE_STORE.type -> {

                    navActivityDefault("/Mall/ConvenienceStoreActivity")
                }

                //香氛礼遇会
                type == PlatFormMessageType.TYPE_FRAGRANCE_GIFT.type -> {

                    // The lambda fills the route's arguments, so the fragrance id from `ext`, or
                    // an empty string, is delivered under "fragranceId".
                    navActivityDefault("/Mall/FragranceHallActivity") {
                        val fragranceId = map["id"] // 香氛 id
                        putString("fragranceId", fragranceId ?: "")
                    }

                }

                //订单地址修改失败
                type == PlatFormMessageType.TYPE_ORDER_ADDRESS_MODIFY_FAILED.type -> {
                    toOrderDetailPage(map["purchaseBatchOrderNum"] ?: "")
                }

            }
        }
        mBinding.recyclerView.adapter = adapter
    }

    private fun initClick() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        // The list is cleared and the adapter notified before the request, so old rows are gone
        // while the refresh loads, and the page goes back to 1 so page 1 is fetched.
        mBinding.refresh.setOnRefreshListener {
            list.clear()
            adapter.notifyDataSetChanged()
            currentPage = 1
            fetchAppMessageList(true)
        }
        // Load-more asks for `currentPage`, which the last successful fetch already moved to the
        // next page.
        mBinding.refresh.setOnLoadMoreListener {
            fetchAppMessageList(false)
        }

        // First load, run as a refresh so its result replaces the list and finishes the refresh
        // indicator.
        fetchAppMessageList(true)
    }


    private fun initObserver() {
        // Bound to this activity's lifecycle, so any post of the "to_in_square" event closes this
        // screen while it is observed.
        LiveEventBus.get<Any>("to_in_square").observe(this) {
            this.finish()
        }
    }


    /**
     * `isFresh` chooses between replacing and appending the results, and which indicator is
     * stopped. In `subscribeNext` the first handler gets the error, the second runs on completion
     * and hides the loader, and the trailing one gets the page.
     */
    private fun fetchAppMessageList(isFresh: Boolean) {
        showLoading()
        // For example, after the first load `currentPage` is 2, so load-more sends pageSize 50 and
        // currentPage 2.
        val map = mapOf("pageSize" to PAGE_SIZE, "currentPage" to currentPage)
        NalaApi.fetchAppMessageList(map)
            .dispatchDefault()
            .subscribeNext({
                hideLoading()
                it.printStackTrace()
                Utils.showToast(it.message)
                stopRefreshOrLoading(isFresh)
            }, {
                hideLoading()
                stopRefreshOrLoading(isFresh)
            }) {
                // A fresh load clears the list again before adding, so the page replaces whatever
                // is there; load-more only appends.
                if (isFresh) {
                    list.clear()
                    list.addAll(it)
                } else {
                    list.addAll(it)
                }
                // 下一次加载更多请求下一页
                currentPage++
                adapter.setNewData(list)
                // Only a load-more page with fewer than 50 items (30, say) marks the end of the
                // data. A short first page does not.
                if (it.size < PAGE_SIZE && !isFresh) {
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                }

                // "clickJump" means the screen was opened without a target message, so nothing is
                // opened automatically. Any other id opens the first loaded item with that id.
                // This check runs after every successful page until the item has been opened
                // once, so a load-more page can still find it but never opens it again.
                if (notificationId != "clickJump" && !targetOpened) {
                    // The search covers every item loaded so far, not only the new page.
                    val firstOrNull = list.firstOrNull { item -> item.id == notificationId }
                    firstOrNull?.let { notificationItemBean ->
                        targetOpened = true
                        val map = parseExt(notificationItemBean)
                        // This dispatch uses the item's `subType` compared with the type
                        // constants, and the refund branch reads `refundNum`, while the click
                        // handler uses `type` and `purchaseSubOrderRefundId`.
                        val type = notificationItemBean.subType
                        when {
                            type == PlatFormMessageType.TYPE_CMS.type -> {
                                // The CMS page is opened only when `ext` gave at least one key.
                                if (map.isNotEmpty()) {
                                    val intent = Intent(this, WebViewActivity::class.java)
                                    intent.putExtra("url",
                                        UrlConfig.apiHostB2C + "app/cms/view?mark=" + map["url"])
                                    startActivity(intent)
                                }
                            }

                            // A matched group message does nothing on auto-open.
                            type == PlatFormMessageType.TYPE_GROUP_DISLIKE.type -> {
                            }

                            //退款详情
                            type == PlatFormMessageType.TYPE_ORDER_REFUND.type -> {
                                OrderRefundDetailActivity.open(this, map["refundNum"] ?: "")
                            }
                            //订单详情
                            type == PlatFormMessageType.TYPE_ORDER_SEND.type -> {
                                toOrderDetailPage(map["purchaseBatchOrderNum"] ?: "")
                            }
                        }
                    }
                }
            }
    }

    /**
     * Stops whichever indicator matches the kind of request, refresh or load-more, on both success
     * and failure.
     */
    private fun stopRefreshOrLoading(isFresh: Boolean) {
        if (isFresh) {
            mBinding.refresh.finishRefresh()
        } else {
            mBinding.refresh.finishLoadMore()
        }
    }

    /**
     * Flattens the top-level keys of `ext` into strings with `toString`, so {"count":3} gives
     * "count" mapped to "3" and a nested object becomes its JSON text. If parsing fails the map
     * comes back empty, and a key that fails on its own is skipped while the others are kept.
     */
    private fun parseExt(bean: NotificationItemBean): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        val ext = bean.ext
        try {
            val jsonObject = JSONObject(ext)
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                try {
                    val next = iterator.next()
                    map[next] = jsonObject[next].toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    /**
     * Asks for the prize's acquire state by record id. `receivedStatus` 0 shows an expiry toast, 1
     * goes to order confirmation with the count, sku, record id and game type passed in, and 2
     * opens the order detail when a batch order number exists. A null bean or any other status
     * does nothing. No loader is shown here.
     */
    private fun prizeInfo(
        count: Int,
        type: String,
        gamePrizeRecordId: String,
        skuId: String,
    ) {
        val map = mapOf("gamePrizeRecordId" to gamePrizeRecordId)
        launchRequest(this, { NalaApi.fetchPrizeAcquireInfo(map) }) {
            onSuccess { prizeBean: PrizeBean? ->
                if (prizeBean != null) {
                    when (prizeBean.receivedStatus) {
                        0 -> {
                            toast("已超时，奖品失效")
                        }

                        1 -> {
                            LogUtils.i("确认订单:" + count)
                            toConfirmOrderFromGame(
                                count,
                                skuId,
                                gamePrizeRecordId,
                                type
                            )
                        }

                        2 -> {
                            prizeBean.batchOrderNum?.let {
                                toOrderDetailPage(it)
                            }
                        }
                    }
                }
            }
            onError {
                toast(it.message)
            }
        }
    }


    //神秘礼盒
    private fun prizeWithPackageInfo(packageId: String) {
        showLoading()
        val queryMap = mapOf("noticeId" to packageId)
        launchRequest(this, {
            NalaApi.fetchPrizeWithPackageInfo(queryMap)
        }) {
            onSuccess {
                if (it != null) {
                    val puzzleGiftReceived = it.puzzleGiftReceived
                    when (puzzleGiftReceived?.receivedStatus) {
                        0 -> {
                            toast("已超时，奖品失效")
                        }

                        1 -> {
                            val info = it.puzzleGiftReceived?.packageSkuDetailVO
                            if (info == null) {
                                toast("套餐信息暂不可用")
                            } else {
                                val body = ReqPackageDetailsBody(
                                    info.skuId,
                                    info.memberDayId ?: "",
                                    info.memberDayType ?: "",
                                    info.activitySkuId ?: "",
                                    info.associatedActivityId ?: "",
                                    info.associatedActivityType ?: "",
                                    info.associatedActivityRecordId
                                        ?: ""
                                )
                                ActivePackageActivity.openFromPrize(body)
                            }
                        }

                        2 -> {
                            it.puzzleGiftReceived?.batchOrderNum?.let { batchOrderNum ->
                                toOrderDetailPage(batchOrderNum)
                            }
                        }
                    }
                }
            }

            onError {
                hideLoading()
                toast(it.message)
            }

            onComplete {
                hideLoading()
            }
        }
    }

    /**
     * Single entry to the order detail page for the order, address and prize branches.
     */
    private fun toOrderDetailPage(orderId: String) {
        OrdersDetailActivity.open(this, orderId)
    }


    // 获取圣诞活动信息
    private fun fetchChristInfo() {
        showLoading()
        launchRequest(this, {
            NalaApi.fetchChristInfo()
        }) {
            onSuccess {
                hideLoading()
                if (!it.isNullOrEmpty()) {
                    appTempService.toChristmasPage(this@PlatFormMessageListActivity, it)
                }
            }
            onError {
                hideLoading()
            }
        }
    }


    // 获取惊喜盒子活动 id
    private fun fetchSurpriseBoxInfo() {
        showLoading()
        launchRequest(this, {
            surpriseBoxApi.fetchId()
        }) {
            onSuccess {
                hideLoading()
                if (!it.isNullOrEmpty()) {
                    appTempService.toSurpriseBox(this@PlatFormMessageListActivity, it)
                } else {
                    Toaster.show("活动已结束")
                }
            }
            onError {
                toast(it.message)
                hideLoading()
            }
        }
    }

    // 领取红包雨奖励并弹窗展示
    private fun fetchRedPackReward(id: String) {
        showLoading()
        launchRequest(this, {
            envelopApi.fetchRedPackReward(id)
        }) {
            onSuccess {
                hideLoading()
                if (it == null) return@onSuccess
                EnvelopRewardPop.show(it) {
                }
            }
            onError {
                hideLoading()
                toast(it.errorMsg)
            }
        }
    }


    companion object {
        /**
         * Page size sent with every request. A load-more page shorter than this marks the end of
         * the data.
         */
        private const val PAGE_SIZE = 50

        /**
         * The `id` extra becomes `notificationId`. Passing "clickJump" opens the list with nothing
         * opened automatically, and any other id opens the matching message after a page that
         * contains it loads.
         */
        fun open(context: Context, id: String) {
            val intent = Intent(context, PlatFormMessageListActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
