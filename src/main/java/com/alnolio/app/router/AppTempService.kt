/*
 * Implements the app module's router service, registered with ARouter, so other modules can reach
 * app screens, IM sessions, update checks and share helpers without depending on app classes. Most
 * methods forward to an activity, a route string or a share helper in the IM UI kit. openActive is
 * the central dispatcher: it maps an activity type string to a route, a network check or a
 * team-chat entry, and some branches call back through the appTempService accessor instead of
 * calling this instance. Async work runs on appLifecycleScope through launchRequest or coroutines.
 * Team entry waits for IM login with delayed retries on the UI thread, and the class keeps no
 * fields.
 */
package com.alnolio.app.router

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.config.appLifecycleScope
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.feature.videov2.SimplePlayer
import com.melrovan.commonlib.hybird.h5.EnchanceWebActivity
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toCommodityGroup
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromScore
import com.melrovan.commonlib.router.app.service.TempAppService
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.commonlib.router.mall.MemberDayRoutes
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.core.network.api.launchRequest
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.ThreadUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.utils.shareActive
import com.netease.nim.uikit.utils.shareAnnual
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.alnolio.app.activity.CartActivity
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.activity.SearchActivity
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.component.update.UpdateImpl
import com.alnolio.app.home.myservices.ActivityServicesVideos
import com.alnolio.app.mall.feature.active.festival.model.festivalApi
import com.alnolio.app.mall.feature.integralexchange.ui.IntegralExchangeActivity
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.ImUserInfoManager
import com.alnolio.app.msg.activity.ChatAndSquareActivity
import com.alnolio.app.msg.util.ShareGroupUtil
import com.alnolio.app.order.OrdersDetailActivity
import com.alnolio.app.router.rubbish.ImViewHolderRegister
import com.alnolio.app.service.feature.blackboard.themes.ThemeActivity
import com.alnolio.app.usr.model.net.loginApi
import com.alnolio.app.usr.router.api.HighSchoolRewardRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callers find this implementation through ARouter by AppPath.SERVICE_TEMP; init at the bottom has
 * an empty body, so no setup runs when it is created.
 */
@Route(path = AppPath.SERVICE_TEMP)
class AppTempService : TempAppService {

    override fun registerNIMVh() {
        ImViewHolderRegister.register()
    }

    override fun getMain(): Class<out Activity> = MainActivity::class.java

    /**
     * Fetches the service-client account for the current chat account, then opens a one-to-one
     * session with it from the top activity. On failure it only shows the error message and prints
     * the stack trace.
     */
    override fun fallService(map: Map<String, String>) {
        NalaApi.getServiceClient(chatService.accountId).dispatchDefault().subscribeNext(onError = {
            toast(it.message)
            it.printStackTrace()
        }) {
            // The map is passed as its toString form, so mapOf("orderId" to "7") arrives as
            // "{orderId=7}".
            NimUIKitImpl.startP2PSessionExt(topActivity(), it, map.toString())
        }
    }

    /**
     * The context is not used; the route is opened by path alone.
     */
    override fun toCompareMembership(context: Context) {
        navActivityDefault("/usr/LevelDescription")
    }

    override fun imLogout() {
        ImUserInfoManager.getInstance().logout()
    }

    /**
     * A null ids value is sent as an empty "groupIds" entry. Only failure gives feedback, a toast
     * with the server error message; success is silent.
     */
    override fun joinRecommendGroup(ids: String?) {
        launchRequest(appLifecycleScope, {
            val map = mapOf("groupIds" to ids.orEmpty())
            loginApi().applyJoinGroup(map)
        }) {
            onError {
                toast("加群失败:${it.errorMsg}")
            }
        }
    }

    /**
     * Each call builds a new UpdateImpl. queryUpdateFromUser differs only by passing true to
     * preQueryUpdate.
     */
    override fun queryUpdate(main: Context) {
        UpdateImpl(main).preQueryUpdate()
    }

    override fun queryUpdateFromUser(main: Context) {
        UpdateImpl(main).preQueryUpdate(true)
    }

