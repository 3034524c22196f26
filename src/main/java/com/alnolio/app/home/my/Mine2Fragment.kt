/*
 * Renders the signed-in user's profile page, with avatar, name, ID, cart count, score, IP region,
 * level progress, order shortcuts with badge counts and service shortcuts. onViewCreated wires the
 * click handlers and starts the first loads, and onResume repeats those loads and also fetches
 * order counts. User info comes through the HttpRequestManager callback with tag 2. Score, IP,
 * order counts and the service account come from NalaApi streams through dispatchDefault and
 * subscribeNext. If the fetched user's realStatus is not PASS, doExit clears the session and
 * switches to the login screen.
 */
package com.alnolio.app.home.my

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.loopj.android.http.RequestParams
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.widget.CenterExplainDialog
import com.melrovan.commonlib.widget.YCRedDotView
import com.netease.nim.uikit.api.NimUIKit
import com.alnolio.app.MzdkApplication
import com.alnolio.app.account.AccountInfo
import com.alnolio.app.account.AccountVerifyActivity
import com.alnolio.app.account.LoginActivity
import com.alnolio.app.account.LoginNewActivity
import com.alnolio.app.account.MobileLoginActivity
import com.alnolio.app.account.RegisteredActivity
import com.alnolio.app.activity.CartActivity
import com.alnolio.app.activity.ScoreActivity
import com.alnolio.app.activity.UserUnpassActivity
import com.alnolio.app.bean.Action
import com.alnolio.app.bean.User
import com.alnolio.app.bean.req.OrderCountsReq
import com.alnolio.app.crash.ExitApplication
import com.alnolio.app.databinding.FragmentMine2Binding
import com.alnolio.app.flutter.NLFlutterActivity
import com.alnolio.app.home.MainActivity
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

class Mine2Fragment : BaseVBFragment<FragmentMine2Binding>(), IRequestCallback {

    /**
     * Each badge is created on first use inside fetchOrderCount with the host activity as context,
     * then reused and re-bound on every later resume.
     */
    private val count_order_wait_pay: YCRedDotView by lazy { YCRedDotView(this@Mine2Fragment.activity) }
    private val count_order_wait_send: YCRedDotView by lazy { YCRedDotView(this@Mine2Fragment.activity) }
    private val count_order_has_pay: YCRedDotView by lazy { YCRedDotView(this@Mine2Fragment.activity) }
    private val count_order_after_salse: YCRedDotView by lazy { YCRedDotView(this@Mine2Fragment.activity) }

    /**
     * Holds the last score string delivered by getTotalScore and stays empty until that request
     * succeeds; ccStore hands it to UserManager.
     */
    private var totalScore: String = ""

