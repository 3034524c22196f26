package com.alnolio.app.mall

import android.content.Intent
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.api.ApiService
import com.alnolio.app.chat.feature.router.internal.ImLoginCacheHelper
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.mall.feature.active.festival.FestivalActivity
import com.alnolio.app.mall.feature.active.flip_raffle.ActivityFlipRaffle
import com.alnolio.app.mall.feature.blindboxes.ChristmasActivity2
import com.alnolio.app.mall.feature.conveniencestore.ConvenienceStoreActivity
import com.alnolio.app.mall.feature.fragrancehall.FragranceHallActivity
import com.alnolio.app.mall.feature.surprisebox.SurpriseBoxActivity
import com.alnolio.app.order.OrderConfirmActivity
import com.alnolio.app.usr.model.UsrLogin
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.RemoteApi
import com.netease.nim.uikit.custom.http.BaseObserver
import com.netease.nim.uikit.custom.http.IMApiManager
import com.netease.nimlib.NimServer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * Activity pages reached from the points exchange and the mall's cards: the flip-card raffle, the
 * convenience store, the fragrance hall, the surprise box, the New Year cards, the Christmas month and the
 * price set for a group's inner-purchase goods in the chat.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MallActivityTest {
    @After
    fun stopServer() {
        UsrLogin.logout() // IM logs out too, so the next test's login is a fresh one
        StubServer.stop()
    }

    private fun main(phone: String): Screens {
        StubServer.start()
        val s = Screens("target/launch/mall-activity")
        s.signIn(phone)
        runBlocking { userApi.queryUsrMineInfoNow() } // the profile as the app loads it after login
        s.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        s.steps("wait:1000")
        return s
    }

    private fun Screens.shows(vararg texts: String) {
        val all = texts()
        texts.forEach { t -> assertTrue("$t in $all", all.any { it.contains(t) }) }
    }

    private fun saveAddress() = runBlocking {
        RemoteApi.getApi(ApiService::class.java, UrlConfig.apiHostWeb).saveAddress(
            mapOf("receiver" to "王店长", "mobile" to "13800000001", "province" to "浙江省", "city" to "杭州市", "area" to "西湖区", "location" to "文三路1号"))
    }

    @Test
    fun flipRaffleAsksForAnAddressThenThePayPasswordAndDrawsACardForItsPoints() {
        val s = main("13800000001")
        s.steps("wait:15000") // the red-packet round the main screen starts for this owner ends (its credits)
        val credits = StubServer.state().credits("10001")
        s.route("/Mall/Raffle") // as the points exchange's flip card opens it
        assertEquals(ActivityFlipRaffle::class.java, s.current.javaClass)
        s.shows("每次翻牌消耗20学分，每人每天可翻3次")
        s.steps("click:#ivRaffle;wait:1000")
        s.shows("请先设置收货地址，用于发放实物奖品")
        s.steps("click:去设置;wait:1500")
        saveAddress() // the address the owner adds on the address list
        s.steps("back;wait:1000;back;wait:1500;click:#ivRaffle;wait:1000;type:vVerifi=111111;wait:1500")
        assertTrue(s.texts().toString(), "toast: 支付密码错误" in s.texts())
        assertEquals(credits, StubServer.state().credits("10001"))
        s.steps("click:#ivRaffle;wait:1000;type:vVerifi=123456;wait:2000")
        s.shows("已翻开")
        assertTrue(s.texts().toString(), "知道了" in s.texts() || "立即购买" in s.texts()) // points or thanks, or a package to buy
        val won = mapOf("50学分" to 50, "20学分" to 20, "10学分" to 10).entries.firstOrNull { it.key in s.texts() }?.value ?: 0
        assertEquals(credits - 20 + won, StubServer.state().credits("10001"))
    }

    @Test
    fun surpriseBoxCardInAGroupChatOpensTheBoxAndBuysIt() {
        val s = main("13800000002")
        for (i in 0 until 100) if (NIMClient.getStatus() != StatusCode.LOGINED) s.idle(200)
        // the platform's surprise-box card posted in the owner's group
        NimServer.sendCustom("im_10001", "g001", SessionTypeEnum.Team, "", """{"type":67,"data":{"associatedActivityId":"sb01"}}""")
        s.steps("click:学园;click:店主交流一群;wait:2000;click:#iv_pic;wait:2000")
        assertEquals(SurpriseBoxActivity::class.java, s.current.javaClass)
        s.shows("周三惊喜盲盒", "木质调淡香水 50ml")
        s.steps("scroll:虚位以待") // the box's buyers, below its goods
        s.shows("虚位以待")
        s.tapCompose("立即购买")
        s.steps("wait:2000")
        assertEquals(OrderConfirmActivity::class.java, s.current.javaClass)
        s.shows("¥99.00")
        s.steps("click:提交订单;wait:2000")
        assertEquals("PayPatternActivity", s.current.javaClass.simpleName)
        s.shows("¥99.00")
        while (s.current !is SurpriseBoxActivity) s.steps("back;wait:1000")
        s.steps("wait:1500;scroll:李记便利") // today's buyers: the owner's shop
        s.shows("李记便利")
    }

    @Test
    fun convenienceStoreShowsItsGoodsByKindTurnsOnTheReminderAndBuysOne() {
        val s = main("13800000002")
        appTempService.openActive("CONVENIENCE_STORE", "", "TEAM", "") // a banner's or the park's type
        s.steps("wait:2000")
        assertEquals(ConvenienceStoreActivity::class.java, s.current.javaClass)
        s.shows("59.0", "69.0+10学分", "129.0")
        s.steps("click:#iv_notification;wait:1500")
        assertTrue(s.texts().toString(), "toast: 提醒已打开" in s.texts())
        assertEquals(true, StubServer.state().noticeSwitch("10002", "subscribeSwitch"))
        s.steps("click:59.0;wait:1500")
        s.shows("惊喜价·补水保湿面霜", "￥59.00", "选择商品（选择1份）", "请选择商品组合")
        s.steps("click:#iv_add;click:立即购买;wait:2000")
        assertEquals(OrderConfirmActivity::class.java, s.current.javaClass)
        s.shows("¥59.00")
        s.steps("click:提交订单;wait:2000") // billed at the item's price, one of its stock taken
        assertEquals("PayPatternActivity", s.current.javaClass.simpleName)
        s.shows("¥59.00")
        assertEquals("59.00", StubServer.state().ordersOf("10002").last().get("itemPrice").asString)
    }

    @Test
    fun fragranceHallCollectsAFragranceAndOpensItsGoods() {
        val s = main("13800000002")
        appTempService.openActive("FRAGRANCE_GALLERY", "", "TEAM", "") // the mall banner 香氛节
        s.steps("wait:2000")
        assertEquals(FragranceHallActivity::class.java, s.current.javaClass)
        s.shows("木质调", "花香调")
        s.steps("click:木质调;wait:1000")
        s.shows("温润沉静的木质香，适合秋冬", "12", "雪松与檀木")
        s.steps("click:#cc_collect_statue;wait:1500")
        assertTrue(s.texts().toString(), "toast: 收藏成功" in s.texts())
        s.shows("13")
        s.steps("click:雪松与檀木;wait:2000")
        assertEquals(GoodsDetailActivity::class.java, s.current.javaClass)
        s.shows("木质调淡香水")
        // back on the hall, the collect is not announced again
        ShadowToast.reset()
        s.steps("back;wait:1000")
        assertEquals(FragranceHallActivity::class.java, s.current.javaClass)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun newYearCardsAreDrawnATaskGivesADrawAndAFullSetSynthesizesThePrizeCard() {
        val s = main("13800000002")
        appTempService.openActive("CARD_COLLECTION", "cc01", "TEAM", "") // the mall banner's call
        s.steps("wait:2000")
        assertEquals(FestivalActivity::class.java, s.current.javaClass)
        s.shows("骏马启新，集卡纳福", "你有3次抽卡机会", "还未集齐", "已有12人合成", "每日打卡(0/1)")
        s.steps("click:#tv_synthesize;wait:1500") // a set not yet held
        s.shows("还未集齐")
        repeat(3) { s.steps("click:#tv_distill;wait:1500") }
        s.shows("你有0次抽卡机会")
        s.steps("click:#tv_distill;wait:1500")
        assertTrue(s.texts().toString(), "toast: 抽卡次数已用完" in s.texts())
        s.steps("click:去完成;wait:1500") // the daily check-in task: the sign-in dialog
        s.steps("click:#tv_punch;wait:2500")
        s.shows("每日打卡(1/1)", "你有1次抽卡机会")
        s.steps("click:#tv_distill;wait:1500") // four basic cards, or a joker for the one missing
        s.shows("你有0次抽卡机会", "你可合成一套")
        s.steps("click:#tv_synthesize;wait:2000")
        s.shows("恭喜合成！", "开奖时间 2100-01-01 20:00:00", "纳福卡", "等待开奖吧")
        s.steps("click:#tv_synthesize;wait:1500")
        assertTrue(s.texts().toString(), "toast: 已合成" in s.texts())
        s.steps("click:#iv_close;wait:500;click:#tab2_container;wait:2000") // the activity's goods tab
        s.shows("补水保湿面霜", "69.00")
    }

    @Test
    fun christmasMonthOpensTodaysBoxAndItsRewardIsOrderedAtTheBoxPrice() {
        val s = main("13800000002")
        var id = ""
        // as the chat's Christmas card asks for the running activity before it opens the page
        IMApiManager.getInstance(RuntimeEnvironment.getApplication())!!.queryChristmasOpen(object : BaseObserver<String>() {
            override fun onErrorMsg(errorMsg: String) {}
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: String) { id = t }
            override fun onComplete() {}
        })
        repeat(50) { if (id.isEmpty()) s.idle(100) }
        assertEquals("cm01", id)
        s.route("/Mall/ChristmasActivity2") { withString("christmasId", id) }
        s.steps("wait:2000")
        assertEquals(ChristmasActivity2::class.java, s.current.javaClass)
        val box = (java.time.LocalDate.now().dayOfMonth - 1) % 24 + 1 // today's box of the stand-in's calendar
        val reward = listOf("圣诞开盒·补水保湿面霜" to "9.90", "圣诞开盒·氨基酸洁面乳" to "0.00", "圣诞开盒·丝绒哑光口红" to "19.90", "圣诞开盒·清透防晒乳" to "29.90")[(box - 1) % 4]
        if (box < 24) {
            s.steps("click:#iv_%02d;wait:1000".format(box + 1)) // tomorrow's box stays shut
            assertTrue(s.texts().toString(), "今日开盒" !in s.texts() && "已开盒" !in s.texts())
        }
        s.steps("click:#iv_%02d;wait:1000".format(box))
        s.shows("今日开盒", reward.first)
        s.steps("click:#iv_confirm;wait:2500")
        assertEquals(OrderConfirmActivity::class.java, s.current.javaClass)
        s.shows(reward.first.substringAfter("·")) // the goods of the box
        s.steps("click:提交订单;wait:2000")
        // a free box pays nothing: with no pay password the app asks to set one (Back can't close it); 跳过 pays as is
        if (reward.second == "0.00") s.steps("click:跳过;wait:2000")
        val placed = StubServer.state().ordersOf("10002").last()
        assertEquals(reward.second, placed.get("itemPrice").asString)
        assertEquals("cm01-$box", placed.getAsJsonArray("lines")[0].asJsonObject.get("associated").asString)
        while (s.current !is ChristmasActivity2) s.steps("back;wait:1000")
        s.steps("wait:1500;click:#iv_%02d;wait:1000;click:#iv_confirm;wait:2000".format(box)) // now the box shows its order
        assertEquals("OrdersDetailActivity", s.current.javaClass.simpleName)
        if (box > 1) {
            while (s.current !is ChristmasActivity2) s.steps("back;wait:1000")
            s.steps("click:#iv_%02d;wait:1000".format(box - 1)) // yesterday's box, not bought: missed
            s.shows("已开盒")
            s.steps("click:#iv_confirm;wait:1000")
            assertEquals(ChristmasActivity2::class.java, s.current.javaClass)
        }
    }

    @Test
    fun groupPriceForACommodityIsSetForOneOrAllOfItsSkus() {
        ImLoginCacheHelper.clearCache() // no IM token kept from an earlier test
        val s = main("13800000002")
        repeat(100) { if (NIMClient.getStatus() != StatusCode.LOGINED) s.idle(200) }
        s.steps("click:学园")
        repeat(50) { if ("店主交流一群" !in s.texts()) s.idle(200) }
        // the owner's group chat: 群内购, publish, the cream, its price per SKU
        s.steps("click:店主交流一群;wait:2000;click:#buttonMoreFuntionInText;click:群内购;wait:2000")
        s.steps("click:#tv_publish;wait:2000;click:#tv_share;wait:1000;click:#tv_set_price;wait:1000")
        s.shows("50g", "100g")
        s.steps("click:#tv_reset_price;wait:500;click:#tv_confirm;wait:300")
        assertTrue(s.texts().toString(), "toast: 必须输入金额或学分" in s.texts())
        s.steps("type:et_price=59;type:et_integral=010;click:#sw_all;click:#tv_confirm;wait:500")
        assertEquals(2, s.texts().count { it == "￥59.00\n10学分" }) // both SKUs, the points' leading zero dropped
        s.steps("click:#tv_reset_price;wait:500;type:et_price=49;type:et_integral=0;click:#tv_confirm;wait:500") // the first SKU only
        assertEquals(listOf("￥49.00\n0学分", "￥59.00\n10学分"), s.texts().filter { it.startsWith("￥49") || it.startsWith("￥59") })
    }
}
