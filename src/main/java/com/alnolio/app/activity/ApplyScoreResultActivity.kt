/*
 * Shows the result screen after a score application and opens one AcquireScoreDialog once both the
 * score task data and the punch data have loaded. initView sets up the close and link buttons,
 * registers observers on PunchViewModel's two LiveData values, then starts both fetches. Whichever
 * result arrives second opens the dialog, and isDialogShow keeps it from opening again. Taps in
 * the dialog are routed by item code to an IM group session, the home store tab, the square or
 * another page.
 */
package com.alnolio.app.activity


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.alnolio.app.R
import com.alnolio.app.crash.ExitApplication
import com.alnolio.app.databinding.ActivityApplyScoreResultBinding
import com.alnolio.app.dialog.AcquireScoreDialog
import com.alnolio.app.feature.applyintegral.ApplyIntegralActivity
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.component.park.keyParkClickEvent
import com.alnolio.app.mall.feature.active.festival.model.PunchInfoBean
import com.alnolio.app.mall.feature.active.festival.model.ScoreTaskBean
import com.alnolio.app.util.Utils

/**
 * Registered under this router path, so the screen can be reached by path as well as through open.
 */
@Route(path = AppPath.ACTIVITY_INTEGRAL_APPLY_RESULT)
class ApplyScoreResultActivity : BaseVBActivity<ActivityApplyScoreResultBinding>() {

    /**
     * Created on first access and scoped to this activity, so both fetches and both observers
     * share one instance.
     */
    private val punchViewModel by lazy {
        ViewModelProvider(this)[PunchViewModel::class.java]
    }

    /**
     * Set once the dialog opens, so later emissions from either LiveData cannot open it a second
     * time.
     */
    private var isDialogShow = false
    /**
     * Latest values from the two observers; each observer reads the other's field to tell whether
     * both results have arrived.
     */
    private var scoreTaskBean: ScoreTaskBean? = null
    private var punchInfoBean: PunchInfoBean? = null

    override fun getLayoutId(): Int = R.layout.activity_apply_score_result

    override fun initView() {
        initClick()
        initObserver()
        // The two requests run independently, so initObserver waits for both results rather than
        // either one before building the dialog.
        punchViewModel.acquireMoreScore()
        punchViewModel.fetchPunchInfo()
    }

