/*
 * Drives the account tab: it shows the signed-in user's profile, VIP level, order-count badges and
 * an optional promo banner, and it opens other screens from taps after checking account status.
 * Each resume wires the tap handlers and then refreshes: a user-info request comes back through
 * callback with tag 2 and fills the profile, and an order-count request fills six badge views.
 * Changing the avatar runs as a chain: the picker result reaches onActivityResult, the file is
 * uploaded with tag 3, the returned URL is saved with tag 4, and the same file is then drawn
 * locally. mPhotoFile carries the picked file across that chain, and point carries member points
 * from bindUserData into initVipLevel.
 */
package com.alnolio.app.home.my

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.loopj.android.http.RequestParams
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.token
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.helper.StatusBarUtils
import com.melrovan.commonlib.utis.StringUtils
import com.melrovan.commonlib.widget.YCRedDotView
import com.netease.nim.uikit.custom.MessageEvent
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.account.AccountInfo
import com.alnolio.app.account.AccountVerifyActivity
import com.alnolio.app.account.LoginActivity
import com.alnolio.app.activity.PhotoPickActivity
import com.alnolio.app.activity.UserUnpassActivity
import com.alnolio.app.bean.Action
import com.alnolio.app.bean.HomeDataModel
import com.alnolio.app.bean.User
import com.alnolio.app.bean.req.OrderCountsReq
import com.alnolio.app.fragment.BaseFragment
import com.alnolio.app.home.HomeFragment
import com.alnolio.app.home.my.commodity.GoodArrivalRemindActivity
import com.alnolio.app.home.my.commodity.GoodCollectActivity
import com.alnolio.app.home.my.commodity.GoodHistoryActivity
import com.alnolio.app.home.my.commodity.NoticeConfigureActivity
import com.alnolio.app.home.my.commodity.ReceiptListActivity
import com.alnolio.app.home.my.qimokefu.MoorWebCenter
import com.alnolio.app.home.my.serv.AddressListActivity
import com.alnolio.app.home.my.serv.OrderTuikuanActivity
import com.alnolio.app.http.BaseJSONObject
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.http.ResponseData
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.order.OrderListActivity
import com.alnolio.app.order.ReserveListsActivity
import com.alnolio.app.util.ImageLoaderUtil
import com.alnolio.app.util.Utils

import java.io.File
import java.io.FileNotFoundException

import kotlinx.android.synthetic.main.fragment_me.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * HttpRequestManager replies through the callback override, and the integer tag passed with each
 * request picks the branch that handles the reply.
 */
class MeFragment: BaseFragment() {

    companion object {
        /**
         * Request code for PhotoPickActivity; onActivityResult acts only when this code comes
         * back.
         */
        const val CODE_PICK_IMAGE = 200
    }

    /**
     * Set in onActivityResult when a photo is picked, and read again only after the tag 4 reply
     * confirms the new avatar URL was saved.
     */
    private var mPhotoFile: File? = null
    private var numberMarginTop: Int = 0
    private var numberOffsetRight: Int = 0
    /**
     * Shown as text in grow_rate by initVipLevel; bindUserData overwrites it with the user's
     * member points, so the logged-out path shows whatever value it holds at that moment.
     */
    private var point = 800

