/*
 * Shows a bottom-sheet dialog for one group raffle and lets the user share it, view the winner
 * list or sign up for it. On creation it requests the detail for activityPackageId, keeps it in
 * raffleDetailInfo and binds it to the views. Clicking the join label starts a sign-up chain:
 * agreement check, then optional address selection, pre-questionnaire, questionnaire check,
 * integral payment with password, and finally applyActive. The chain pauses while the address is
 * chosen through the selectAddress callback and resumes when onSelectAddress is called.
 * raffleDetailInfo, userAgree and addressId are the state these steps share.
 */
package com.alnolio.app.msg.widget.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.widget.CenterTipsPop
import com.melrovan.data.model.isTrue
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.utils.shareActive
import com.alnolio.app.R
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.feature.actives.PopActivePay
import com.alnolio.app.feature.actives.PopListForApplySuccess
import com.alnolio.app.feature.actives.PopQuesBefore
import com.alnolio.app.feature.password.set.ActivityPasswordSet
import com.alnolio.app.feature.password.showPasswordPay
import com.alnolio.app.feature.password.showTipsForSetPassword
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.TryoutDetailInfo
import com.alnolio.app.usr.model.data.UserCache

/**
 * Description: 群抽奖抽奖弹框
 */
class GroupRaffleDialog(
    context: Context,
    val activityPackageId: String,
    private val selectAddress: () -> Unit
) : BottomPopupView(context),
    OnSelectAddress {

    /**
     * Null until queryTryoutDetail delivers a non-null result, so click handlers that run earlier
     * return without doing anything.
     */
    private var raffleDetailInfo: TryoutDetailInfo? = null
    val ivPic by lazy { findViewById<ImageView>(R.id.iv_pic) }
    private val tvGoodsName by lazy { findViewById<TextView>(R.id.tv_goods_name) }
    private val tvRaffleStatue by lazy { findViewById<TextView>(R.id.tv_raffle_statue) }
    private val tvCheckList by lazy { findViewById<TextView>(R.id.tv_check_list) }
    private val tvShare by lazy { findViewById<TextView>(R.id.tv_share) }
    private val tvJoinCount by lazy { findViewById<TextView>(R.id.tv_join_count) }
    private val tvCondition by lazy { findViewById<TextView>(R.id.tv_condition) }
    private val tvCondition1 by lazy { findViewById<TextView>(R.id.tv_content1) }
    val tvDesc1 by lazy { findViewById<TextView>(R.id.tv_desc1) }
    private val ivAgree by lazy { findViewById<ImageView>(R.id.iv_agree) }
    val tv2 by lazy { findViewById<TextView>(R.id.tv2) }
    private val ivResultStatue by lazy { findViewById<ImageView>(R.id.iv_result_statue) }
    private val llLogisticReport by lazy { findViewById<LinearLayout>(R.id.ll_logistic_report) }
    private val tvLogistic by lazy { findViewById<TextView>(R.id.tv_logistic) }
    private val tvReport by lazy { findViewById<TextView>(R.id.tv_report) }
    private val ccUserJoinStatue by lazy { findViewById<ConstraintLayout>(R.id.cc_user_rank) }
    private val viewAlph by lazy { findViewById<View>(R.id.view_alph) }
    private val tvUserJoinStatue by lazy { findViewById<TextView>(R.id.tvsf) }
    private val ccAgree by lazy { findViewById<ConstraintLayout>(R.id.cc_agree) }

    private val tvActiveTime by lazy { findViewById<TextView>(R.id.tv_active_time) }

    /**
     * Toggled by ivAgree; for resultCode 3 or 4 it must be true before the sign-up chain
     * continues.
     */
    private var userAgree = false
    /**
     * An empty string means no address has been chosen yet; only onSelectAddress sets it, and
     * applyActive sends it unchanged.
     */
    private var addressId: String = ""

    /**
     * The detail request is only started here and answers later, so the listeners are attached
     * before any data exists; each listener checks raffleDetailInfo first.
     */
    override fun onCreate() {
        super.onCreate()
        getRaffleDetail()
        initClick()
    }

    /**
     * Only the branches below change visibility; any view a branch leaves alone keeps its layout
     * default. For example, when isOpen is not 1 the list button, result image and logistics row
     * are never changed.
     */
    private fun bindView(bean: TryoutDetailInfo) {
        GlideUtils.loadRoundCornerImage(context, bean.picUrl, ivPic,8)
        tvGoodsName.text = bean.name
        tvRaffleStatue.text = when (bean.activityStatusEnum) {
            1 -> "未开始"
            2 -> "进行中"
            3 -> "已结束"
            else -> ""
        }
        tvJoinCount.text = bean.raffleUserCount.toString() + "人报名"

        tvActiveTime.text = bean.startTime + " 至 " + bean.endTime

        // A null condition list becomes empty text; otherwise each condition is placed on its own
        // line.
        tvCondition1.text = bean.raffleConditions?.joinToString("\n") ?: ""

        // The win or lose image and the logistics/report buttons are set only when isOpen equals
        // 1.
        if (bean.isOpen == 1) {
            tvCheckList.isVisible = true
            if (bean.winStatus == "SUCCESS") {
                Glide.with(context).load(R.mipmap.ic_prized).into(ivResultStatue)
            } else {
                Glide.with(context).load(R.mipmap.ic_not_prized).into(ivResultStatue)
            }

            when {
                // Both flags must be exactly "Y". For example, logistics "Y" with question "N"
                // falls through to the next case, which shows the row with only the logistics
                // button.
                bean.isShowLogisticsBtn == "Y" && bean.isShowQuestionBtn == "Y" -> {
                    llLogisticReport.isVisible = true
                    tvLogistic.isVisible = true
                    tvReport.isVisible = true
                }

                bean.isShowLogisticsBtn == "Y" -> {
                    llLogisticReport.isVisible = true
                    tvLogistic.isVisible = true
                    tvReport.isVisible = false
                }

                bean.isShowQuestionBtn == "Y" -> {
                    llLogisticReport.isVisible = true
                    tvLogistic.isVisible = false
                    tvReport.isVisible = true
                }

                else -> {
                    llLogisticReport.isVisible = false
                }
            }
        }

        // Only codes 3 and 4 show the agreement row and hide the viewAlph overlay. Code 1 leaves
        // viewAlph unchanged, and codes outside 1–7 change none of these views.
        when (bean.resultCode) {
            1 -> { //已参加
                tvUserJoinStatue.text = "已参加"
                ccUserJoinStatue.isVisible = true
                ccAgree.isVisible = false
            }
            2 -> { //等级不足
                tvUserJoinStatue.text = "用户等级不足"
                ccUserJoinStatue.isVisible = true
                viewAlph.isVisible = true
                ccAgree.isVisible = false
            }
            3 -> { //学分参与
                tvUserJoinStatue.text = "${bean.integral}学分参与"
                ccUserJoinStatue.isVisible = true
                viewAlph.isVisible = false
                ccAgree.isVisible = true
            }
            4 -> { //报名参与
                tvUserJoinStatue.text = "报名参加"
                ccUserJoinStatue.isVisible = true
                viewAlph.isVisible = false
                ccAgree.isVisible = true
            }
            5 -> { //已结束
                tvUserJoinStatue.text = "已结束"
                ccUserJoinStatue.isVisible = true
                viewAlph.isVisible = true
                ccAgree.isVisible = false
            }
            6 -> { //未开始
                tvUserJoinStatue.text = "未开始"
                ccUserJoinStatue.isVisible = true
                viewAlph.isVisible = true
                ccAgree.isVisible = false
            }
            7 -> { //学分不足
                tvUserJoinStatue.text = "学分不足"
                ccUserJoinStatue.isVisible = true
                viewAlph.isVisible = true
                ccAgree.isVisible = false
            }
        }
    }

    private fun initClick() {
        tvShare.setOnClickListener {
            val info = raffleDetailInfo ?: return@setOnClickListener
            // select is null when the group list is missing or empty; otherwise it is a predicate
            // that matches ids contained in that list, and it is passed to shareActive.
            val select = (info.groupIdList ?: emptyList())
                .takeIf { it.isNotEmpty() }
                ?.run { { id: String -> this.contains(id) } }

            shareActive({ false }, select) {
                // Team and super-team ids are merged into groupIds, and user accounts go into
                // accountIds; if there is no current account, an empty string is sent.
                val teams = it.mapNotNull { action -> action.team }
                val superTeams = it.mapNotNull { ac -> ac.superTeam }
                val users = it.mapNotNull { ac -> ac.user }
                val groupIds = arrayListOf<String>().apply {
                    addAll(teams.map { bean -> bean.id })
                    addAll(superTeams.map { bean -> bean.id })
                }
                val accountIds = arrayListOf<String>().apply {
                    addAll(users.map { bean -> bean.account })
                }

                val map = mapOf(
                    "activityPackageId" to raffleDetailInfo?.activityPackageId.toString(),
                    "groupIds" to groupIds,
                    "accountIds" to accountIds,
                    "accountId" to (NimUIKit.getAccount() ?: "")
                )

                // The first lambda handles failure and the trailing lambda handles success.
                NalaApi.raffleShare(map)
                    .dispatchTotal()
                    .subscribeNext(
                        {
                            toast("分享失败")
                        }
                    ) {
                        toast("已分享")
                    }
            }
        }

        tvCheckList.setOnClickListener {
            raffleDetailInfo ?: return@setOnClickListener
            // Null entries in the user list are dropped before the list popup is shown.
            NalaApi.tryoutUsers(raffleDetailInfo!!.activityPackageId)
                .dispatchDefault()
                .subscribeNext(
                    { toast(it.message) },
                ) { PopListForApplySuccess.show(context, it.filterNotNull()) }
        }

        tvUserJoinStatue.setOnClickListener { view ->
            // ignore repeated clicks within 800ms
            val key = com.melrovan.commonlib.R.id.key_single_click
            // The time of the last accepted click is stored as a view tag. Clicks accepted at 1000
            // ms and then 1700 ms: the second is ignored (700 ≤ 800). A click at 1900 ms passes
            // (900 > 800). Ignored clicks do not move the stored time.
            val lastClick = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(key, now)

            val info = raffleDetailInfo ?: return@setOnClickListener

            if (info.resultCode == 3 || info.resultCode == 4) { //学分参与/报名参与
                if (!userAgree) {
                    toast("请阅读并同意勾选协议")
                    return@setOnClickListener
                }
                val info = raffleDetailInfo ?: return@setOnClickListener
                // An address is required only when isReceiveAddress is "Y" and none is stored yet.
                // Once one arrives, onSelectAddress picks the chain up at the questionnaire step.
                if (info.isReceiveAddress == "Y" && addressId.isEmpty()) { //选择地址
                    selectAddress()
                } else { //问卷
                    checkQuesBefore()
                }
            } else { //用户已参加
                // For codes other than 3 and 4, only a joined user (code 1) with open results and
                // the question flag "Y" gets the post-questionnaire page; every other case does
                // nothing.
                if (info.resultCode == 1 && info.isOpen.isTrue() && info.isShowQuestionBtn == "Y") {
                    val url = info.quesAfterUrl(UserCache.phone)

                    val intent = Intent(tvUserJoinStatue.context, WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    tvUserJoinStatue.context.startActivity(intent)
                }
            }
        }

        ivAgree.setOnClickListener {
            userAgree = !userAgree
            ivAgree.isSelected = userAgree
        }
    }

    /**
     * A positive integral first asks the user to confirm the cost. After that, a user who has set
     * a pay password must enter it, and a non-null password continues to applyActive. A user
     * without a pay password can either continue with an empty password or open password setup. An
     * integral of zero or less goes straight to applyActive with an empty password.
     */
    private fun checkIntegral() {
        val info = raffleDetailInfo ?: return //学分是否足够
        if (info.integral > 0) {
            PopActivePay.show(context, info.integral.toString()) {
                if (UserCache.isSetPayPWD()) { //已设置密码
                    showPasswordPay(context) {
                        if (it != null) {
                            applyActive(it)
                        }
                    }
                } else { //未设置密码
                    showTipsForSetPassword(context) {
                        negative {
                            applyActive("")
                            this.dismiss()
                        }
                        positive {
                            ActivityPasswordSet.start(context, 1)
                            this.dismiss()
                        }
                    }
                }
            }
        } else {
            applyActive("")
        }
    }

    /**
     * Sends the constructor's activityPackageId and the stored addressId. On success it dismisses
     * the dialog and posts true on "update_group_raffle_list" so that listeners can refresh.
     */
    private fun applyActive(pwd: String) {
        raffleDetailInfo ?: return
        val map = mapOf(
            "activityPackageId" to activityPackageId,
            "addressId" to addressId,
            "integral" to raffleDetailInfo!!.integral.toString()
        )

        NalaApi.applyActive(map, pwd)
            .dispatchTotal()
            .subscribeNext {
                toast("报名成功")
                dismiss()
                LiveEventBus.get<Boolean>("update_group_raffle_list").post(true)
            }
    }

    /**
     * A null response still overwrites raffleDetailInfo with null, but binding is skipped.
     */
    private fun getRaffleDetail() {
        NalaApi.queryTryoutDetail(activityPackageId)
            .dispatchDefault()
            .subscribeNext {
                raffleDetailInfo = it
                bindView(it ?: return@subscribeNext)
            }
    }

    /**
     * Stores the chosen address and continues at the questionnaire step; the agreement check was
     * already passed before selectAddress was called.
     */
    override fun onSelectAddress(addressId: String) {
        this.addressId = addressId

        checkQuesBefore()
    }

    /**
     * If a pre-questionnaire is required, a popup is shown for the phone-specific URL, and its
     * callback continues to checkQuesFill; otherwise the chain continues immediately.
     */
    fun checkQuesBefore() {
        val info = raffleDetailInfo ?: return
        if (info.isNeedBeforeQuestion == "Y") { //是否需要填写问卷
            PopQuesBefore.show(
                context,
                raffleDetailInfo!!.quesBeforeUrl(UserCache.phone)
            ) { checkQuesFill() }
        } else {
            checkQuesFill()
        }
    }

    /**
     * Shares the raffle with explicit group and friend id lists; only success is reported to the
     * user.
     */
    fun raffleShare(groups: List<String>, friends: List<String>) {
        val bean = raffleDetailInfo!!

        val map = mapOf(
            "activityPackageId" to bean.activityPackageId,
            "groupIds" to groups,
            "accountIds" to friends,
            "accountId" to (NimUIKit.getAccount() ?: "")
        )

        NalaApi.raffleShare(map)
            .dispatchTotal()
            .subscribeNext {
                toast("已分享")
            }
    }

    /**
     * Asks the server whether this phone has filled in the questionnaire. "Y" continues to
     * checkIntegral; any other value shows a centered tip instead.
     */
    private fun checkQuesFill() {
        val info = raffleDetailInfo!!
        val map = mapOf(
            "userPhone" to UserCache.phone,
            "beforeQuestionUrl" to info.beforeQuestionUrl
        )

        NalaApi.checkQuestion(map)
            .dispatchDefault()
            .subscribeNext {
                if (it == "Y") { //true 填写了,继续积分处理
                    checkIntegral()
                } else { //false 提示
                    XPopup.Builder(context)
                        .asCustom(CenterTipsPop(
                            context,
                            "检测到您未完成问卷填写，抽中概率极低，是否继续提交报名？"
                        ) {}
                        )
                        .show()
                }
            }
    }
    /**
     * Layout inflated by the popup base class for this dialog's content.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_group_raffle
}