    private fun initClick() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        // Both link buttons finish this screen after starting the next one, and clickSingle keeps
        // a double tap from starting it twice.
        mBinding.tvApplyRecordHistory.clickSingle {
            navActivityDefault("/usr/integralRecord")
            finish()
        }
        mBinding.tvExchange.clickSingle {
            appTempService.toIntegralList(null)
            finish()
        }
    }

    // Ignores clicks that come within 800 ms of the last handled one
    private fun View.clickSingle(action: () -> Unit) {
        // The time of each handled click is kept in the view's own tag, so every view has its own
        // window, and the first click always passes because the tag is not yet a Long. Example:
        // after a click handled at 1000 ms, a tap at 1700 ms is dropped (700 ≤ 800) and leaves the
        // tag at 1000, so a tap at 1900 ms runs (900 > 800).
        setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val last = view.getTag(key)
            val now = System.currentTimeMillis()
            if (last is Long && now - last <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            action()
        }
    }

    private fun initObserver() {
        punchViewModel.scoreTaskBean.observe(this) {
            scoreTaskBean = it
            // This branch covers the case where the punch data arrived first.
            if (punchInfoBean != null && !isDialogShow) {
                showPunchDialog(it!!, punchInfoBean!!)
                isDialogShow = true
            }
        }
        punchViewModel.punchInfoBean.observe(this) {
            punchInfoBean = it
            // This branch covers the case where the score task data arrived first; if it has not
            // arrived yet, nothing happens here and the other observer opens the dialog later.
            scoreTaskBean?.let { bean ->
                if (!isDialogShow) {
                    showPunchDialog(bean, it!!)
                    isDialogShow = true
                } else {
                    MMKVHelper.getInstance()
                        .decodeLong(userApi.phone() + "_isSignToday")
                }
            }
        }
    }

    /**
     * The dialog gets both item lists from the view model, and its callback hands back an item
     * code that is converted to Int and matched against the ITEM_ constants below.
     */
    private fun showPunchDialog(bean: ScoreTaskBean, punchBean: PunchInfoBean) {
        val xPopup = XPopup.Builder(this)
            .asCustom(
                AcquireScoreDialog(
                    this@ApplyScoreResultActivity,
                    items = punchViewModel.getAcquireScoreItemList(bean),
                    smallItems = punchViewModel.getPunchItemList(punchBean)
                ) {
                    when (it.toInt()) {
                        ITEM_GROUP_SIGN -> {
                            // Goes to the square only when neither the normal nor the super-team
                            // sign-in list has an entry; a null super-team list counts as empty.
                            if (bean.signInList.isEmpty() && bean.signSuperteamInList.isNullOrEmpty()) {
                                //引导去广场
                                toSquare("已完成所有官方群签到，正在跳转学园...")
                            } else {
                                //如果有未签到的跳签到页面
                                //先进普通签到群，没有再进超大群
                                if (bean.signInList.isNotEmpty()) {
                                    // Always opens the first pending group and passes true as the
                                    // sign flag, while every other route passes false.
                                    toImGroup(bean.signInList[0], true)
                                } else if (!bean.signSuperteamInList.isNullOrEmpty()) {
                                    toImSuperGroup(bean.signSuperteamInList!![0], true)
                                }
                            }
                        }

                        ITEM_GROUP_SEND_MESSAGE -> {
                            //不在群里，引导去加群，在群里，进入群聊天
                            if (bean.msgGroupIntergralProgressVo.groupIds.isEmpty()) {
                                toSquare("还没加入官方群哦，正在跳转学园...")
                            } else {
                                toImGroup(bean.msgGroupIntergralProgressVo.groupIds[0], false)
                            }
                        }

                        ITEM_BUY -> {
                            //回首页
                            mContext?.let {
                                // If mContext is null nothing is started, but the store event is
                                // still posted.
                                val intent = Intent(this@ApplyScoreResultActivity, MainActivity::class.java)
                                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the
                                // front, removes activities above it in the task and reuses that
                                // instance instead of creating a new one.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            }
                            //发出一个通知到首页
                            LiveEventBus.get<String>("to_store_home").post("to_store_home")
                        }

                        // Praise and featured items share the same handling: open the first
                        // official group, or go to the square with the default tip when there is
                        // none.
                        ITEM_PRAISE -> {
                            //如果有群就跳转，没有群，提示加群
                            if (bean.officialList.isEmpty()) {
                                //提示加群
                                toSquare()
                            } else {
                                toImGroup(bean.officialList[0], false)
                            }

                        }

                        ITEM_FEATURED -> {
                            if (bean.officialList.isEmpty()) {
                                //提示加群
                                toSquare()
                            } else {
                                toImGroup(bean.officialList[0], false)
                            }
                        }

                        ITEM_OTHER -> {
                            navActivityDefault("/app/applyIntegralActivity")
                        }

                        // Code 7, one past ITEM_OTHER, has no constant of its own.
                        ITEM_OTHER + 1 -> {
                            //活动签到
                            navActivityDefault("/services/ActivityBlackBoardV2")
                        }

                    }
                })
        xPopup.show()
    }

    /**
     * Shows the tip at once, then after delay milliseconds (1000 by default) finishes this screen,
     * removes the ApplyIntegralActivity and ScoreActivity entries through ExitApplication, and
     * posts the park-click event with 0 and the to_in_square event with 1.
     */
    private fun toSquare(tip: String = "还没加入官方群哦，正在跳转学园...", delay: Long = 1000L) {
        Utils.showToast(tip)
        // Posted to the main looper, so the finish and the event posts run on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            mContext?.let {
                (it as ApplyScoreResultActivity).finish()
            }
            ExitApplication.removeActivity(ApplyIntegralActivity::class.java.name)
            ExitApplication.removeActivity(ScoreActivity::class.java.name)
            LiveEventBus.get<ParkClickEvent>(keyParkClickEvent).post(ParkClickEvent(0))
            LiveEventBus.get<Int>("to_in_square").post(1)
        }, delay)
    }

    private fun toImGroup(groupId: String, isSign: Boolean) {
        NimUIKitImpl.startTeamSession(this, groupId, isSign)
    }

    private fun toImSuperGroup(groupId: String, isSign: Boolean) {
        NimUIKitImpl.startSuperTeamSession(this, groupId, isSign)
    }

    companion object {
        private const val ITEM_GROUP_SIGN = 1
        private const val ITEM_GROUP_SEND_MESSAGE = 2
        private const val ITEM_BUY = 3
        private const val ITEM_PRAISE = 4
        private const val ITEM_FEATURED = 5
        private const val ITEM_OTHER = 6

        /**
         * Starts the screen with a plain explicit intent, without going through the router path.
         */
        fun open(context: Context) {
            val intent = Intent(context, ApplyScoreResultActivity::class.java)
            context.startActivity(intent)
        }
    }
}
