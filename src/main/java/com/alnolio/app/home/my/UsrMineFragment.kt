/*
 * Shows the user's personal page: profile, level progress, credit total, cart count, order badges,
 * IP region, service shortcuts and a daily sign-in flow. onViewCreated wires the click handlers,
 * makes the first fetches and registers observers. onResume repeats the fetches and adds the order
 * counts. Bus events and PunchViewModel LiveData drive the sign-in dialogs, and the combined score
 * dialog waits until both its beans have arrived. User info comes back through the
 * IRequestCallback callback with tag 2, and any realStatus other than "PASS" clears the session
 * and goes to login.
 */
package com.alnolio.app.home.my

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.loopj.android.http.RequestParams
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.usr.toLoginDefault
import com.melrovan.commonlib.widget.CenterExplainDialog
import com.melrovan.commonlib.widget.YCRedDotView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.alnolio.app.MzdkApplication
import com.alnolio.app.account.AccountInfo
import com.alnolio.app.account.AccountVerifyActivity
import com.alnolio.app.account.LoginActivity
import com.alnolio.app.account.MobileLoginActivity
import com.alnolio.app.account.RegisteredActivity
import com.alnolio.app.activity.CartActivity
import com.alnolio.app.activity.PunchViewModel
import com.alnolio.app.activity.ScoreActivity
import com.alnolio.app.activity.ScoreTaskBean
import com.alnolio.app.activity.UserUnpassActivity
import com.alnolio.app.bean.Action
import com.alnolio.app.bean.PunchInfoBean
import com.alnolio.app.bean.req.OrderCountsReq
import com.alnolio.app.crash.ExitApplication
import com.alnolio.app.databinding.FragmentMineBinding
import com.alnolio.app.dialog.AcquireScoreDialog
import com.alnolio.app.dialog.PunchTipDialog
import com.alnolio.app.flutter.NLFlutterActivity
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.component.park.ParkClickEvent
import com.alnolio.app.home.my.commodity.GoodCollectActivity
import com.alnolio.app.home.my.serv.AddressListActivity
import com.alnolio.app.home.my.serv.UserCouponActivity
import com.alnolio.app.http.BaseJSONObject
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.http.IRequestCallback
import com.alnolio.app.http.ResponseData
import com.alnolio.app.imtest_logic.util.IMHelper
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.order.OrderListActivity
import com.alnolio.app.order.ReserveListsActivity
import com.alnolio.app.util.GlideUtils
import com.alnolio.app.util.Utils

/**
 * Implements IRequestCallback so HttpRequestManager responses reach callback, and delegates
 * AndroidExtensions to AndroidExtensionsImpl.
 */
class UsrMineFragment : BaseVBFragment<FragmentMineBinding>(), IRequestCallback , AndroidExtensions by AndroidExtensionsImpl(){

    /**
     * Makes the AcquireScoreDialog open at most once per ivPunch tap; the tap resets it to false
     * and each observer sets it after showing.
     */
    private var isDialogShow: Boolean = false
    /**
     * Holds the latest value from either punch LiveData; the scoreTaskBean observer needs it to be
     * non-null before it shows the combined dialog.
     */
    private var punchInfoBean: PunchInfoBean? = null
    private var scoreTaskBean: ScoreTaskBean? = null

    /**
     * Holds the raw text of the last successful getTotalScore result and stays empty until one
     * arrives; ccStore hands it to UserManager.
     */
    private var totalScore = ""

    /**
     * Created lazily on first access and scoped to this fragment, so every observer and call
     * shares one PunchViewModel.
     */
    private val punchViewModel by lazy { ViewModelProvider(this).get(PunchViewModel::class.java) }

    /**
     * Each badge view is built once with the host activity and reattached to its order tab by
     * bindOrderNumber on every resume.
     */
    private val countOrderWaitPay by lazy { YCRedDotView(activity) }
    private val countOrderWaitSend by lazy { YCRedDotView(activity) }
    private val countOrderHasPay by lazy { YCRedDotView(activity) }
    private val countOrderAfterSalse by lazy { YCRedDotView(activity) }