    /**
     * Badge views are created on first use, so the activity must already be attached; each refresh
     * reuses the same badge and re-targets it at its TextView.
     */
    private val countReserveWaitExamine by lazy { YCRedDotView(activity) }
    private val countReserveWaitPay by lazy { YCRedDotView(activity) }
    private val countReserveHasPay by lazy { YCRedDotView(activity) }
    private val countOrderWaitPay by lazy { YCRedDotView(activity) }
    private val countOrderWaitSend by lazy { YCRedDotView(activity) }
    private val countOrderHasPay by lazy { YCRedDotView(activity) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    /**
     * True only when the application's pass flag is set and a user object exists; receipts and
     * both order lists check this rather than login.
     */
    private val pass: Boolean
        get() {
            return MzdkApplication.getInstance().isPass &&
                    MzdkApplication.getInstance().usr != null
        }

    /**
     * True when a user object exists and the account is not disabled; this is separate from
     * isLogin, which onLoginStatusChanged and onRefresh check.
     */
    private val login: Boolean
        get() {
            return MzdkApplication.getInstance().usr != null &&
                    !MzdkApplication.getInstance().isDisabled
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here is matched by unregister in onDestroy.
        EventBus.getDefault().register(this)
        initView()

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent){
        if ("保存二维码" == event.msg) {

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The level picks the background, tag image, level name and text colour through Utils, while
     * the number in grow_rate comes from point and not from level.
     */
    private fun initVipLevel(level:Int){
        var test = point.toString()

        vip_bg.setImageResource(Utils.getVipMineBG(level))
        vip_label_iv.setImageResource(Utils.getVipMineTagBg(level))
        grow_rate.text = test
        vip_label_tv.text =  Utils.getVipLevelName(level)
        grow_rate.typeface = MzdkApplication.getInstance().priceTextType

        vip_label_tv.setTextColor(MzdkApplication.getInstance().resources.getColor(Utils.getVipTextColor(level)))
        grow_rate.setTextColor(MzdkApplication.getInstance().resources.getColor(Utils.getVipTextColor(level)))
        text_grow_rate.setTextColor(MzdkApplication.getInstance().resources.getColor(Utils.getVipTextColor(level)))
        member_center.setBackgroundResource(Utils.getVipMineTextBg(level))

    }
    private fun initStatusBar() {
        StatusBarUtils.adjustStatusBar(activity, me_position)
        StatusBarUtils.setDarkMode(activity, true, me_position)

        // The header bar and title show once the scroll passes the top of the message view: if
        // message.top is 300, a scrollY of 301 shows them and 300 hides them.
        scroll_view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            me_position.isShow(scrollY > message.top)
            me_title.isShow(scrollY > message.top)
        }
    }

    private fun initView() {
        initStatusBar()

        // 头像
        profile_image.setOnClickListener {
            // A logged-in user gets the picker with cropping off and a 238 by 238 aspect, and the
            // result returns to onActivityResult under CODE_PICK_IMAGE; anyone else is routed by
            // account status.
            if (login) {
                val intent = Intent(activity, PhotoPickActivity::class.java)
                intent.putExtra("isCropImage", false)
                intent.putExtra("AspectX", 238)
                intent.putExtra("AspectY", 238)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(intent, CODE_PICK_IMAGE)
            } else {
                bindUserStatus(MzdkApplication.getInstance().userStatus)
            }
        }
        profile_image.setOval(true)

        // 消息
        message.setOnClickListener {
            it.context.startActivity(Intent(it.context, MessageListActivity::class.java))
        }

        numberMarginTop = resources.getDimension(R.dimen.me_number_margin_top).toInt()
        numberOffsetRight = resources.getDimension(R.dimen.me_number_offset).toInt()

        // Gives each entry a borderless touch background; the click handlers for most of these
        // views are attached later in onLoginStatusChanged.
        Utils.setBorderlessBackground(tv_order_wait_pay)
        Utils.setBorderlessBackground(tv_order_wait_send)
        Utils.setBorderlessBackground(tv_order_has_pay)
        Utils.setBorderlessBackground(tv_order_finish)

        Utils.setBorderlessBackground(tv_reserve_wait_examine)
        Utils.setBorderlessBackground(tv_reserve_wait_pay)
        Utils.setBorderlessBackground(tv_reserve_has_pay)
        Utils.setBorderlessBackground(tv_reserve_finish)

        Utils.setBorderlessBackground(profile_tuikuan)
        Utils.setBorderlessBackground(moor_web)
        Utils.setBorderlessBackground(profile_address)
        Utils.setBorderlessBackground(receipt_manage)
        Utils.setBorderlessBackground(my_collect)
        Utils.setBorderlessBackground(profile_history)
        Utils.setBorderlessBackground(arrive_remind)
        Utils.setBorderlessBackground(notice_configure)

        notice_configure.setOnClickListener {
            it.context.startActivity(Intent(it.context, NoticeConfigureActivity::class.java))
        }

        receipt_manage.setOnClickListener {
            // Receipts need the pass check, which is stricter than login.
            if (pass){
                activity?.let {
                    startActivity(Intent(it, ReceiptListActivity::class.java))
                }
            } else{
                bindUserStatus(MzdkApplication.getInstance().userStatus)
            }
        }

        profile_name.setOnClickListener {
            // Opens login only when the token is null or empty; with a token present the tap does
            // nothing.
            token.isNullOrEmpty().takeIf { it }?.let {
                activity?.let {
                    startActivity(Intent(it, LoginActivity::class.java))
                }
            }
        }

        // Opens the member center through the login-gated helper, with no extras.
        member_center.startKtxActivityByLogin<MemberCenterActivity> {}

        my_code.setOnClickListener {
            it.context.startActivity(Intent(it.context, UserCodeActivity::class.java))
        }
    }

    /**
     * T is reified so the target Activity class is known at the call site; extra is noinline
     * because it is kept inside the click listener and applied to the Intent before it starts.
     */
    private inline fun <reified T : Activity> View.startKtxActivityByLogin(noinline extra: Intent.() -> Unit) {
        setOnClickListener {
            if (login) {
                val intent = Intent(it.context, T::class.java)
                extra.invoke(intent)
                it.context.startActivity(intent)
            } else {
                bindUserStatus(MzdkApplication.getInstance().userStatus)
            }
        }
    }

    /**
     * The page index selects the tab in the opened list: 0 for all, and 1 to 4 for the status
     * entries wired in onLoginStatusChanged.
     */
    private fun startReserveOrder(page: Int) {
        if (pass) {
            val intent = Intent(activity, ReserveListsActivity::class.java)
            intent.putExtra("orderPage", page)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    private fun startNormalOrder(page: Int) {
        if (pass) {
            val intent = Intent(activity, OrderListActivity::class.java)
            intent.putExtra("orderPage", page)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    /**
     * Handlers are attached only while isLogin holds, and nothing here removes them, so handlers
     * set on an earlier resume stay after logout.
     */
    private fun onLoginStatusChanged() {
        if (MzdkApplication.getInstance().isLogin) {
            // Reserve tabs map as wait examine 1, wait pay 2, has pay 3, finish 4, and reserve_all
            // is 0.
            tv_reserve_wait_examine.setOnClickListener { startReserveOrder(1) }
            tv_reserve_wait_pay.setOnClickListener { startReserveOrder(2) }
            tv_reserve_finish.setOnClickListener { startReserveOrder(4) }
            tv_reserve_has_pay.setOnClickListener { startReserveOrder(3) }
            arrive_remind.setOnClickListener {
                if (login) {
                    it.context.startActivity(Intent(it.context, GoodArrivalRemindActivity::class.java))
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }
            order_all.setOnClickListener { startNormalOrder(0) }
            reserve_all.setOnClickListener { startReserveOrder(0) }

            profile_tuikuan.setOnClickListener {
                if (login) {
                    val intent = Intent(activity, OrderTuikuanActivity::class.java)
                    intent.putExtra("action", Action.USER)
                    startActivity(intent)
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }
            my_collect.setOnClickListener {
                if (login) {
                    it.context.startActivity(Intent(it.context, GoodCollectActivity::class.java))
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }
            // History opens without any account check, and so do settings and customer service
            // below.
            profile_history.setOnClickListener { it.context.startActivity(Intent(it.context, GoodHistoryActivity::class.java)) }
            profile_address.setOnClickListener {
                if (login) {
                    it.context.startActivity(Intent(it.context, AddressListActivity::class.java))
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }


            iv_settings.setOnClickListener { it.context.startActivity(Intent(it.context, SettingsActivity::class.java)) }
            moor_web.setOnClickListener {
                //启动七陌客服界面
                val intent = Intent(activity, MoorWebCenter::class.java)
                // The customer-service URL parameters are Uri-encoded before being passed in the
                // OpenUrl extra.
                intent.putExtra("OpenUrl",Uri.encode(MzdkApplication.getInstance().getkefuUrlParams()))
                startActivity(intent)
            }

            // Normal orders use the same numbering: wait pay 1, wait send 2, has pay 3, finish 4,
            // and order_all 0.
            tv_order_wait_pay.setOnClickListener { startNormalOrder(1) }
            tv_order_wait_send.setOnClickListener { startNormalOrder(2) }
            tv_order_has_pay.setOnClickListener { startNormalOrder(3) }
            tv_order_finish.setOnClickListener { startNormalOrder(4) }

        }
    }

    /**
     * Maps the account status string to a screen. WAIT_AUDIT and NOT_PASS both open verification,
     * DISABLED only shows a toast, and any other value, including an empty one, opens login.
     */
    private fun bindUserStatus(status: String) {
        if ("REGISTERED_NO_COMMOIT" == status) {
            val intent = Intent(context, UserUnpassActivity::class.java)
            intent.putExtra("action", com.alnolio.app.bean.Action.ADD)
            startActivity(intent)
        } else if ("DISABLED" == status) {
            Utils.showToast("您的账号已被禁用")
        } else if ("WAIT_AUDIT" == status || "NOT_PASS" == status) {
            startActivity(Intent(context, AccountVerifyActivity::class.java))
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // A fragment shown again through a hide/show transaction gets no onResume, so the data
        // refresh and dark status bar are applied again here.
        if (!hidden) {
            onRefresh()
            StatusBarUtils.setDarkMode(activity, true, me_position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Handlers are wired before the refresh so they are in place whatever the requests return.
        onLoginStatusChanged()
        onRefresh()
    }

    /**
     * When logged in, sends the user-info, order-count and sign-up requests; otherwise it shows
     * level 1 and resets the name and avatar.
     */
    private fun onRefresh() {
        if (MzdkApplication.getInstance().isLogin) {
            val params = RequestParams()
            params.put("loginType", MzdkApplication.getInstance().loginType)
            HttpRequestManager.sendRequestTask("app/user/infoV2", params, 2, this@MeFragment)


            // The trailing lambda receives the counts; finished tabs get no badge.
            NalaApi.orderCounts(OrderCountsReq("order")).dispatchDefault().subscribeNext({}) {
                bindOrderNumber(tv_reserve_wait_examine,countReserveWaitExamine,it.reserveWaitCheckCount)
                bindOrderNumber(tv_reserve_wait_pay,countReserveWaitPay,it.reserveWaitPayCount)
                // The reserve has-pay badge shows reserveWaitReceiveCount, and below it the normal
                // wait-send badge shows normalWaitDeliverCount.
                bindOrderNumber(tv_reserve_has_pay,countReserveHasPay,it.reserveWaitReceiveCount)
                bindOrderNumber(tv_order_wait_pay,countOrderWaitPay,it.normalWaitPayCount)
                bindOrderNumber(tv_order_wait_send,countOrderWaitSend,it.normalWaitDeliverCount)
                bindOrderNumber(tv_order_has_pay,countOrderHasPay,it.normalWaitReceiveCount)
            }

            val signupData  = RequestParams()
            signupData.put("userPhone",MzdkApplication.getInstance().userName)
            HttpRequestManager.sendRequestTask("app/summit/query/sign-up", signupData, 6, this@MeFragment)

        } else {
            initVipLevel(1)
            resetUserData()
        }

    }

    override fun callback(data: ResponseData, tag: Int) {
        super.callback(data, tag)
        // Replies can arrive after the fragment detaches or the activity finishes, and every
        // branch touches views, so those replies are dropped.
        if (activity == null || requireActivity().isFinishing) return
        when (tag) {
            // An error reply to the user-info request is ignored and leaves the screen as it was.
            2 -> if (!data.isErrorCaught) {
                val json = data.jsonResult
                bindUserData(json)
            }
            // The upload reply's model field holds the stored image URL, which is sent on to the
            // avatar update under tag 4.
            3 -> if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                val jsonResult = data.jsonResult
                startProgressDialog()
                val paramsList = RequestParams()
                paramsList.put("logoUrl", jsonResult.optString("model"))
                HttpRequestManager.sendRequestTask("app/purchase/head/update", paramsList, 4, this@MeFragment)
            }
            4 -> if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                Utils.showToast(R.string.head_photo_upload_success)
                // The avatar is drawn from the local picked file instead of being reloaded from
                // the new URL.
                val bitmap = BitmapFactory.decodeFile(mPhotoFile!!.path)
                profile_image.setImageBitmap(bitmap)
            }

        }
    }


    /**
     * If no user object exists yet, one is created and stored in the application before it is
     * filled from the model field, so later pass and login checks see it.
     */
    private fun bindUserData(jsonResult: BaseJSONObject) {

        val `object` = jsonResult.optBaseJSONObject("model")
        var loginUsr = MzdkApplication.getInstance().usr
        if (loginUsr == null){
            loginUsr = User()
            MzdkApplication.getInstance().usr = loginUsr
        }
        loginUsr.fillData(`object`)

        // The name shows shopName when the pass flag is set and userName otherwise, but the
        // account name always gets shopName.
        profile_name.text = if (MzdkApplication.getInstance().isPass) loginUsr.shopName else loginUsr.userName
        AccountInfo.setAccountName(loginUsr.shopName)

        // This must come before initVipLevel, which reads point for grow_rate; in the other order
        // the previous value would be shown.
        point = MzdkApplication.getInstance().usr.memberPoints

        // The level comes from the points through Utils.getVipLevel, so the points decide both the
        // number and the level styling.
        initVipLevel(Utils.getVipLevel(loginUsr.memberPoints))

        val checkUrl = loginUsr.logoUrl
        // With an empty logo URL the current avatar image is left as it is.
        if (checkUrl.isNotEmpty()) {
            ImageLoaderUtil.displayImage(loginUsr.logoUrl, profile_image, R.mipmap.img_profile_default)
        }

        // The club flag is saved in the application and also shows or hides the code entry and the
        // club tag.
        val isClubUser = loginUsr.isClubUser
        MzdkApplication.getInstance().saveClubUser(isClubUser)
        my_code.isShow(isClubUser)
        club_tag.isShow(isClubUser)

        // userOperation is a JSON string inside the model and is parsed with fastjson; the banner
        // is hidden when parsing gives null or the picture URL is empty.
        val userOperation= `object`.getString("userOperation")
        val userOperationModel: HomeDataModel.FrontOperation? = com.alibaba.fastjson.JSON.parseObject<HomeDataModel.FrontOperation>(userOperation, HomeDataModel.FrontOperation::class.java)
        if (userOperationModel == null || StringUtils.isEmpty(userOperationModel.getPicUrl())){
            me_apply_activity.visibility = View.GONE
        } else {
            me_apply_activity.visibility = View.VISIBLE
            Glide.with(requireContext()).load(userOperationModel?.picUrl).into(me_apply_activity)
            me_apply_activity.setOnClickListener {
                // For typeEnum PAGE the banner opens appWebUrl; any other type opens webUrl.
                HomeFragment.jumpOnClick(activity, userOperationModel.typeEnum, if ("PAGE" == userOperationModel.typeEnum) userOperationModel.appWebUrl else userOperationModel.webUrl)
            }
        }



    }

    /**
     * With no stored tempToken the name invites the user to log in; with one it shows the current
     * user's shopName, or an empty string if no user exists. Both paths reset the avatar to the
     * default image.
     */
    private fun resetUserData() {
        if (TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
            profile_name.setText(R.string.click_login)
            profile_image.setImageResource(R.mipmap.img_profile_default)

        } else {
            profile_name.text = if (MzdkApplication.getInstance().usr != null) MzdkApplication.getInstance().usr.shopName else ""
            profile_image.setImageResource(R.mipmap.img_profile_default)

        }
    }

    /**
     * Attaches the badge to the TextView and sets its count, end gravity and fixed margins; the
     * same steps run on every refresh.
     */
    private fun bindOrderNumber(tv: TextView,ycRedDotView: YCRedDotView,count :Int){
        ycRedDotView.setTargetView(tv)
        ycRedDotView.setBadgeCount(count)
        ycRedDotView.setRedHotViewGravity(Gravity.END)
        ycRedDotView.setBadgeMargin(0, 6, 26, 0)
    }

    /**
     * A cancelled pick returns silently, any other non-OK result shows a failure toast, and only a
     * picked image starts the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        if (resultCode != Activity.RESULT_OK) {
            Utils.showToast(R.string.get_data_failed)
            return
        }

        when (requestCode) {
            CODE_PICK_IMAGE -> {
                // The picker returns the chosen image as a File in the imageResult extra.
                mPhotoFile = data?.getSerializableExtra("imageResult") as File
                startProgressDialog()
                val paramsList = RequestParams()
                try {
                    // Putting the file into the params can throw FileNotFoundException; the
                    // progress dialog is then closed and no upload is sent.
                    paramsList.put("Filedata", mPhotoFile)
                    HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", paramsList, 3, this@MeFragment)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    stopProgressDialog()
                }
            }
        }
    }

}