    /**
     * initView both wires the views and starts the network loads, so the binding must already
     * exist when it runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    private fun initObserver() {
        // observe(this) ties the subscription to this fragment's lifecycle, so avatar URLs posted
        // under this key only update the view while the fragment is active.
        LiveEventBus.get<String>("update_user_avatar").observe(this) {
            GlideUtils.loadCircleImage(requireContext(), it, mBinding.ivAvatar)
        }
    }

    private fun initView() {
        // The ID and cart count are read only here, so later changes to them are not shown until
        // the view is recreated.
        mBinding.tvId.text = "学号  ${UserManager.getScoreId()}"
        mBinding.tvCart.text = PreferenceUtils.getCartNumber().toString() + "个商品"

        // Values 0 to 3 are passed to OrderListActivity as the orderPage extra; the after-sale
        // entry passes 4 through startSaledOrder.
        mBinding.orderAll.setOnClickListener {
            startNormalOrder(0)
        }
        mBinding.run {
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
                startActivity(Intent(requireContext(), GoodCollectActivity::class.java))
            }
            tvServiceQuan.setOnClickListener {
                startActivity(Intent(this@Mine2Fragment.requireActivity(), UserCouponActivity::class.java))
            }
            tvServiceKefu.setOnClickListener {
                getServiceClient()
            }
            ivSettings.setOnClickListener {
                startActivity(Intent(this@Mine2Fragment.requireActivity(), SettingsActivity::class.java))
            }
            tvServiceAddress.setOnClickListener {
                startActivity(Intent(this@Mine2Fragment.requireActivity(), AddressListActivity::class.java))
            }

            // The stored value is the current totalScore followed by a space, or only a space if
            // the score has not loaded yet.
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
                        requireActivity(), "/creditRule"
                    )
                )
            }

            ccLevel.setOnClickListener {
                startActivity(
                    NLFlutterActivity.createDefaultIntent(
                        requireActivity(), "/levelDescription"
                    )
                )
            }

            ivIpExplain.setOnClickListener {
                val popup = XPopup.Builder(requireContext()).asCustom(
                    CenterExplainDialog(
                        requireContext(),
                        "IP属地说明",
                        "为维护网络安全，保障良好生态和社区的真实性，根据网络运营商数据，展示用户IP属地信息。"
                    )
                )
                popup.show()
            }
        }

        // onResume runs after onViewCreated, so on first display each of these requests is sent
        // twice.
        getUserInfo()
        getTotalScore()
        getIp()
    }

    private fun getIp() {
        val accountId = NimUIKit.getAccount();
        val map = mapOf("accountId" to (accountId ?: ""))
        // The first lambda runs on failure and sets the unknown-region text. The trailing lambda
        // gets the result and writes only a non-null province, so a null province keeps whatever
        // text was there before.
        NalaApi.getIPArea(map).dispatchDefault().subscribeNext({
            mBinding.tvIp.text = "IP属地：未知归属地"
        }, {

        }) {
            it.province?.let {
                mBinding.tvIp.text = "IP属地: $it"
            }
        }
    }

    private fun getUserInfo() {
        // The request is skipped when the app is not logged in. The reply comes back through
        // callback with tag 2, which is how callback knows to bind user data.
        if (MzdkApplication.getInstance().isLogin) {
            val params = RequestParams()
            params.put("loginType", MzdkApplication.getInstance().loginType)
            HttpRequestManager.sendRequestTask("app/user/infoV2", params, 2, this)
        }
    }

    private fun getTotalScore() {
        // A null user ID is sent as an empty string. Failures are ignored, so the score label and
        // totalScore keep their previous values.
        NalaApi.totalScore(UserManager.getUserId() ?: "")
            .dispatchDefault().subscribeNext({

            }, {

            }) {
                totalScore = it
                mBinding.tvScore.text = it + "学分"
            }
    }

    private fun fetchOrderCount() {
        // Counts are fetched only in onResume. The fourth badge, on the after-sale entry, shows
        // reserveTotal and not a normal-order count.
        NalaApi.orderCounts(OrderCountsReq("order"))
            .dispatchDefault().subscribeNext {
                bindOrderNumber(mBinding.tvOrderWaitPay, count_order_wait_pay, it.normalWaitPayCount)
                bindOrderNumber(mBinding.tvOrderWaitSend, count_order_wait_send, it.normalWaitDeliverCount)
                bindOrderNumber(mBinding.tvOrderHasPay, count_order_has_pay, it.normalWaitReceiveCount)
                bindOrderNumber(mBinding.tvOrderFinish, count_order_after_salse, it.reserveTotal)
            }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).titleBar(mBinding.vTool).statusBarDarkFont(true).init()
        getUserInfo()
        getTotalScore()
        getIp()
        fetchOrderCount()
    }

    /**
     * Order pages open only when the app flags the user as passed and a User object is also
     * loaded; otherwise bindUserStatus chooses where to send them.
     */
    private fun pass(): Boolean {
        return MzdkApplication.getInstance().isPass && MzdkApplication.getInstance().usr != null
    }

    private fun login(): Boolean {
        return MzdkApplication.getInstance().usr != null && !MzdkApplication.getInstance().isDisabled
    }

