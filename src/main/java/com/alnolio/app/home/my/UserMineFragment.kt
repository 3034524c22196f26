/*
 * Builds the user's personal centre page: on view creation it wires click routes, registers
 * LiveEventBus and ViewModel observers and loads the avatar pendant, and on each resume it
 * refreshes profile, score, IP area, order and cart counts, floating entry switches and, when due,
 * check-in data. Check-in state flows from PunchViewModel LiveData into the punchInfoBean and
 * scoreTaskBean fields, and the group check-in dialog opens only once both are set and
 * isDialogShow is still false. After a sign-in, the value of tomorrowZero() is stored under a
 * per-phone MMKV key, and onResume skips fetching check-in data until the clock reaches it. The
 * camera scan entry goes through an explanation dialog and a permission launcher whose denial path
 * can open the system app settings.
 */
package com.alnolio.app.home.my

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.data.usr.UserMineInfo
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.base.fragment.obtainViewModel
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.ext.withEnterCondition
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.highlight.RoopyHighLight
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.router.PagePath
import com.melrovan.commonlib.router.YCFactory
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.navHybridWeb
import com.melrovan.commonlib.router.router
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.commonlib.utis.tomorrowZero
import com.melrovan.commonlib.widget.YCRedDotView
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.core.ui.highlight.HighLight
import com.melrovan.core.ui.highlight.position.OnBottomPosCallback
import com.melrovan.core.ui.highlight.position.OnTopPosCallback
import com.melrovan.core.ui.highlight.shape.CustomRectLightShape
import com.melrovan.data.model.isTrue
import com.melrovan.utils.ScreenUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.event.stringPost
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.alnolio.app.R
import com.alnolio.app.account.AccountInfo
import com.alnolio.app.activity.PunchViewModel
import com.alnolio.app.bean.req.OrderCountsReq
import com.alnolio.app.databinding.FragmentMineBinding
import com.alnolio.app.dialog.AcquireScoreDialog
import com.alnolio.app.dialog.CameraPermissionDialog
import com.alnolio.app.home.MAIN_STORE_TAB_POSITION
import com.alnolio.app.home.MainUiLiveBus
import com.alnolio.app.home.ViewModelMain
import com.alnolio.app.home.component.park.keyParkClickEvent
import com.alnolio.app.home.store.MyPackTabFragment
import com.alnolio.app.mall.ShoppingPointActivity
import com.alnolio.app.mall.feature.active.festival.PunchTipDialog
import com.alnolio.app.mall.feature.active.festival.model.PunchInfoBean
import com.alnolio.app.mall.feature.active.festival.model.PunchStepItemBean
import com.alnolio.app.mall.feature.active.festival.model.ScoreTaskBean
import com.alnolio.app.mall.feature.alurecycle.ui.AluRecycleActivity
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.order.OrderListActivity
import com.alnolio.app.util.Utils

/**
 * Implements TrackablePage so analytics attribute this page to PageCatalog.MINE_HOME; every view
 * is reached through mBinding from BaseVBFragment.
 */
class UserMineFragment : BaseVBFragment<FragmentMineBinding>() ,TrackablePage {
    /**
     * Shared view model whose drawCardOpen and aiEnterPointOpen requests run on each resume; this
     * class reads only its floatingActive and floatingAIEnterPoint LiveData.
     */
    internal val mainVm: ViewModelMain by obtainViewModel()

    /**
     * Raw score string from the last successful totalScore response; getTotalScore also shows it
     * with the 学分 suffix.
     */
    private var totalScore = ""
    // 标记是否需要自动打开签到弹窗
    var autoShowPunch = false

    /**
     * 待支付
     */
    private val count_order_wait_pay: YCRedDotView by lazy {
        // The badges are created lazily on first access with the host activity; fetchOrderCount is
        // the first user, and it runs from onResume, when the fragment is attached.
        YCRedDotView(activity)
    }

    /**
     * 待发货
     */
    private val count_order_wait_send: YCRedDotView by lazy {
        YCRedDotView(activity)
    }

    /**
     * 待收货
     */
    private val count_order_has_pay: YCRedDotView by lazy {
        YCRedDotView(activity)
    }

