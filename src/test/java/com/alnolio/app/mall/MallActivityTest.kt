package com.alnolio.app.mall

import android.content.Intent
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.api.ApiService
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.mall.feature.active.flip_raffle.ActivityFlipRaffle
import com.alnolio.app.mall.feature.conveniencestore.ConvenienceStoreActivity
import com.alnolio.app.mall.feature.fragrancehall.FragranceHallActivity
import com.alnolio.app.mall.feature.surprisebox.SurpriseBoxActivity
import com.alnolio.app.order.OrderConfirmActivity
import com.alnolio.app.usr.model.UsrLogin
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.RemoteApi
import com.netease.nimlib.NimServer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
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
import stubs.server.StubServer

/**
 * Activity pages reached from the points exchange and the mall's cards: the flip-card raffle, the
 * convenience store, the fragrance hall and the surprise box.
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
        s.shows("已翻开", "知道了")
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
        s.shows("周三惊喜盲盒", "木质调淡香水 50ml", "虚位以待")
        s.tapCompose("立即购买")
        s.steps("wait:2000")
        assertEquals(OrderConfirmActivity::class.java, s.current.javaClass)
        s.shows("¥99.00")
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
    }
}