    /**
     * initView runs before initObserver, so its first fetches go out before the bus and ViewModel
     * observers are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    private fun initObserver() {
        LiveEventBus.get<String>("update_user_avatar")
            .observe(this) {
                GlideUtils.loadCircleImage(requireContext(), it, mBinding.ivAvatar)
            }

        LiveEventBus.get<Int>("cart_number").observe(this) {
            mBinding.tvCart.text = "$it 个商品"
        }

        // punch() posts this event after a successful sign-in, so the credit label is refetched
        // here.
        LiveEventBus.get<Boolean>("update_score").observe(this) {
            getTotalScore()
        }

        // Plain punch info: if the user already signed today, score tasks are requested, which
        // later feed the combined dialog; otherwise PunchTipDialog offers to sign in.
        punchViewModel.punchInfoBean.observe(viewLifecycleOwner) {
            punchInfoBean = it
            val bean = punchInfoBean ?: return@observe
            if (bean.isignToday) {
                punchViewModel.acquireMoreScore()
            } else {
                showPunchDialog(bean)
            }

        }

        // This observer and the scoreTaskBean one can fire in either order, and whichever fires
        // second opens the dialog. Example: scoreTaskBean arrives first, punchInfoBean is null, so
        // it returns; then punchInfoBean2 arrives, both are set, the dialog shows and isDialogShow
        // becomes true.
        punchViewModel.punchInfoBean2.observe(viewLifecycleOwner) {
            punchInfoBean = it
            if (scoreTaskBean == null) return@observe
            if (isDialogShow) return@observe
            showPunchDialog(scoreTaskBean!!, it)
            isDialogShow = true
        }

        punchViewModel.scoreTaskBean.observe(viewLifecycleOwner) {
            scoreTaskBean = it
            if (punchInfoBean == null) return@observe
            if (isDialogShow) return@observe
            showPunchDialog(it, punchInfoBean!!)
            isDialogShow = true
        }

    }

    private fun initView() {
        mBinding.tvId.text = "学号  ${UserManager.getScoreId()}"
        mBinding.tvCart.text = "${PreferenceUtils.getCartNumber()}个商品"


        // Page indices passed as "orderPage": 0 all, 1 waiting payment, 2 waiting delivery, 3
        // paid; after-sale uses startSaledOrder with 4.
        mBinding.orderAll.setOnClickListener {
            startNormalOrder(0)
        }

        mBinding.apply {
            tvOrderWaitPay.setOnClickListener {
                startNormalOrder(1)
            }

            tvOrderWaitSend.setOnClickListener {
                startNormalOrder(2)
            }

            tvOrderHasPay.setOnClickListener {
                startNormalOrder(3)
            }

            tvOrderFinish.setOnClickListener {
                startSaledOrder()
            }

            tvServiceCollect.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        GoodCollectActivity::class.java
                    )
                )
            }

            tvServiceQuan.setOnClickListener {
                startActivity(Intent(requireActivity(), UserCouponActivity::class.java))
            }

            tvServiceKefu.setOnClickListener {
                getServiceClient()
            }

            ivSettings.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        SettingsActivity::class.java
                    )
                )
            }

            tvServiceAddress.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        AddressListActivity::class.java
                    )
                )
            }

            // Stores the credit total with a trailing space appended before opening ScoreActivity,
            // so "120" is saved as "120 ".
            ccStore.setOnClickListener {
                UserManager.setScoreCount("$totalScore ")
                ScoreActivity.open(requireContext())
            }

            ccCart.setOnClickListener {
                CartActivity.open(requireContext())
            }

            tvApplyScore.setOnClickListener {
                startActivity(
                    NLFlutterActivity.createDefaultIntent(
                        requireActivity(),
                        "/creditRule"
                    )
                )
            }

            ccLevel.setOnClickListener {
                startActivity(
                    NLFlutterActivity.createDefaultIntent(
                        requireActivity(),
                        "/levelDescription"
                    )
                )
            }

            ivIpExplain.setOnClickListener {
                XPopup.Builder(requireContext())
                    .asCustom(
                        CenterExplainDialog(
                            requireContext(),
                            "IP属地说明",
                            "为维护网络安全，保障良好生态和社区的真实性，根据网络运营商数据，展示用户IP属地信息。"
                        )
                    ).show()
            }

            // Clearing the flag before fetching lets the next pair of punchInfoBean2 and
            // scoreTaskBean results open the dialog again.
            ivPunch.setOnClickListener {
                isDialogShow = false
                punchViewModel.fetchPunchInfo()
            }


        }

        // onResume runs after this and calls these same three, so the first display fetches each
        // of them twice.
        getUserInfo()
        getTotalScore()

        getIp()
    }

    /**
     * The confirm action of PunchTipDialog triggers punch().
     */
    private fun showPunchDialog(bean: PunchInfoBean) {
        XPopup.Builder(requireContext()).asCustom(
            PunchTipDialog(requireContext(), bean) {
                punch()
            }).show()
    }