    private fun startReserveOrder(page: Int) {
        if (pass()) {
            val intent = Intent(this@Mine2Fragment.activity, ReserveListsActivity::class.java)
            intent.putExtra("orderPage", page)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    private fun startSaledOrder() {
        if (pass()) {
            val intent = Intent(this@Mine2Fragment.activity, OrderListActivity::class.java)
            intent.putExtra("orderPage", 4)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    private fun startNormalOrder(page: Int) {
        if (pass()) {
            val intent = Intent(this@Mine2Fragment.activity, OrderListActivity::class.java)
            intent.putExtra("orderPage", page)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    /**
     * Routing by status: REGISTERED_NO_COMMOIT opens UserUnpassActivity with Action.ADD, DISABLED
     * shows a toast, WAIT_AUDIT and NOT_PASS open AccountVerifyActivity, and any other value opens
     * LoginActivity.
     */
    private fun bindUserStatus(userStatus: String) {
        if ("REGISTERED_NO_COMMOIT" == userStatus) {
            val serviceintent = Intent(this@Mine2Fragment.context, UserUnpassActivity::class.java)
            serviceintent.putExtra("action", Action.ADD)
            startActivity(serviceintent)
        } else if ("DISABLED" == userStatus) {
            Utils.showToast("您的账号已被禁用")
        } else if ("WAIT_AUDIT" == userStatus || "NOT_PASS" == userStatus) {
            //待审核/未通过
            val intent = Intent(this@Mine2Fragment.context, AccountVerifyActivity::class.java)
            startActivity(intent)
        } else {
            //未登录
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    override fun callback(data: ResponseData, tag: Int) {
        // Checking activity for null first keeps requireActivity from throwing when a late reply
        // arrives after the fragment has detached.
        if (activity != null && !requireActivity().isFinishing) {

            if (tag == 2) {
                // Only tag 2 is handled; replies with a caught error or a null jsonResult are
                // dropped and leave the view unchanged.
                if (!data.isErrorCaught) {
                    if (data.jsonResult != null) {
                        bindUserData(data.jsonResult)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserData(json: BaseJSONObject) {
        // The "model" object may be absent, so j is nullable and passed to fillData as it is.
        val j: BaseJSONObject? = json.optBaseJSONObject("model")
        var usertemp = MzdkApplication.getInstance().usr
        // When no User exists yet, a new one is registered in the application singleton first, so
        // fillData fills the shared instance that pass() and the order gates read.
        if (usertemp == null) {
            usertemp = User()
            MzdkApplication.getInstance().usr = usertemp
        }
        usertemp.fillData(j)
        if (("PASS" == usertemp.realStatus)) {
            // Passed users see shopName and all others see userName, although both branches are
            // inside the PASS check.
            mBinding.tvNickName.text = if (MzdkApplication.getInstance().isPass) usertemp.shopName else usertemp.userName
            AccountInfo.setAccountName(usertemp.shopName)
            AccountInfo.setPicUrl(usertemp.logoUrl)
            if (usertemp.logoUrl.isNotEmpty()) {
                GlideUtils.loadCircleImage(requireContext(), usertemp.logoUrl, mBinding.ivAvatar)
            }

            if (!usertemp.gradeBackgroundUrl.isNullOrEmpty()) {
                GlideUtils.loadImage(requireContext(), usertemp.gradeBackgroundUrl, mBinding.ivLevel)
            }

            //进度条
            mBinding.progressBar.max = usertemp.nextNum
            mBinding.progressBar.progress = usertemp.userIntegralAccumulate
            mBinding.tvLvNumber.text = usertemp.userIntegralAccumulate.toString()
            mBinding.tvLv3.text = "/" + usertemp.nextNum
        } else {
            // Any realStatus other than PASS, including null, logs the user out from this screen.
            doExit()
        }

    }

    /**
     * Attaches the badge to the given text view, shows count, and pins the badge to the end side
     * with a right margin of 16.
     */
    private fun bindOrderNumber(tv: TextView, ycRedDotView: YCRedDotView, count: Int) {
        ycRedDotView.setTargetView(tv)
        ycRedDotView.setBadgeCount(count)
        ycRedDotView.setRedHotViewGravity(Gravity.END) // 右边
        ycRedDotView.setBadgeMargin(0, 0, 16, 0)
    }

    /**
     * A loading indicator stays up until the first or second lambda hides it. On failure the error
     * message is shown as a toast; on success the returned value opens a P2P chat session.
     */
    private fun getServiceClient() {
        showLoading()
        NalaApi.getServiceClient(NimUIKit.getAccount())
            .dispatchDefault().subscribeNext({ error ->
                hideLoading()
                Utils.showToast(error.message)
                error.printStackTrace()
            }, { 
                hideLoading()
            }) {
                NimUIKit.startP2PSession(requireActivity(), it)
            }
    }

    /**
     * IM logout and the app's own doExit run before the saved tokens, IDs and club flag are
     * cleared, so the login screen starts with an empty session.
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

        // The host activity is finished right away, and the delayed finish goes through activity?.
        // so it does nothing once the fragment has detached.
        closePage()
        requireContext().startActivity(Intent(requireActivity(), LoginNewActivity::class.java))
        Handler(Looper.getMainLooper()).postDelayed({ activity?.finish() }, 300)
        requireActivity().finish()
    }

    //移除activity
    private fun closePage() {
        // These entries are taken off ExitApplication's registry so they are not treated as open
        // pages after the switch to LoginNewActivity.
        ExitApplication.removeActivity(MainActivity::class.java.name)
        ExitApplication.removeActivity(LoginActivity::class.java.name)
        ExitApplication.removeActivity(RegisteredActivity::class.java.name)
        ExitApplication.removeActivity(MobileLoginActivity::class.java.name)
    }
}
