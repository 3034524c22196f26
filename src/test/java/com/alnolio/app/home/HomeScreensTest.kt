package com.alnolio.app.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.GridView
import android.widget.TextView
import com.alnolio.app.home.series.SeriesProductActivity
import com.alnolio.app.home.my.serv.UserCouponActivity
import com.alnolio.app.model.api.NalaApi
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity
import com.alnolio.app.home.my.MessageListActivity
import com.alnolio.app.home.my.MemberCenterActivity
import com.melrovan.commonlib.router.usr.userApi
import kotlinx.coroutines.runBlocking
import com.alnolio.app.home.my.UserCodeActivity
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.R
import com.alnolio.app.home.homepage.HomeFragment
import com.alnolio.app.home.StoreFragment
import com.alnolio.app.launch.Screens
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
 * The Services tab and the home screens of the app layer on the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreensTest {
    @After
    fun stopServer() = StubServer.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun signedIn(phone: String = "13800000002"): Screens {
        StubServer.start()
        return Screens("target/launch/home-screens").apply { signIn(phone) }
    }

    /** The seed's member days (8, 18, 28) are announced two days before. */
    private fun memberDayNear(): Boolean = (0..2).any { LocalDate.now().plusDays(it.toLong()).dayOfMonth in listOf(8, 18, 28) }

    @Test
    fun servicesTabTilesOpenTheirScreens() {
        val s = signedIn()
        s.start(Intent(app, MainActivity::class.java))
        s.steps("click:服务;wait:2000")
        listOf("积分兑换", "抽奖活动", "免费试用", "任务墙", "优品回收").forEach { assertTrue("$it in ${s.texts()}", it in s.texts()) }
        assertEquals(memberDayNear(), "会员日" in s.texts())

        for ((tile, screen) in listOf("iv_exchange" to "IntegralExchangeActivity", "iv_choujiang" to "ActivityApplyTryUse",
                "iv_tryuse" to "ActivityApplyTryUse", "iv_blackboard" to "CollegeBlackboardActivity")) {
            s.steps("click:#$tile")
            assertEquals(screen, s.current.javaClass.simpleName)
            if (tile == "iv_choujiang") assertEquals("raffle", s.current.intent.getStringExtra("key_active_type"))
            s.steps("back")
        }
    }

    @Test
    fun homePageData() {
        val s = signedIn()
        val host = s.start(Intent(app, FragmentActivity::class.java)) as FragmentActivity
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        s.idle(3000)
        // the four menu entries, the blackboard theme, the credit-exchange goods (six asked, the seed has five), along the page
        listOf("捡漏香铺", "抽奖报名", "试用报名", "铝管回收", "我的店铺陈列", "洁面乳小样", "500").forEach {
            s.steps("scroll:$it")
            assertTrue("$it in ${s.texts()}", it in s.texts())
        }
        s.noRefreshWarning() // the page is the pull-to-refresh's content
        assertEquals(5, host.findViewById<RecyclerView>(R.id.rv_score_exchange).adapter!!.itemCount)
        assertEquals(memberDayNear(), host.findViewById<android.view.View>(R.id.cc_banner).visibility == android.view.View.VISIBLE)

        s.steps("click:洁面乳小样;wait:3000") // the exchange list with that item's detail over it
        assertEquals("IntegralExchangeActivity", s.current.javaClass.simpleName)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun memberCodesAndInvitePoster() {
        val s = signedIn()
        s.start(Intent(app, UserCodeActivity::class.java)) // as the club's pay result opens it
        listOf("NL2024A7K3", "NL2024B9Q1", "INV10002").forEach { assertTrue("$it in ${s.texts()}", it in s.texts()) }

        s.steps("click:#invest_iv;wait:2000")
        assertEquals("ShareUniversityActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "个人邀请海报" in s.texts())
        val engine = views(s.current.findViewById(R.id.webView)).filterIsInstance<WebView>().single()
        assertEquals("个人邀请海报", engine.title) // the poster page from the stand-in
    }

    @Test
    fun noticesAndMyCoupons() {
        val s = signedIn("13800000001") // a shop owner with no coupon yet
        s.start(Intent(app, MessageListActivity::class.java)) // as the old Mine tab opens it
        s.idle(1000)
        val rv = s.current.findViewById<RecyclerView>(R.id.message_rv)
        assertEquals(2, rv.adapter!!.itemCount)
        // the first notice's row, as the list binds it; tapped: its page, and the dot stays off
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals("春节发货安排", row.itemView.findViewById<TextView>(R.id.message_title).text.toString())
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.message_red_dot).visibility)
        row.itemView.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals("https://b2c.site-b.example/app/cms/view?mark=notice-holiday", page.getStringExtra("url"))
        adapter.bindViewHolder(row, 0)
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.message_red_dot).visibility)

        fun unused() = s.start(Intent(app, UserCouponActivity::class.java)).let { // as the old Mine tab opens it
            s.texts().first { it.startsWith("未使用(") }.removePrefix("未使用(").removeSuffix(")").toInt()
        }
        val before = unused()
        runCatching { NalaApi.receiveCoupon("cp01").blockingFirst() } // a coupon taken on a goods page
        assertEquals(before + 1, unused())
    }

    @Test
    fun oldStoreCategoriesAndSeries() {
        val s = signedIn()
        s.start(Intent(app, CategoryActivity::class.java)) // as the old store home opens it
        listOf("护肤", "彩妆", "香氛").forEach { assertTrue("$it in ${s.texts()}", it in s.texts()) }
        s.steps("click:彩妆")
        val grid = s.current.findViewById<GridView>(R.id.cate_grid)
        assertEquals("彩妆", grid.adapter.getView(0, null, grid).findViewById<TextView>(R.id.grid_textview).text.toString())
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("CategoryDetailActivity", detail.component!!.className.substringAfterLast('.'))
        assertEquals("c02", detail.getStringExtra("id"))

        SeriesProductActivity.open(s.current, "c01") // as the old series tab opens a product line
        s.idle(2000)
        listOf("护肤", "补水保湿面霜", "￥89.00", "￥159.00", "氨基酸洁面乳").forEach { assertTrue("$it in ${s.texts()}", it in s.texts()) }
        s.steps("scroll:清透防晒乳") // the product line's third goods; none of another line
        assertTrue("丝绒哑光口红" !in s.texts())
    }

    @Test
    fun academyMembershipGoesToPaymentAndStaysUnpaid() {
        val s = signedIn()
        s.start(Intent(app, com.alnolio.app.home.university.UniversityPublicityActivity::class.java)) // the academy's membership page
        assertEquals("书院学员会籍", views(s.current.findViewById(R.id.webView)).filterIsInstance<WebView>().single().title)
        s.steps("click:立即购买;wait:1500")
        assertEquals("PayPatternActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "¥198.00" in s.texts())
        // unpaid: the member codes stay those bought before
        s.start(Intent(app, UserCodeActivity::class.java))
        assertEquals(2, s.texts().count { it.startsWith("NL2024") })
    }

    @Test
    fun billsListDealsAndTheirOrders() {
        val s = signedIn()
        s.start(Intent(app, com.alnolio.app.home.my.serv.BillListActivity::class.java).putExtra("action", com.alnolio.app.bean.Action.LIST))
        s.idle(1500)
        assertTrue(s.texts().toString(), "流水号：D202411050001" in s.texts() && "¥356.00" in s.texts() && "流水号：D202412010002" !in s.texts())
        s.steps("click:流水号：D202411050001")
        assertTrue(s.texts().toString(), "订单号：B20241105001" in s.texts() && "¥89.00" in s.texts())
        s.start(Intent(app, com.alnolio.app.home.my.serv.BillListActivity::class.java).putExtra("action", com.alnolio.app.bean.Action.PLATFORM))
        s.idle(1500)
        assertTrue(s.texts().toString(), "流水号：D202412010002" in s.texts() && "流水号：D202411050001" !in s.texts())
        // opened without extras: the spot deals of the default list
        s.start(Intent(app, com.alnolio.app.home.my.serv.BillListActivity::class.java))
        s.idle(1500)
        assertTrue(s.texts().toString(), "流水号：D202411050001" in s.texts())
    }

    @Test
    fun oldStoreHomeShowsTheSupplierAndItsGoods() {
        val s = signedIn()
        val host = s.start(Intent(app, FragmentActivity::class.java)) as FragmentActivity // as the old store's host adds it
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, StoreFragment()).commitNow()
        s.idle(3000)
        val texts = s.texts()
        listOf("自营仓", "在售商品5款", "氨基酸洁面乳", "补水保湿面霜").forEach { assertTrue("$it in $texts", it in texts) }
        assertTrue(texts.toString(), "丝绒哑光口红" !in texts) // another supplier's goods
        // a goods card opens that goods' detail (the older detail screen)
        host.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("WxGoodsDetailActivity", detail.component!!.className.substringAfterLast('.'))
        assertEquals("1002", detail.getStringExtra("GOODS_ITEM_NUM_ID")) // the best-selling first
        s.steps("click:分类")
        assertEquals("CategoryActivity", s.current.javaClass.simpleName)
    }

    @Test
    fun merchantsListOpensTheSupplier() {
        val s = signedIn()
        val host = s.start(Intent(app, FragmentActivity::class.java)) as FragmentActivity // nothing in the tree adds it: hosted as a tab
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, com.alnolio.app.home.category.MerChatFragment()).commitNow()
        s.idle(2000)
        val texts = s.texts()
        assertEquals(texts.toString(), "上架商品:3 品牌数:2 订单数量:1", texts[texts.indexOf("品牌直供") - 1])
        s.steps("click:品牌直供;wait:1500")
        assertEquals("MerChatDetailActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "丝绒哑光口红" in s.texts() && "补水保湿面霜" !in s.texts())
    }

    /** The club member centre (as the old Mine tab opens it) shows the signed-in user's growth from the profile the login loaded (app/user/infoV2). */
    @Test
    fun clubMemberCentreShowsTheUsersGrowth() {
        val s = signedIn()
        runBlocking { userApi.queryUsrMineInfoNow() } // as the login's code screen does before the main screen
        s.start(Intent(app, MemberCenterActivity::class.java))
        assertEquals(StubServer.state().creditsOf("10002").toString(), s.current.findViewById<TextView>(R.id.grow_rate).text.toString())
        assertTrue(s.texts().toString(), "成长值" in s.texts())
    }
}