    /**
     * The dialog reports which task row was tapped as an Int. 1 and 4 and 5 route to official
     * groups, 2 to the first message group, 3 posts "to_store_home", 6 opens the credit rules
     * page, and any other value does nothing.
     */
    private fun showPunchDialog(bean: ScoreTaskBean, punchBean: PunchInfoBean) {
        XPopup.Builder(requireActivity()).asCustom(
            AcquireScoreDialog(
                requireActivity(),
                punchViewModel.getAcquireScoreItemList(bean),
                punchViewModel.getPunchItemList(punchBean)
            ) {
                when (it) {
                    1 -> {
                        // The check order matters: with no official groups it goes to the square;
                        // with official groups but an empty signInList everything is signed;
                        // otherwise it opens the first sign-in group with isSign true.
                        if (bean.officialList.isEmpty()) {
                            toSquare()
                        } else if (bean.signInList.isEmpty()) {
                            toSquare("已完成所有官方群签到，正在跳转学园...")
                        } else {
                            toImGroup(bean.signInList[0], true)
                        }
                    }
                    2 -> {
                        // Opens the first group in the progress object's groupIds, or goes to the
                        // square with a not-joined message when that list is empty.
                        if (bean.msgGroupIntergralProgressVo.groupIds.isEmpty()) {
                            toSquare("还没加入官方群哦，正在跳转学园...")
                        } else {
                            toImGroup(bean.msgGroupIntergralProgressVo.groupIds[0], false)
                        }
                    }
                    3 -> {
                        LiveEventBus.get<String>("to_store_home")
                            .post("to_store_home")
                    }

                    4 -> {
                        if (bean.officialList.isEmpty()) {
                            toSquare()
                        } else {
                            toImGroup(bean.officialList[0], false)
                        }
                    }

                    5 -> {
                        if (bean.officialList.isEmpty()) {
                            toSquare()
                        } else {
                            toImGroup(bean.officialList[0], false)
                        }
                    }

                    6 -> {
                        startActivity(
                            NLFlutterActivity.createDefaultIntent(
                                requireActivity(),
                                "/creditRule"
                            )
                        )
                    }

                    else -> {

                    }


                }
            }).show()
    }

    private fun getIp() {
        // Passes "" as accountId when NimUIKit has no account. An error shows an unknown-region
        // label, and a null province leaves the previous text unchanged.
        NalaApi.getIPArea(
            mapOf("accountId" to (NimUIKit.getAccount() ?: ""))
        ).dispatchDefault().subscribeNext(
            onError = {
                mBinding.tvIp.text = "IP属地：未知归属地"
            },
            onComplete = {},
            onNext = {
                if (it.province != null) {
                    mBinding.tvIp.text = "IP属地: ${it.province}"
                }
            }
        )
    }


    /**
     * Skipped when not logged in. Tag 2 is how callback recognises this response.
     */
    private fun getUserInfo() {
        if (MzdkApplication.getInstance().isLogin()) {
            val params = RequestParams()
            params.put("loginType", MzdkApplication.getInstance().loginType)
            HttpRequestManager.sendRequestTask("app/user/infoV2", params, 2, this)

        }
    }


    private fun getTotalScore() {
        // Errors are ignored, so the label keeps its previous value; a success updates both the
        // label and totalScore.
        NalaApi.totalScore(UserManager.getUserId() ?: "").dispatchDefault().subscribeNext(
            onError = {},
            onComplete = {},
            onNext = {
                totalScore = it
                mBinding.tvScore.text = "${it}学分"
            }
        )
    }