    /**
     * 预售商品
     */
    private val count_order_after_salse: YCRedDotView by lazy {
        // Bound to tvOrderFinish but fed with reserveTotal, the presale total, in fetchOrderCount.
        YCRedDotView(activity)
    }

    /**
     * 团签弹窗是否已显示
     */
    var isDialogShow = false

    /**
     *签到红点，加分按钮
     */
    private val punchDot: YCRedDotView by lazy {
        // Badge attached to tvPunch by bindDot while today's sign-in is still pending.
        YCRedDotView(activity)
    }

    /**
     * 个人主页头像挂件
     */
    var currentPendant = ""

    /**
     * 签到数据
     */
    private var punchInfoBean: PunchInfoBean? = null

    /**
     * 团签入群数据
     */
    private var scoreTaskBean: ScoreTaskBean? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this). Its LiveData are observed with
     * viewLifecycleOwner, so each new view registers fresh observers and the old ones are removed
     * with the old view.
     */
    val punchViewModel: PunchViewModel by lazy { ViewModelProvider(this).get(PunchViewModel::class.java) }

    // 页面埋点key
    override val trackingPage: PageDescriptor?
        get() = PageCatalog.MINE_HOME

    /**
     * One-time view setup. The network refreshes live in onResume, so they repeat each time the
     * page returns to the foreground.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        observeUsrUpdate()
        getPersonalPendant(mBinding.ivPendant)
    }
    /**
     * Refreshes every server-backed section on each resume, then decides whether check-in data is
     * needed.
     */
    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        getUserInfo()
        getTotalScore()
        getIp()
        fetchOrderCount()
        getCarCount()
        queryDrawCardOpen()
        queryAIOpen()

        // The key joins the phone with _isSignToday; punch() and the punchInfoBean observer write
        // tomorrowZero() to it after a sign-in.
        var signTime = MMKVHelper.getInstance().decodeLong(userApi.phone() + "_isSignToday")
        val currentTimeMillis = System.currentTimeMillis()
        Log.e("UserMine signTime","$signTime currentTimeMillis $currentTimeMillis")
        // Fetches only once the current time has reached the stored value. For example, with a
        // stored 1700000000000 and a current time of 1699999000000, the request is skipped until
        // that instant passes.
        if (System.currentTimeMillis() >= signTime) {
            punchViewModel.fetchPunchInfo()
        }
        // Analytics page-show event, sent on every resume rather than once per creation.
        pushEvent(EventKey.mine_Home_PageShow)
    }

    /**
     * Applies the tablet margin, sets the identity text and all click routes, fires getTotalScore
     * and getIp once (onResume repeats both), and schedules the highlight guide.
     */
    private fun initView() {

        // Large and xlarge screens (see isTablet) get a 15dp end margin on the member code row;
        // the params object is assigned back so the view picks up the change.
        if (isTablet(requireContext())){
            val params = mBinding.llMemberCode.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = SizeUtils.dp2px(15f)
            mBinding.llMemberCode.layoutParams = params
        }

        mBinding.tvId.text = "identity No." + userApi.scoreId()
        // Order list tabs are chosen by index in the orderPage extra: 0 for all orders, then 1 to
        // 4 for the wait-pay, wait-send, has-pay and finish buttons.
        mBinding.orderAll.setOnClickListener {
            startSaledOrder(0)
        }
        mBinding.tvOrderWaitPay.clickSingle {
            startSaledOrder(1)
        }
        mBinding.tvOrderWaitSend.clickSingle {
            startSaledOrder(2)
        }
        mBinding.tvOrderHasPay.clickSingle {
            startSaledOrder(3)
        }
        mBinding.tvOrderFinish.clickSingle {
            startSaledOrder(4)
        }

        mBinding.tvServiceCollect.clickSingle {
            YCFactory.favorites().navigation2Favorites(activity as Context, widowUI = false)
        }

        //优惠劵
        mBinding.tvServiceQuan.clickSingle {
            YCFactory.coupon().navigation2CouponManage(activity as Context)
        }

        //联系客服
        mBinding.tvServiceKefu.clickSingle {
            getServiceClient()
        }
        //设置
        mBinding.ivSettings.clickSingle {
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
        }
        mBinding.tvServiceAddress.clickSingle {
            // Unlike the other entries, the address list opens only through withEnterCondition,
            // which receives the navigation as a block.
            withEnterCondition(requireActivity()) {
                YCFactory.userAddress().navAddressList(activity as Context)
            }
        }

        mBinding.ccStore.clickSingle {
            // Store switch in three steps: start observing tab switch events, post the integral
            // store tab key, then post MyPackTabFragment.fIndex on MAIN_STORE_TAB_POSITION.
            MainUiLiveBus.observeTabSwitchEvent()
            stringPost(EventKey.MAIN_TAB_INTEGRAL_STORE)
            LiveEventBus.get<Int>(MAIN_STORE_TAB_POSITION).post(MyPackTabFragment.fIndex)
        }

        //购物车
        mBinding.ccCart.clickSingle {
            navActivityDefault(PagePath.Purchase)
        }

        mBinding.tvBlackboardMine.clickSingle {
            navActivityDefault(PagePath.App.Broadcast)
        }

        mBinding.tvApplyScore.clickSingle {
            navActivityDefault(PagePath.App.IntegralMission)
        }

        mBinding.ccLevel.clickSingle {
            navActivityDefault(PagePath.Usr.MemberIntro)
        }

        // Routes by the literal path with an empty Bundle only when a context exists, but the
        // integral page-show event is pushed in either case.
        mBinding.tvActionMembership.setOnClickListener {
            context?.let {
                router.build("/usr/MemberIntro").with(Bundle()).navigation(it)
            }
            pushEvent(EventKey.mine_Myintegral_PageShow)
        }

        mBinding.ivFloatingActive.clickSingle {
            navActivityDefault(PagePath.Services.ActivityBlackBoard)
        }

        mBinding.ivFloatingAi.clickSingle {
            YCFactory.drawCard().start(requireActivity())
        }

        mBinding.tvIp.clickSingle {
            // Tapping the IP area text opens the mall super group chat with isSignGroup true.
            toImSuperGroup(ShoppingPointActivity.MALL_GROUP_ID, true)
        }
        
        //游戏
        mBinding.ivGame.clickSingle { 

        }
        //签到按钮
        mBinding.ivPunch.clickSingle {
            // The icon and the text below both run the same punch request.
            punch()
        }
        //去签到
        mBinding.tvPunch.clickSingle {
            punch()
        }
        //去看看博物馆
        mBinding.tvAluminiumRecycle.clickSingle { 
            navActivityDefault(PagePath.Museum)
        }
        //申请加分
        mBinding.tvApplyActive.clickSingle {
            navActivityDefault("/app/applyIntegralActivity")
        }
        //去完善
        mBinding.tvInfoComplete.clickSingle {
            ARouter.getInstance()
                .build(PagePath.Usr.PersonArchives)
                .navigation()
        }
        //我的邀请码
        mBinding.tvMyInviteCode.clickSingle {
            navActivityDefault(PagePath.Usr.InviteCodeIsOne)
        }
        mBinding.ivInvite.clickSingle {
            navActivityDefault(PagePath.Usr.InviteCodeIsOne)
        }

        mBinding.tvAluRecycleScan.clickSingle {
            // The scan entry checks camera permission first; bindUserData shows it only for users
            // with the recycle verification authority.
            checkCameraPermissionAndNavigate()
        }

        mBinding.ivBirthday.clickSingle {
            navActivityDefault(PagePath.Usr.BirthdayDaily)
        }

        //预览
        mBinding.ivPendant.clickSingle {
            navActivityDefault(PagePath.Usr.PendantMall)

        }

        mBinding.tvOfflineStore.clickSingle {
            navActivityDefault(PagePath.App.OfflineStore)
        }

        // Initial requests; onResume issues the same two again, so the first resume after creation
        // sends each twice.
        getTotalScore()
        getIp()
        initGuide()
    }

    /**
     * 打开签到弹窗
     */
    private fun showPunchDialog(bean: PunchInfoBean) {
        // The dialog's action signs in through punch(), which also refreshes the score, the
        // check-in data and the dot.
        val dialog = PunchTipDialog(requireContext(), bean) {
            punch()
        }
        XPopup.Builder(requireContext()).asCustom(dialog).show()
    }

    /**
     * 打开团签弹窗
     */
    private fun showPunchDialog(bean: ScoreTaskBean, punchBean: PunchInfoBean) {
        // Builds both lists from the view model, then maps the action code the dialog returns: 1
        // sign-in groups, 2 the first message-integral group, 3 the store page, 4 and 5 the first
        // official group, 6 the apply-integral page, 7 the activity board.
        val dataSource = punchViewModel.getAcquireScoreItemList(bean)
        val punchItemList: List<PunchStepItemBean> = punchViewModel.getPunchItemList(punchBean)
        val dialog = AcquireScoreDialog(requireActivity(), dataSource, punchItemList) {
            when (it) {
                1 -> {
                    // signSuperteamInList is nullable, and null counts as empty. For example, an
                    // empty signInList with a null super list shows the all-done tip and moves to
                    // the square. Otherwise the first normal team wins over the first super team.
                    if (bean.signInList.isEmpty() && bean.signSuperteamInList.isNullOrEmpty()) {
                        toSquare("已完成所有官方群签到，正在跳转学园...")
                        return@AcquireScoreDialog
                    }

                    if (bean.signInList.isNotEmpty()) {
                        toImGroup(bean.signInList[0],true)
                    } else if ((bean.signSuperteamInList ?: emptyList<String>()).isNotEmpty()) {
                        bean.signSuperteamInList?.get(0)?.let { it1 -> toImSuperGroup(it1, true) }
                    }
                }
                2 -> {
                    // No message group yet means a toast and a delayed jump to the square instead
                    // of a chat.
                    if (bean.msgGroupIntergralProgressVo.groupIds.isEmpty()) {
                        toSquare("还没加入官方群哦，正在跳转学园...")
                    } else
                        toImGroup(bean.msgGroupIntergralProgressVo.groupIds[0], false)
                }
                3 -> {
                    // Posts the store tab key, then asks for page index 2 on store_current_page.
                    stringPost("MAIN_TAB_STORE")
                    LiveEventBus.get<Int>("store_current_page").post(2)
                }
                4 -> {
                    if (bean.officialList.isEmpty()) {
                        // Falls back to the square with toSquare's default tip when no official
                        // group exists.
                        toSquare()
                    } else
                        toImGroup(bean.officialList[0], false)
                }
                5 -> {
                    if (bean.officialList.isEmpty()) {
                        toSquare()
                    } else
                        toImGroup(bean.officialList[0], false)
                }
                6 -> {
                    navActivityDefault("/app/applyIntegralActivity")
                }
                7 -> {
                    navActivityDefault("/services/ActivityBlackBoardV2")
                }
            }
        }
        XPopup.Builder(requireActivity()).asCustom(dialog).show()
    }

    /**
     * Requests the IP area for the IM account, sending an empty accountId when there is none. The
     * first lambda handles failure and shows the unknown-area text. On success the text changes
     * only when province is non-null, so a null province keeps the previous text.
     */
    @SuppressLint("CheckResult")
    private fun getIp() {
        subscribeNext(
            NalaApi.getIPArea(mapOf("accountId" to (NimUIKit.getAccount() ?: ""))).dispatchDefault(),
            {
                mBinding.tvIp.text = "IP属地：未知归属地"
            }, { }
        ) {
            it.province?.let {
                mBinding.tvIp.text = "IP属地: $it"
            }
        }
    }

    /**
     * Only starts the profile query and uses no return value; the page is filled by bindUserData
     * through the observeUpdate subscription set up in observeUsrUpdate.
     */
    private fun getUserInfo() {
        userApi.queryUsrMineInfo()
    }

    private fun getTotalScore() {
        // Failures are ignored, so the previous score text stays. The result is used as a string,
        // so 120 is shown as 120学分. A missing user id is sent as an empty string.
        subscribeNext(
            NalaApi.totalScore(UserManager.getUserId() ?: "").dispatchDefault(),
            {
            }, { }
        ) {
            totalScore = it
            mBinding.tvScore.text = it + "学分"
        }
    }

    /**
     * Requests counts of type order and binds four of them to their badges. Each call re-attaches
     * and updates the same lazily created badge instances.
     */
    @SuppressLint("CheckResult")
    private fun fetchOrderCount() {
        subscribeNext(
            NalaApi.orderCounts(
                OrderCountsReq(
                    "order"
                )
            ).dispatchDefault()
        ) {
            //待付款
            bindOrderNumber(
                mBinding.tvOrderWaitPay,
                count_order_wait_pay,
                it.normalWaitPayCount
            )
            //待发货
            bindOrderNumber(
                mBinding.tvOrderWaitSend,
                count_order_wait_send,
                it.normalWaitDeliverCount
            )
            //待收货
            bindOrderNumber(
                mBinding.tvOrderHasPay,
                count_order_has_pay,
                it.normalWaitReceiveCount
            )
            //预售
            bindOrderNumber(
                mBinding.tvOrderFinish,
                count_order_after_salse,
                it.reserveTotal
            )
        }
    }

    /**
     * The result is handled inside mainVm; this fragment only observes its floating entry LiveData
     * in observerActive.
     */
    private fun queryDrawCardOpen() {
        mainVm.drawCardOpen()
    }

    private fun queryAIOpen() {
        mainVm.aiEnterPointOpen()
    }

    /**
     * Attaches the badge to its target, sets the count, and places it at the end with a right
     * margin of 16. This runs again on every resume with fresh counts.
     */
    private fun bindOrderNumber(targetView: TextView, redView: YCRedDotView, num: Int) {
        redView.setTargetView(targetView)
        redView.setBadgeCount(num)
        redView.setRedHotViewGravity(Gravity.END)
        // 修改badge相对于target的偏移量
        redView.setBadgeMargin(0, 0, 16, 0)
    }

    /**
     * With false the badge is only hidden and keeps its previous target. With true it is attached
     * to the target, set with setBadgeView(4) and placed at the end, and its visibility is not
     * changed.
     */
    private fun bindDot(targetView: TextView, redView: YCRedDotView, num: Boolean) {
        if (!num) {
            redView.visibility = View.GONE
        } else {
            redView.setTargetView(targetView)
            redView.setBadgeView(4)
            redView.setRedHotViewGravity(Gravity.END)
            // 修改badge相对于target的偏移量
            redView.setBadgeMargin(0, 0, 16, 0)
        }
    }

    /**
     * The cart text sums the normal and reserve counts, so 2 and 1 show 3个商品. The cart_number
     * event later overwrites this text with a spaced format.
     */
    @SuppressLint("CheckResult")
    private fun getCarCount() {
        subscribeNext(
            NalaApi.orderCounts(
                OrderCountsReq(
                    "cart"
                )
            ).dispatchDefault(),
            {
            }
        ) {
            val countInt = it.normalCartCount + it.reserveCartCount
            mBinding.tvCart.text = "$countInt" + "个商品"
        }
    }

    /**
     * LiveEventBus observers bind to the fragment's lifecycle (this), while the PunchViewModel
     * observers bind to viewLifecycleOwner.
     */
    private fun initObserver() {

        //头像
        LiveEventBus.get("update_user_avatar", String::class.java).observe(this) {
            GlideUtils.loadCircleImageWithPlaceheHolder(requireContext(), it, mBinding.ivAvatar, R.mipmap.ic_me_avatar_default)
        }
        //购物车
        LiveEventBus.get<Int>("cart_number").observe(this) { num ->
            mBinding.tvCart.text = "$num 个商品"
        }
        // Also receives the post from punch(), so a successful sign-in reloads the score shown
        // here.
        LiveEventBus.get<Boolean>("update_score").observe(this) {
            getTotalScore()
        }

        // Stores the latest bean even when it is null. If the user signed today, it hides the hint
        // and dot and writes tomorrowZero() so onResume skips refetching; with auto-show set, it
        // also requests more-score data. Otherwise it shows the dot and, with auto-show set, opens
        // the tip dialog once.
        punchViewModel.punchInfoBean.observe(
            viewLifecycleOwner
        ) { data ->
            punchInfoBean = data
            data?.let { bean ->
                //签到
                if (bean.isignToday) {
                    mBinding.vPunch.visibility = View.GONE
                    bindDot(mBinding.tvPunch, punchDot, false)
                    MMKVHelper.getInstance().encode(userApi.phone() + "_isSignToday", tomorrowZero())
                    if (autoShowPunch) {
                        punchViewModel.acquireMoreScore()
                    }
                } else {
                    mBinding.vPunch.visibility = View.VISIBLE
                    bindDot(mBinding.tvPunch, punchDot, true)
                    if (autoShowPunch) {
                        showPunchDialog(bean)
                        autoShowPunch = false
                    }
                }
            }
        }

        // Together with the scoreTaskBean observer this forms a join: whichever of the two values
        // arrives second opens the group dialog, and isDialogShow blocks any later pair.
        punchViewModel.punchInfoBean2.observe(
            viewLifecycleOwner
        ) { data ->
            punchInfoBean = data
            //打开团签弹窗
            if (scoreTaskBean != null && !isDialogShow) {
                showPunchDialog(scoreTaskBean!!, data!!)
                isDialogShow = true
                autoShowPunch = false
            }
        }

        // Mirror of the observer above with the roles swapped, so the order in which the two
        // streams arrive does not matter.
        punchViewModel.scoreTaskBean.observe(
            viewLifecycleOwner
        ) { data ->
            scoreTaskBean = data

            //打开团签弹窗
            if (punchInfoBean != null && !isDialogShow) {
                showPunchDialog(data!!, punchInfoBean!!)
                isDialogShow = true
                autoShowPunch = false
            }
        }

        // Replaces the pendant loaded at creation whenever another screen posts a new pendant URL.
        LiveEventBus.get("pendant_change_user_center", String::class.java).observe(this) {
            currentPendant = it
            GlideUtils.loadImageWithoutPlaceHolder(requireContext(), currentPendant, mBinding.ivPendant)
        }

        observerActive()

    }

    /**
     * Both observers drop updates while the fragment is hidden, so a value delivered then is not
     * applied until the LiveData emits again.
     */
    private fun observerActive() {
        mainVm.floatingActive.observe(viewLifecycleOwner) { list ->
            if (isHidden) return@observe // 当前Fragment被隐藏时，直接返回
            // An empty list hides the floating activity; otherwise only the first item's picture
            // is shown.
            if (list.isEmpty()) {
                mBinding.ivFloatingActive.gone()
                return@observe
            }
            val active = list[0]
            mBinding.ivFloatingActive.visible()
            Glide.with(requireContext()).load(active.picUrl).into(mBinding.ivFloatingActive)
        }

        mainVm.floatingAIEnterPoint.observe(viewLifecycleOwner) {
            if (isHidden) return@observe // 当前Fragment被隐藏时，直接返回
            // A null value hides the AI entry. A non-null value whose switch is not true leaves
            // the view as it was.
            if (it == null) {
                mBinding.ivFloatingAi.gone()
            } else if (it.switch == true) {
                mBinding.ivFloatingAi.visible()
                Glide.with(requireContext()).load(it.icon).into(mBinding.ivFloatingAi)
            }
        }
    }

    private fun observeUsrUpdate() {
        // Every profile update re-runs bindUserData, which refreshes the header, the level
        // progress and the entry visibility.
        userApi.observeUpdate(this) {
            bindUserData(it)
        }
    }

    /**
     * 签到
     */
    private fun punch() {
        // On failure it shows the server message or 签到失败. On success, in order: post update_score,
        // clear punchInfoBean so the group dialog join waits for new data, fetch check-in data
        // with true, request more-score data, store tomorrowZero(), and hide the hint and dot at
        // once.
        subscribeNext(
            NalaApi.punch().dispatchTotal(),
            {
                Utils.showToast(it.message ?: "签到失败")
            }
        ) {
            LiveEventBus.get<Boolean>("update_score").post(true)
            punchInfoBean=null
            punchViewModel.fetchPunchInfo(true)
            punchViewModel.acquireMoreScore()
            MMKVHelper.getInstance().encode(userApi.phone() + "_isSignToday", tomorrowZero())
            mBinding.vPunch.visibility = View.GONE
            bindDot(mBinding.tvPunch, punchDot, false)
        }
    }

    /**
     * Also copies the shop name and logo into AccountInfo for other screens. The avatar and level
     * background load only when their URLs are non-empty.
     */
    private fun bindUserData(it: UserMineInfo) {
        AccountInfo.accountName = it.shopName
        AccountInfo.picUrl = it.logoUrl
        // The nickname width is capped at the screen width minus 200dp.
        mBinding.tvNickName.maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(200f)
        mBinding.tvNickName.text = it.shopName
        if (it.logoUrl.isNotEmpty()) {
            GlideUtils.loadCircleImageWithPlaceheHolder(requireContext(), it.logoUrl, mBinding.ivAvatar, R.mipmap.ic_me_avatar_default)
        }
        if (it.gradeBackgroundUrl.isNotEmpty()) {
            GlideUtils.loadImage(requireContext(), it.gradeBackgroundUrl, mBinding.ivLevel)
        }
        // The bar runs from 0 to nextNum; for example, 350 of 500 shows 350 and /500.
        mBinding.progressBar.max = it.nextNum
        mBinding.progressBar.progress = it.userIntegralAccumulate
        mBinding.tvLvNumber.text = "${it.userIntegralAccumulate}"
        mBinding.tvLv3.text = "/${it.nextNum}"
        // Appends 去完善 only when the extension's isNotice flag is true.
        mBinding.tvInfoComplete.text = "我的学员档案 ${it.getExtend().infoCompletion}" + if(it.getExtend().isNotice.isTrue()) " 去完善" else ""
        mBinding.ivBirthday.goneIf {!it.isMyBirthDay()}
        // Scan and invite entries are opposites: with the recycle verification authority the scan
        // shows and the invite icon hides, and without it the reverse.
        mBinding.tvAluRecycleScan.goneIf { !userApi.hasAuthorityVerificationOfAluRecycle() }
        mBinding.ivInvite.goneIf() { userApi.hasAuthorityVerificationOfAluRecycle() }
    }

    private fun queryChristmasOpen() {
    }

    /**
     * Internal so other classes in the module can open the order list at a given tab index.
     */
    internal fun startSaledOrder(index: Int) {
        startActivity(
            Intent(activity, OrderListActivity::class.java).putExtra(
                "orderPage", index
            )
        )
    }

    //跳转到高级群组-IM
    private fun toImGroup(teamId: String, isSignGroup: Boolean) {
        // isSignGroup is passed through unchanged; sign-in groups pass true, other groups false.
        NimUIKitImpl.startTeamSession(requireActivity(), teamId, isSignGroup)
    }

    //跳转到超级群组-IM
    private fun toImSuperGroup(teamId: String, isSignGroup: Boolean) {
        NimUIKitImpl.startSuperTeamSession(requireContext(), teamId, isSignGroup)
    }

    /**
     * Shows loading, fetches the customer service account for the current IM account, then opens a
     * peer chat with it. The error lambda and the second lambda both hide the loading.
     */
    fun getServiceClient() {
        showLoading()
        subscribeNext(
            NalaApi.getServiceClient(NimUIKit.getAccount() ?: "").dispatchDefault(),
            {
                hideLoading()
                Utils.showToast(it.message)
                it.printStackTrace()
            }, { hideLoading() }
        ) {
            NimUIKit.startP2PSession(requireActivity(), it)
        }
    }

    private fun getPersonalPendant(ivPendant: ImageView) {
        // Reads the IM user info for the current account; pendantUrl is used only when the
        // extension map holds a non-empty value, otherwise currentPendant becomes empty.
        val info = NIMClient.getService(UserService::class.java).getUserInfo(NimUIKit.getAccount())
        currentPendant = if (info != null && !info.extensionMap.isNullOrEmpty() && !info.extensionMap["pendantUrl"]?.toString().isNullOrEmpty())
            info.extensionMap["pendantUrl"]?.toString() ?: ""
        else ""
        GlideUtils.loadImageWithoutPlaceHolder(requireContext(), currentPendant, ivPendant)
    }

    /**
     * Shows the tip at once, then after delay milliseconds (1000 by default) posts a park click
     * with 0 and a to_in_square event on the main thread.
     */
    private fun toSquare(tip: String = "还没加入官方群哦，正在跳转学园...", delay: Long = 1000) {
        Utils.showToast(tip)
        Handler(Looper.getMainLooper()).postDelayed({
            LiveEventBus.get<ParkClickEvent>(keyParkClickEvent).post(ParkClickEvent(0))
            LiveEventBus.get<Int>("to_in_square").post(1)
        }, delay)
    }
    /**
     * Runs only when RoopyHighLight reports guide 2 as due. Posting to the root waits until views
     * are laid out, so the highlight rectangles match iv_punch and tv_apply_score.
     */
    private fun initGuide() {
        if (RoopyHighLight.isShouldLighting(2)) {
            mBinding.root.post {
                val highLight = HighLight(requireActivity()).autoRemove(false)
                    .addHighLight(
                        R.id.iv_punch,
                        R.layout.layout_guide_2_0,
                        OnBottomPosCallback(),
                        CustomRectLightShape(-20f, -20f, radius = 0f, 36f, 36f)
                    )
                    .addHighLight(
                        R.id.tv_apply_score,
                        R.layout.layout_guide_2_1,
                        OnTopPosCallback(),
                        CustomRectLightShape(-10f, -10f, 0f, 36f, 36f)
                    )
                    .setOnShowCallback {
                        // Both the skip and known buttons record guide type 2 through
                        // setSkipGuideType.
                        it.findViewById<TextView>(R.id.tv_skip).clickSingle {
                            RoopyHighLight.setSkipGuideType(2)
                        }
                        it.findViewById<TextView>(R.id.tv_known).clickSingle {
                            RoopyHighLight.setSkipGuideType(2)
                        }
                    }
                highLight.show()
            }

        }
    }

    /**
     * Registered in a field initializer, before the fragment is created, as
     * registerForActivityResult requires. The grant result goes to
     * navAluRecycleNoMatterPermission.
     */
    private val cameraPermissionLauncher =
        this.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            navAluRecycleNoMatterPermission(isGranted)

        }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With the permission already granted it goes straight to the scanner with type verification;
     * otherwise the explanation dialog decides what happens next.
     */
    fun checkCameraPermissionAndNavigate() {
        if (hasCameraPermission()) {
            AluRecycleActivity.navAluRecycle(requireContext(), type = "verification")
        } else {
            showCameraPermissionDialog()
        }
    }

    /**
     * Confirm requests the permission through the launcher, while cancel opens the scanner without
     * asking.
     */
    private fun showCameraPermissionDialog() {
        val dialog = CameraPermissionDialog(
            context = requireContext(),
            message = "我们需要获取您的相机权限来扫描订单核销码",
            onConfirm = {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            },
            onCancel = {
                // 用户取消授权，但仍然允许使用相机扫描
                AluRecycleActivity.navAluRecycle(requireContext(), type = "verification")
            }
        )

        XPopup.Builder(requireContext())
            .asCustom(dialog)
            .show()
    }

    /**
     * Grant opens the scanner. On denial, if shouldShowRequestPermissionRationale is false, the
     * app details settings open; if it is true, the page stays where it is.
     */
    private fun navAluRecycleNoMatterPermission(isGranted: Boolean) {
        if (isGranted) {
            // 权限已授予，进入相机页面
            AluRecycleActivity.navAluRecycle(requireContext(), type = "verification")
        } else {
            // 权限被拒绝，检查是否需要显示权限说明
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // 用户选择了"不再询问"，引导到设置页面
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme with this app's package name tells the settings screen
                    // which app to show.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * 检查是否为平板设备
     * @param context 上下文
     * @return true如果是平板，false如果是手机
     */
    fun isTablet(context: Context): Boolean {
        val screenLayout = context.resources.configuration.screenLayout
        // Masks the size bits of screenLayout and compares them with LARGE, so large and xlarge
        // screens count as tablets while small and normal do not.
        return (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