    /**
     * Always opens the exchange list from the top activity; a null or empty detailId stops there.
     */
    override fun toIntegralList(detailId: String?) {
        ActivityUtils.startActivity(Intent(topActivity(), IntegralExchangeActivity::class.java))

        if (!detailId.isNullOrEmpty()) {
            appLifecycleScope.launch {
                // The detail request starts 1500 ms after the list is started, so the
                // confirm-order screen it opens is started later and stacks above the list.
                delay(1500)
                withContext(Dispatchers.Main) {
                    detailId.apply {
                        // The integral detail callback's sequence value is passed on to
                        // toConfirmOrderFromScore.
                        mallApi.integralDetail(detailId) { seq ->
                            toConfirmOrderFromScore(seq!!)
                        }
                    }
                }
            }
        }
    }

    override fun openGoodDetail(context: Context, numId: String, skuId: String) {
        GoodsDetailActivity.open(context, numId, skuId)
    }

    override fun toSearchActivity(context: Context) {
        context.startActivity(Intent(context, SearchActivity::class.java))
    }

    override fun toCarActivity(context: Context) {
        CartActivity.open(context)
    }

    /**
     * Both ended-activity pages ignore context and id and only show a message, one through Toaster
     * and one through the toast extension.
     */
    override fun toChristmasPage(context: Context, id: String) {
        Toaster.show("活动已结束")
    }

    override fun toSurpriseBox(context: Context, id: String) {
        toast("活动已结束")
    }

    /**
     * The id reaches the festival screen as the "cardId" string extra.
     */
    override fun toNewYearCard(context: Context, id: String) {
        navActivityDefault("/Mall/FestivalActivity") {
            putString("cardId", id)
        }
    }

    override fun toAnnualReview(context: Context) {
        navActivityDefault("/services/AnnualReviewActivity")
    }

    override fun toGradeReward(context: Context) {
        navActivityDefault("/usr/MemberIntro")
    }

    /**
     * Builds an activity stack started in one call: the video list first, then the player on top
     * when params is not empty. With params "" only the list opens.
     */
    override fun openVideoV2(context: Context, params: String) {
        val list = mutableListOf<Intent>()
        list.add(Intent(context, ActivityServicesVideos::class.java))
        if (params.isNotEmpty()) {
            val playVideoV2Intent = Intent(context, SimplePlayer::class.java)
            playVideoV2Intent.putExtra("play_url", params)
            list.add(playVideoV2Intent)
        }
        ActivityUtils.startActivities(*list.toTypedArray())
    }