    private fun fetchOrderCount() {
        // Maps the four counts onto badges; the after-sale tab shows reserveTotal instead of an
        // after-sale count.
        NalaApi.orderCounts(OrderCountsReq("order")).dispatchDefault().subscribeNext {
            bindOrderNumber(mBinding.tvOrderWaitPay, countOrderWaitPay, it.normalWaitPayCount)
            bindOrderNumber(mBinding.tvOrderWaitSend, countOrderWaitSend, it.normalWaitDeliverCount)
            bindOrderNumber(mBinding.tvOrderHasPay, countOrderHasPay, it.normalWaitReceiveCount)
            bindOrderNumber(mBinding.tvOrderFinish, countOrderAfterSalse, it.reserveTotal)
        }
    }


    /**
     * On success it posts "update_score" so the credit label refreshes, clears punchInfoBean,
     * re-fetches punch info with true, and requests score tasks, which feed the combined dialog.
     * On failure it toasts the error message, or a fallback text when that is null.
     */
    private fun punch() {
        NalaApi.punch().dispatchTotal().subscribeNext(
            onError = {
                Utils.showToast(it.message ?: "签到失败")
            },
            onNext = {
                //更新首页积分
                LiveEventBus.get<Boolean>("update_score").post(true)
                //刷新签到状态
                punchInfoBean = null
                punchViewModel.fetchPunchInfo(true)
                punchViewModel.acquireMoreScore()
            }
        )
    }


    override fun onResume() {
        super.onResume()
        // Reapplied on every resume; the status bar uses dark text only when the app is not in
        // dark mode.
        ImmersionBar.with(this).titleBar(mBinding.vTool)
            .statusBarDarkFont(!isDarkMode()).init()
        getUserInfo()
        getTotalScore()
        getIp()


        fetchOrderCount()
    }

    /**
     * Requires both an approved state and a loaded user object; the order entries are gated on
     * this.
     */
    private fun pass(): Boolean =
        MzdkApplication.getInstance().isPass() && MzdkApplication.getInstance().usr != null

    private fun login(): Boolean =
        MzdkApplication.getInstance().usr != null && !MzdkApplication.getInstance().isDisabled()


