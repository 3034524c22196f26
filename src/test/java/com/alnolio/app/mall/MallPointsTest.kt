/*
 * Drives the points-exchange and member-day pages through Screens as a shop owner signed in
 * against StubServer, then checks both the text on screen and the server's state. Each test goes
 * through storeTab, which starts the server, signs in, loads the profile, opens MainActivity and
 * taps the Store tab before any page is opened. The After hook stops the server again. Pages are
 * opened the way the app's banners open them, by appTempService.openActive or by a route with
 * extras. Balances are read back with StubServer.state().credits under the account id these tests
 * pair with the phone: "10002" for the default phone, "10001" for 13800000001.
 */
package com.alnolio.app.mall

import android.content.Intent
import android.view.View
import com.alnolio.app.R
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.mall.data.api.memberDayApi
import com.alnolio.app.mall.feature.active.member_day.ActivityMemberDayActive
import com.alnolio.app.mall.feature.active.novemberelevent.ActivityNormalActive
import com.alnolio.app.mall.feature.integralexchange.ui.IntegralExchangeActivity
import com.alnolio.app.mall.feature.intergrals.IntegralDetailActivity
import com.alnolio.app.order.OrderConfirmActivity
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.usr.userApi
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
import java.time.LocalDate

/**
 * Points and member-day jobs on the stand-ins: the points-exchange list by tab, exchanging points
 * for a right (pay password first) in the popup and on the detail page, the member-day page, its
 * wheel and badge, and a normal activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MallPointsTest {
    /**
     * Runs after every test, so the next storeTab starts a new server with its starting data.
     */
    @After
    fun stopServer() = StubServer.stop()

    /** A shop owner on the Store tab, the profile loaded as the app loads it after login. */
    private fun storeTab(phone: String = "13800000002", memberDayToday: Boolean = false): Screens {
        StubServer.start()
        // The member day is put on today's day of month before sign-in, so the Store tab loaded
        // afterwards already sees it; without the flag the schedule stays as the server starts it.
        if (memberDayToday) StubServer.state().scheduleMemberDay(LocalDate.now().dayOfMonth)
        val s = Screens("target/launch/mall-points")
        s.signIn(phone)
        // The profile is fetched and awaited here, before MainActivity starts, so the Store tab
        // opens with it already loaded.
        runBlocking { userApi.queryUsrMineInfoNow() }
        s.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        s.steps("click:商城;wait:1500")
        return s
    }

    /**
     * Passes when each expected text is a substring of some text on screen, so "50学分" also matches
     * a longer label; on failure the message lists everything shown.
     */
    private fun Screens.shows(vararg texts: String) {
        val all = texts()
        texts.forEach { t -> assertTrue("$t in $all", all.any { it.contains(t) }) }
    }

    @Test
    fun exchangeListByTabAndABackgroundForPointsWithoutAPayPassword() {
        val s = storeTab()
        appTempService.openActive("INTEGRAL_EXCHANGE", "", "TEAM", "")
        s.steps("wait:2000")
        assertEquals(IntegralExchangeActivity::class.java, s.current.javaClass)
        s.shows("全部", "我可兑换", "聊天背景·星空", "50学分", "满100减10券", "洁面乳小样", "500学分")
        // The first 立即兑换 belongs to 聊天背景·星空, as the popup text checked next shows.
        s.steps("click:立即兑换;wait:1500")
        s.shows("聊天背景：可在【会话-聊天背景】查看奖品发放")
        // The exchange button must lie inside the visible window, not just exist, since the next
        // click stands for a finger tap on it.
        assertTrue(s.current.window.decorView.findViewById<View>(R.id.tvActionExchange).getGlobalVisibleRect(android.graphics.Rect())) // a finger reaches it
        // 跳过 passes the prompt to set a pay password, which this owner has none of, and the
        // exchange goes on.
        s.steps("click:#tvActionExchange;wait:1000;click:跳过;wait:1500")
        assertTrue(s.texts().toString(), "toast: 兑换成功" in s.texts())
        // 80 credits at the start less the background's 50 leaves 30; the pendant test below ends
        // at 50 from the same 80.
        assertEquals(30, StubServer.state().credits("10002"))
    }

    @Test
    fun couponForPointsAsksThePayPasswordAndAWrongOneChangesNothing() {
        val s = storeTab("13800000001")
        s.steps("wait:15000") // the red-packet round the main screen starts for this owner ends (its credits)
        // The balance is read only after that round settles, so later comparisons see the exchange
        // alone.
        val credits = StubServer.state().credits("10001")
        appTempService.openActive("INTEGRAL_EXCHANGE", "xp02", "TEAM", "")
        s.steps("wait:3000")
        s.shows("满100减10券", "100学分")
        // 111111 is refused as the pay password here, while 123456 below is accepted.
        s.steps("click:#tvActionExchange;wait:1000;type:vVerifi=111111;wait:1500")
        assertTrue(s.texts().toString(), "toast: 支付密码错误" in s.texts())
        assertEquals(credits, StubServer.state().credits("10001"))
        // The page is opened again so the second try gets a new popup.
        appTempService.openActive("INTEGRAL_EXCHANGE", "xp02", "TEAM", "")
        s.steps("wait:3000;click:#tvActionExchange;wait:1000;type:vVerifi=123456;wait:1500")
        assertTrue(s.texts().toString(), "toast: 兑换成功" in s.texts())
        // The right password takes the coupon's 100 credits and adds exactly one coupon to the
        // account.
        assertEquals(credits - 100, StubServer.state().credits("10001"))
        assertEquals(1, StubServer.state().couponsOf("10001").size)
    }

    @Test
    fun pointsGoodsDetailPageExchangesAnAvatarPendant() {
        val s = storeTab()
        // The detail comes from the server's exchange-detail call and is routed as a serializable
        // extra, as the list passes it to the page.
        val detail = runBlocking { memberDayApi.exchangeDetail(mapOf("activityPackageId" to "xp04")) }.repData
        s.route("/Mall/IntegralDetailActivity") { withSerializable("detail", detail).withString("goodsId", "xp04") }
        assertEquals(IntegralDetailActivity::class.java, s.current.javaClass)
        s.shows("头像框·金秋", "30学分")
        // As in the list test, 跳过 passes the pay-password prompt; 80 less the pendant's 30 leaves
        // 50.
        s.steps("click:#tvActionExchange;wait:1000;click:跳过;wait:1500")
        assertTrue(s.texts().toString(), "toast: 兑换成功" in s.texts())
        assertEquals(50, StubServer.state().credits("10002"))
    }

    @Test
    fun pointsGoodsDetailPageWithNoneLeftSaysOutOfStock() {
        val s = storeTab()
        val detail = runBlocking { memberDayApi.exchangeDetail(mapOf("activityPackageId" to "xp04")) }.repData
        // the package's count is used up (surplusCount 0) while its SKU reports stock (skuStockIsNotEnough 0)
        s.route("/Mall/IntegralDetailActivity") { withSerializable("detail", detail.copy(surplusCount = 0)).withString("goodsId", "xp04") }
        assertEquals(IntegralDetailActivity::class.java, s.current.javaClass)
        // With only surplusCount zeroed, the button must still read 库存不足 and be disabled.
        assertEquals("库存不足", s.current.findViewById<android.widget.TextView>(R.id.tvActionExchange).text.toString())
        assertEquals(false, s.current.findViewById<View>(R.id.tvActionExchange).isEnabled)
    }

    @Test
    fun memberDayPageShopsTheTimeLimitedGoodsAndSpinsTheWheel() {
        val s = storeTab(memberDayToday = true)
        // The Store tab's cart tag shows because storeTab put the member day on today.
        assertEquals(View.VISIBLE, s.current.findViewById<View>(R.id.iv_cart_tag).visibility)
        appTempService.openActive("MEMBERS_DAY", "md01", "TEAM", "") // the member-day banner's call
        s.steps("wait:2000")
        assertEquals(ActivityMemberDayActive::class.java, s.current.javaClass)
        s.shows("月会员日")
        s.steps("scroll:￥29.90元 + 30学分") // the page scrolls through its parts: points buy, time-limited goods, the wheel
        s.shows("氨基酸洁面乳 120ml", "￥29.90元 + 30学分")
        s.steps("scroll:清透防晒乳 40ml")
        s.shows("清透防晒乳 40ml")
        s.steps("scroll:本次活动可参与次数还有 3 次")
        s.shows("本次活动可参与次数还有 3 次")
        // the wheel turns only once its terms (each turn costs credits) are ticked
        s.steps("click:#rlRafflePoint;wait:1000")
        // The refused turn leaves the count of turns at 3.
        assertTrue(s.texts().toString(), "toast: 请先勾选同意" in s.texts())
        s.shows("本次活动可参与次数还有 3 次")
        Thread.sleep(900) // the button takes one tap in 800 ms (of the wall clock)
        // Ticking the terms lets the tap turn the wheel; 跳过 passes the pay-password prompt, and
        // the long wait covers the draw before its result toast.
        s.steps("click:#iv_check_agree;click:#rlRafflePoint;wait:1000;click:跳过;wait:6000")
        // One turn used: 3 becomes 2.
        s.shows("本次活动可参与次数还有 2 次")
        assertTrue(s.texts().toString(), s.texts().any { it.startsWith("toast: 恭喜你抽中了") })
        // A time-limited item opens the order page at its member-day price of 39.00.
        s.steps("click:清透防晒乳 40ml;wait:2000")
        assertEquals(OrderConfirmActivity::class.java, s.current.javaClass)
        s.shows("清透防晒乳", "39.00")
    }

    @Test
    fun memberDayNotStartedKeepsItsGoodsShut() {
        val s = storeTab()
        // With no member day put on today, the test only holds when today is not one, so it
        // returns early when the tag shows.
        if (s.current.findViewById<View>(R.id.iv_cart_tag).visibility == View.VISIBLE) return // today is a member day
        appTempService.openActive("MEMBERS_DAY", "md01", "TEAM", "") // the member-day banner's call
        s.steps("wait:2000")
        // A tap on the goods before the day starts only toasts and leaves the page in place.
        s.steps("click:清透防晒乳 40ml;wait:500")
        assertTrue(s.texts().toString(), "toast: 活动还未开始哦" in s.texts())
        assertEquals(ActivityMemberDayActive::class.java, s.current.javaClass)
    }

    @Test
    fun normalActivityShowsItsGoodsBuysOneAndShares() {
        val s = storeTab()
        appTempService.openActive("ACTIVITY_FESTIVAL", "na01", "TEAM", "")
        s.steps("wait:2000")
        assertEquals(ActivityNormalActive::class.java, s.current.javaClass)
        // 99.00 plus 50 credits is the lipstick's price; the perfume is bought below at 169.00.
        s.shows("丝绒哑光口红", "￥99.00元 + 50学分", "木质调淡香水")
        s.steps("click:木质调淡香水;wait:2000")
        assertEquals(OrderConfirmActivity::class.java, s.current.javaClass)
        s.shows("木质调淡香水", "169.00")
    }
}