    /**
     * A null or empty type does nothing. A null param becomes "", and current is the top activity
     * read once before the switch. For example, type "PACKAGE" with param "42" opens the package
     * route with activeID "42".
     */
    override fun openActive(type: String?, paramNullable: String?, peopleType: String?, skuId: String?) {
        if (!type.isNullOrEmpty()) {
            val params = paramNullable ?: ""
            val current = topActivity()
            LogUtils.i("appTeamService ", "type = $type")
            when (type) {
                "CATCH_DOLL" -> {
                    navActivityDefault("/services/ClawMachineActivity")
                }
                "GROUP" -> {
                    // The first attempt passes toast = true, so the wait message can show on this
                    // call.
                    activeToTeam(current, params, peopleType ?: "",true)
                }
                "FRAGRANCE_GALLERY" -> {
                    navActivityDefault("/Mall/FragranceHallActivity")
                }
                "CONVENIENCE_STORE" -> {
                    navActivityDefault("/Mall/ConvenienceStoreActivity")
                }
                 "ITEM_GROUP" -> {
                     toCommodityGroup(params, skuId ?: "")
                }
                "FRAGRANCE_RESEARCH_INSTITUTE" -> {
                    navActivityDefault("/services/ActivityIndoor")
                }
                "GARDEN_SENSES" -> {
                    navActivityDefault("/services/ActivityGarden")
                }
                "PACKAGE" -> {
                    navActivityDefault("/Mall/ActivePackageActivity") {
                        putString("activeID", params)
                    }
                }
                "BRAND_VIDEO" -> {
                    // Same two-screen stack as openVideoV2, but built from the current top
                    // activity instead of a passed context.
                    val list = mutableListOf<Intent>()
                    val service = Intent(current, ActivityServicesVideos::class.java)
                    list.add(service)
                    if (params.isNotEmpty()) {
                        val playVideoV2Intent = Intent(current, SimplePlayer::class.java)
                        playVideoV2Intent.putExtra("play_url", params)
                        list.add(playVideoV2Intent)
                    }
                    ActivityUtils.startActivities(*list.toTypedArray())
                }
                "YEAR_END" -> {
                    // Goes through the appTempService accessor rather than calling this instance
                    // directly.
                    appTempService.toAnnualReview(current)
                }
                "BLIND_BOX" -> {
                    toast("活动已结束")
                }
                "CARD_COLLECTION" -> {
                    // Checks the festival status first. Status "1" and "5" each show a message.
                    // Any other status, including a null response (it?. gives null), opens the
                    // new-year card page with params.
                    launchRequest(appLifecycleScope, {
                        festivalApi.checkOpen()
                    }) {
                        onSuccess {
                            if (it?.activityStatus == "1") {
                                toast("活动未开启")
                            } else if (it?.activityStatus == "5") {
                                toast("活动已结束")
                            } else {
                                appTempService.toNewYearCard(current, params)
                            }
                        }
                        onError {
                            toast(it.errorMsg)
                        }
                    }
                }
                "RAFFLE_ACTIVITY" -> {
                    navActivityDefault("/app/activeActivity") {
                        putString("key_active_type", "tryUse")
                        putString("activeId", params)
                    }
                }
                "ACTIVITY_FESTIVAL" -> {
                    navActivityDefault("/Mall/NormalActivity") {
                        putString("activityId", params)
                    }
                }
                "MEMBERS_DAY" -> {
                    MemberDayRoutes.route(params)
                }
                "BLACKBOARD_REPORT_THEME" -> {
                     // Uses paramNullable instead of params, so a null param skips the theme
                     // screen, but an empty string still starts it.
                     paramNullable?.apply {
                         ThemeActivity.start(current, this)
                    }
                }
                "H5_ACTIVITY" -> {
                    EnchanceWebActivity.open(current, params)
                }
                "SHOP" -> {
                    // Posts ParkClickEvent(1) on the "MAIN_PARK_CLICK_EVENT" bus key. It then
                    // reads the top activity again and finishes it only if it is a
                    // ChatAndSquareActivity.
                    LiveEventBus.get<ParkClickEvent>("MAIN_PARK_CLICK_EVENT").post(ParkClickEvent(1))
                    val tempActivity = topActivity()
                    if (tempActivity is ChatAndSquareActivity) {
                        tempActivity.finish()
                    }
                }
                // 升级奖励
                "UPGRADE_REWARD" -> {
                    HighSchoolRewardRouter.navigateToHighSchoolReward(params)
                }
                // 等级奖励
                "GRADE_AWARD" -> {
                    // Called on this instance, unlike the branches around it that use
                    // appTempService.
                    toGradeReward(current)
                }
                // 积分兑换
                "INTEGRAL_EXCHANGE" -> {
                    // An empty params opens only the exchange list, because toIntegralList then
                    // skips the detail request.
                    appTempService.toIntegralList(params)
                }
                // 商品详情
                "ITEM" -> {
                    GoodsDetailActivity.open(current, params, skuId ?: "")
                }
                // 圣诞活动
                "CHRISTMAS_MONTH" -> {
                    appTempService.toChristmasPage(current, params)
                }
                else -> {
                    // Any type not listed above runs the user-triggered update check from the top
                    // activity at that moment.
                    queryUpdateFromUser(topActivity())
                }
            }
        }
    }

