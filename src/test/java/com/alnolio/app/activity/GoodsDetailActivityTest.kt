package com.alnolio.app.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.R
import com.alnolio.app.adapter.ViewItemAdapter
import com.alnolio.app.bean.ViewBean
import com.alnolio.app.launch.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import android.widget.TextView
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import com.melrovan.commonlib.router.chat.getChatService
import com.melrovan.commonlib.router.usr.userApi
import com.netease.nim.uikit.business.session.extension.GoodsAttachment
import com.netease.nimlib.NimCore
import org.robolectric.shadows.ShadowToast

/**
 * The product detail screen as the chat goods card opens it (`/app/goodsDetail` with itemNumId), on
 * the backend stand-in, for the seed's shop owner: detail, spec and count with the coupon price,
 * add to cart, claim a coupon, favourite, join a related group, customer service and search.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GoodsDetailActivityTest {
    private val screens = Screens("target/launch/goods-detail")

    @Before
    fun start() {
        StubServer.start()
        screens.signIn()
    }

    @After
    fun stopServer() = StubServer.stop()

    private fun open(numId: String) = screens.route("/app/goodsDetail") { withString("itemNumId", numId) }

    @Test
    fun productDetailShowsNameAndPrice() {
        open("1001")
        val texts = screens.texts()
        assertTrue(texts.toString(), "补水保湿面霜" in texts)
        assertTrue(texts.toString(), texts.any { it.replace(" ", "").contains("89.00") })
        screens.textsApart()
        // the description module's HTML is loaded into the page's web view
        val web = screens.current.findViewById<ViewGroup>(R.id.ll_web_container).getChildAt(0) as WebView
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(html, "<p>玻尿酸与神经酰胺双重补水，质地轻薄不黏腻。</p>" in html)
    }

    /** Two of 50g cost 178.00, 168 with the shop's coupon; confirming adds them to the cart. */
    @Test
    fun specAndCountPriceThenAddToCart() {
        open("1001")
        screens.steps("click:#tv_add_cart;wait:1000;click:#iv_add;wait:1000")
        screens.textsApart()
        var texts = screens.texts()
        assertTrue(texts.toString(), "￥178.00" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("￥168") })
        screens.steps("click:确定;wait:1500")
        assertTrue(screens.texts().toString(), "toast: 已成功加入购物车" in screens.texts())
        val line = StubServer.state().cartOf("10002").single()
        assertEquals("k0011", line.get("skuId").asString)
        assertEquals(2, line.get("count").asInt)

        open("1006") // sold out: the dialog's button says so and nothing is added
        screens.steps("click:#tv_add_cart;wait:1000")
        texts = screens.texts()
        assertTrue(texts.toString(), "已售罄" in texts)
        assertEquals(1, StubServer.state().cartOf("10002").size)
    }

    /** The coupon row of the spec dialog opens the shop's coupons; claiming one gives it to the user (one who holds none yet). */
    @Test
    fun claimCouponShownOnProduct() {
        screens.signIn("13800000001")
        open("1001")
        screens.steps("click:#tv_add_cart;wait:1000;click:#iv_add;wait:1000;click:#ll_pre;wait:1000;click:领取;wait:1500")
        val mine = StubServer.state().couponsOf("10001")
        assertEquals(listOf("cp01"), mine.map { it.get("promotionCouponUid").asString })
        assertTrue(screens.texts().toString(), "已领取" in screens.texts())
    }

    /** The heart favourites the product; joining an open group makes that row 已加入. */
    @Test
    fun favouriteAndJoinGroup() {
        open("1001")
        screens.steps("click:#iv_like;wait:1000")
        assertTrue(screens.texts().toString(), "toast: 收藏成功" in screens.texts())
        assertTrue(StubServer.state().isFavorite("10002", "i001"))
        screens.steps("scroll:申请加入;click:申请加入;wait:1500")
        assertTrue(screens.texts().toString(), "申请加入" !in screens.texts())
        assertEquals(3, screens.texts().count { it == "已加入" })
    }

    /**
     * Share to my groups: with IM logged in (as the app does once the user's info is loaded),
     * the picker's group list, one group picked: its chat gets the product's card; WeChat is not here.
     */
    @Test
    fun shareProductToGroup() {
        // an earlier test of this JVM may have left the app's IM session behind: let it go, as a new process has none
        getChatService().logOut()
        getChatService().login()
        userApi.queryUsrMineInfo()
        repeat(50) { if (!getChatService().isImLoginSuccess()) screens.idle(500) }
        open("1001")
        screens.steps("click:#iv_share;wait:1000;click:#tv_wx;wait:500")
        assertEquals("未安装微信", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.melrovan.commonlib.R.id.toast_tv)?.text.toString())
        screens.steps("click:#iv_share;wait:1000;click:#tv_session;wait:1500;click:#tv_my_chat_group;wait:1500;click:#tv_send;wait:4000")
        assertTrue(screens.texts().toString(), "toast: 请选择转发对象" in screens.texts())
        screens.steps("click:店主交流一群（3）;click:#tv_send;wait:1500")
        assertTrue(screens.texts().toString(), "toast: 已分享" in screens.texts())
        val card = NimCore.messagesByUuid.values.single { it.sessionId == "g001" && it.attachment is GoodsAttachment }
        assertEquals("1001", (card.attachment as GoodsAttachment).numId)
    }

    /** Customer service opens the chat with the service account. */
    @Test
    fun contactCustomerService() {
        open("1001")
        screens.steps("click:#detail_kefu;wait:2000")
        assertEquals("P2PMessageActivity", screens.current.javaClass.simpleName)
    }

    /** The search icon opens search; a keyword lists the matching goods. */
    @Test
    fun searchProducts() {
        open("1001")
        screens.steps("click:#iv_search;wait:1000;type:search_view=面霜")
        screens.current.findViewById<EditText>(R.id.search_view).onEditorAction(EditorInfo.IME_ACTION_SEND)
        screens.idle(2000)
        val texts = screens.texts()
        assertTrue(texts.toString(), "补水保湿面霜" in texts)
        assertTrue(texts.toString(), "氨基酸洁面乳" !in texts)
    }

    /** The detail sections' adapter lays out a whole-network data section in its own layout. */
    @Test
    fun sectionAdapterShowsTheOnlineDataSection() {
        open("1001")
        val bean = ViewBean().apply { itemType = ViewItemAdapter.VIEW_ONLINE_DATA; title = "全网数据" }
        val list = RecyclerView(screens.current)
        list.layoutManager = LinearLayoutManager(screens.current)
        list.adapter = ViewItemAdapter(mutableListOf(bean))
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        assertEquals(1, list.childCount)
    }
}