    /**
     * 预约
     */
    private fun startReserveOrder(page: Int) {
        if (pass()) {
            val intent = Intent(activity, ReserveListsActivity::class.java)
            intent.putExtra("orderPage", page)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    /**
     * 售后
     */
    private fun startSaledOrder() {
        if (pass()) {
            val intent = Intent(activity, OrderListActivity::class.java)
            intent.putExtra("orderPage", 4)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    private fun startNormalOrder(page: Int) {
        if (pass()) {
            val intent = Intent(activity, OrderListActivity::class.java)
            intent.putExtra("orderPage", page)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    /**
     * Sends users who cannot open orders to the right place: unsubmitted registration to the info
     * form with Action.ADD, disabled accounts get a toast, pending or rejected review opens
     * verification, and any other status opens login.
     */
    private fun bindUserStatus(userStatus: String) {
        when {
            "REGISTERED_NO_COMMOIT" == userStatus -> {
                val it = Intent(context, UserUnpassActivity::class.java)
                it.putExtra("action", Action.ADD)
                startActivity(it)
            }
            "DISABLED" == userStatus -> {
                Utils.showToast("您的账号已被禁用")
            }
            "WAIT_AUDIT" == userStatus || "NOT_PASS" == userStatus -> {
                startActivity(Intent(context, AccountVerifyActivity::class.java))
            }
            else -> {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }

    /**
     * The response can arrive after the fragment is detached or the activity is finishing, so both
     * cases return before any view is touched. Only tag 2 is handled.
     */
    override fun callback(data: ResponseData, tag: Int) {
        if (activity == null) {
            return
        }
        if (requireActivity().isFinishing) {
            return
        }
        when (tag) {
            2 -> if (!data.isErrorCaught() && data.jsonResult != null) {
                bindUserData(data.jsonResult)
            }
        }
    }

    /**
     * 绑定用户登录信息
     */
    private fun bindUserData(jsonData: BaseJSONObject) {
        // fillData updates the application's shared user object in place, so other readers of usr
        // see these values too.
        val jsonObject = jsonData.optBaseJSONObject("model")
        val usr = MzdkApplication.getInstance().usr
        usr.fillData(jsonObject)

        // Any realStatus other than "PASS" logs out and skips all binding below.
        if (usr.realStatus != "PASS") {
            doExit()
            return
        }
        mBinding.tvNickName.text =
            if (MzdkApplication.getInstance().isPass()) usr.shopName else usr.userName

        AccountInfo.accountName = usr.shopName
        AccountInfo.picUrl = usr.logoUrl
        // An empty logo address leaves the current avatar in place.
        if (usr.logoUrl.length > 0) {
            GlideUtils.loadCircleImage(requireContext(), usr.logoUrl, mBinding.ivAvatar)
        }

        if (!usr.gradeBackgroundUrl.isNullOrEmpty()) {
            GlideUtils.loadImage(requireContext(), usr.gradeBackgroundUrl, mBinding.ivLevel)
        }

        // The bar is scaled to the next level threshold. Example: nextNum 500 and accumulate 120
        // fill it to 24%, and the labels read "120" and "/500".
        mBinding.progressBar.max = usr.nextNum
        mBinding.progressBar.progress = usr.userIntegralAccumulate
        mBinding.tvLvNumber.text = usr.userIntegralAccumulate.toString()
        mBinding.tvLv3.text = "/${usr.nextNum}"
    }

    /**
     * Attaches the badge to the end of the tab's text view with a 16 end margin; the count comes
     * from fetchOrderCount.
     */
    private fun bindOrderNumber(tv: TextView, ycRedDotView: YCRedDotView, count: Int) {
        ycRedDotView.setTargetView(tv)
        ycRedDotView.badgeCount = count
        ycRedDotView.setRedHotViewGravity(Gravity.END)
        ycRedDotView.setBadgeMargin(0, 0, 16, 0)
    }

    //人工客服
    private fun getServiceClient() {
        // Loading is hidden in onComplete after a success and in onError after a failure; a
        // success opens a P2P session with the returned account.
        showLoading()
        NalaApi.getServiceClient(NimUIKit.getAccount()).dispatchDefault().subscribeNext(
            onNext = {
                NimUIKit.startP2PSession(requireActivity(), it)
            },
            onError = {
                hideLoading()
                Utils.showToast(it.message)
                it.printStackTrace()
            },
            onComplete = {
                hideLoading()
            }
        )
    }

    /**
     * Toasts right away, then after the delay (1000 ms by default) posts both bus events on the
     * main thread.
     */
    private fun toSquare(msg: String = "还没加入官方群哦，正在跳转学园...", delay: Long = 1000L) {
        Utils.showToast(msg)
        Handler(Looper.getMainLooper()).postDelayed({
            LiveEventBus.get<ParkClickEvent>("MAIN_PARK_CLICK_EVENT")
                .post(ParkClickEvent(0))
            LiveEventBus.get<Int>("to_in_square").post(1)
        }, delay)
    }

    private fun toImGroup(groupId: String, isSign: Boolean) {
        // isSign is true only for the sign-in group route from case 1.
        NimUIKitImpl.startTeamSession(requireActivity(), groupId, isSign)
    }

    /**
     * Steps run in order: IM logout, application exit, clearing stored tokens and ids, resetting
     * the club user flag, removing activities, and finally opening the default login page.
     */
    private fun doExit() {
        IMHelper.getInstance().logout()
        MzdkApplication.getInstance().doExit()
        PreferenceUtils.saveString("tempToken", "")
        PreferenceUtils.saveString("tempUserId", "")
        PreferenceUtils.saveString("authType", "")
        UserManager.setScoreId("")
        UserManager.setToken("")
        UserManager.setUserId("")
        UserManager.setImAccount("")
        MzdkApplication.getInstance().saveClubUser(false)
        closePage()
        toLoginDefault()
    }

    /**
     * Removes the main, login, registration and mobile login activities from ExitApplication by
     * class name.
     */
    private fun closePage(){
        ExitApplication.removeActivity(MainActivity::class.java.name)
        ExitApplication.removeActivity(LoginActivity::class.java.name)
        ExitApplication.removeActivity(RegisteredActivity::class.java.name)
        ExitApplication.removeActivity(MobileLoginActivity::class.java.name)
    }
}