    /**
     * Opens a team chat, or the join flow if the user is not a member, always after a 500 ms delay
     * on the UI thread. While IM is not yet LOGINED, it schedules itself again with toast = false
     * every 500 ms, so the wait message shows only once. A status that tells the login failed
     * (kicked out, forbidden, wrong version or password) ends the attempt.
     */
    private fun activeToTeam(context: Context, params: String, peopleType: String?, toast: Boolean) {
        ThreadUtils.runOnUiThreadDelayed({
            // Only the exact value "SUPERTEAM" selects a super team. Null, empty or any other
            // value is treated as a normal team.
            val isSuperTeam = !peopleType.isNullOrEmpty() && peopleType == "SUPERTEAM"
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                val status = NIMClient.getStatus()
                if (status == StatusCode.KICKOUT || status == StatusCode.KICK_BY_OTHER_CLIENT || status == StatusCode.FORBIDDEN
                    || status == StatusCode.VER_ERROR || status == StatusCode.PWD_ERROR) {
                    return@runOnUiThreadDelayed
                }
                if (toast) {
                    toast("IM登录中,请稍等")
                }
                // Each retry posts a fresh delayed runnable rather than nesting calls, so waiting
                // does not deepen the stack. Any status other than LOGINED and the listed failures
                // keeps it retrying.
                activeToTeam(context, params, peopleType, false)
                return@runOnUiThreadDelayed
            }
            // The membership check uses the team kind string that matches isSuperTeam, so a super
            // team id is looked up among super teams only.
            val isMyTeam = if (isSuperTeam) {
                TeamHelper.isMyTeam(params, "SUPERTEAM")
            } else {
                TeamHelper.isMyTeam(params, "TEAM")
            }
            if (isMyTeam) {
                if (!isSuperTeam) { //普通群
                    SessionHelper.startTeamSession(context, params)
                } else {
                    //超级群
                    SessionHelper.startSuperTeamSession(context, params)
                }
            } else {
                //加入群逻辑
                ShareGroupUtil.getGroupInfo(params, context, "")
            }
        }, 500L)
    }

    /**
     * Lets the user pick sessions through shareActive, then splits the picked sessions into id
     * lists by type. The Triple order is one-to-one, team, super team; sessions of any other type
     * are dropped. Picking P2P "a", Team "t1" and Team "t2" gives (["a"], ["t1", "t2"], []).
     */
    override fun share(
        friendsFilter: ((String) -> Boolean)?,
        groupsFilter: ((String) -> Boolean)?,
        block: (Triple<List<String>, List<String>, List<String>>) -> Unit
    ) {
        shareActive(friendsFilter, groupsFilter) {
            val peopleType = it.filter {
                it.type() == SessionTypeEnum.P2P
            }.map {
                it.id()
            }
            val teamType = it.filter {
                it.type() == SessionTypeEnum.Team
            }.map {
                it.id()
            }
            val superTeamType = it.filter {
                it.type() == SessionTypeEnum.SUPER_TEAM
            }.map {
                it.id()
            }
            block(Triple(peopleType, teamType, superTeamType))
        }
    }

    override fun openOrdersDetail(context: Context, id: String) {
        OrdersDetailActivity.open(context, id)
    }

    override fun shareAluRecycle() {
        LogUtils.i("share")
        // The fully qualified name is needed because inside this class a bare shareAluRecycle()
        // resolves to this override and would call itself; the other share forwarders below do the
        // same. shareAnnual can be called bare because its name differs.
        com.netease.nim.uikit.utils.shareAluRecycle()
    }

    override fun shareChristmas(id: String) {
        com.netease.nim.uikit.utils.shareChristmas(id)
    }

    override fun shareAnnualReview() {
        shareAnnual()
    }

    override fun shareSurpriseBox(id: String) {
        com.netease.nim.uikit.utils.shareSurpriseBox(id)
    }

    override fun shareNewYearCard(id: String) {
        com.netease.nim.uikit.utils.shareNewYearCard(id)
    }

    override fun shareFragranceHall() {
        com.netease.nim.uikit.utils.shareFragranceHall()
    }

    override fun shareConvenienceStore() {
        com.netease.nim.uikit.utils.shareConvenienceStore()
    }

    override fun shareConvenienceGoods(id: String, title: String, type: String, picUrl: String) {
        com.netease.nim.uikit.utils.shareConvenienceGoods(id, title, type, picUrl)
    }

    override fun shareActivePackage(id: String, title: String, picUrl: String) {
        com.netease.nim.uikit.utils.shareActivePackage(id, title, picUrl)
    }

    override fun init(context: Context?) {
    }

}
