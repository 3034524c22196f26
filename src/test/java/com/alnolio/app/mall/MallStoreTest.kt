package com.alnolio.app.mall

import android.content.Intent
import androidx.lifecycle.Observer
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.mall.feature.activepackage.ActivePackageActivity
import com.alnolio.app.mall.feature.goods.commoditygroup.CommodityCouponPop
import com.alnolio.app.mall.feature.goods.commoditygroup.CommodityTeamActivity
import com.alnolio.app.order.OrderConfirmActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.router.app.appTempService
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
 * The Store tab and the screens it opens, on the stand-ins: the mall home (series view), categories,
 * the hot list with its coupon popup and a package bought from it, an activity package page and an
 * item group.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MallStoreTest {
    @After
    fun stopServer() = StubServer.stop()

    private fun signedIn(phone: String = "13800000002"): Screens {
        StubServer.start()
        val screens = Screens("target/launch/mall-store")
        screens.signIn(phone)
        return screens
    }

    private fun storeTab(phone: String = "13800000002"): Screens = signedIn(phone).apply {
        start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        steps("click:商城;wait:2000")
    }

    /** The pop-up over the screen (the campaign's, a few times a day; the coupons', once a run), closed as a user does before a swipe. */
    private fun Screens.closePopUp() {
        if (current.findViewById<android.view.View>(com.alnolio.app.R.id.iv_close)?.isShown == true) steps("click:#iv_close")
    }

    private fun Screens.shows(vararg texts: String) {
        val all = texts()
        texts.forEach { t -> assertTrue("$t in $all", all.any { it.contains(t) }) }
    }

    @Test
    fun homeShowsSeriesAndGoods() {
        val s = storeTab()
        s.closePopUp()
        s.steps("scroll:探索全部当季热卖")
        s.shows("当季热卖", "新品上架", "50g", "￥89.00/件", "探索全部当季热卖")
        s.steps("click:新品上架")
        s.shows("#01 正红", "￥129.00/件")
    }

    @Test
    fun categoryListsItsGoodsAndOpensOne() {
        val s = storeTab()
        s.steps("click:分类;wait:1000")
        s.shows("护肤", "彩妆", "香氛")
        s.steps("click:香氛;click:#img;wait:2000")
        assertEquals(GoodsDetailActivity::class.java, s.current.javaClass)
        s.shows("木质调淡香水")
    }

    @Test
    fun hotListClaimsCouponsAndBuysAPackageOfTheChosenGoods() {
        CommodityCouponPop.isShowed = false // the popup shows once a run of the app
        val s = storeTab("13800000001") // an owner who holds none of the coupons yet
        s.steps("click:热卖;wait:2000")
        s.shows("领取优惠券", "氨基酸洁面乳", "护肤任选套餐", "￥139.00")
        s.textsApart()
        s.steps("click:一键领取;wait:1000")
        assertTrue(StubServer.state().couponsOf("10001").toString(), StubServer.state().couponsOf("10001").size >= 2) // each one offered
        s.steps("click:护肤任选套餐;wait:1500")
        s.shows("选择商品（选择2份）", "补水保湿面霜 50g", "请选择商品组合")
        s.steps("click:请选择商品组合")
        assertEquals(MainActivity::class.java, s.current.javaClass)
        s.steps("click:#iv_add;click:#iv_add;click:￥139.00 立即购买;wait:2000")
        assertEquals(OrderConfirmActivity::class.java, s.current.javaClass)
        s.shows("护肤任选套餐", "139.00")
        // no address yet (the page asks for one): the owner adds one on the address list and picks it
        s.steps("click:取消;click:#location_container;wait:1000;click:新增收货地址;wait:1000;type:address_name=王店长;type:address_phone=13800000001;type:address_street=文三路1号")
        s.steps("click:#address_area_container;wait:2000")
        listOf("浙江省", "杭州市", "西湖区").forEach { a -> // a row of the area's list, as a finger taps it
            val row = s.inWindow(a)!!; val list = row.parent as android.widget.ListView
            list.performItemClick(row, list.getPositionForView(row), 0); s.idle(500)
        }
        s.steps("click:保存;wait:2000;click:浙江省杭州市西湖区文三路1号;wait:2000")
        s.shows("王店长 13800000001", "浙江省杭州市西湖区文三路1号")
        s.steps("click:提交订单;wait:2000")
        assertEquals("PayPatternActivity", s.current.javaClass.simpleName)
        s.shows("¥139.00")
        // the order keeps the package with the goods picked: its line's 查看套餐 lists them
        s.route("/app/OrdersDetailActivity") { withString("orderNum", StubServer.state().ordersOf("10001").last().get("orderNum").asString) }
        s.steps("click:查看套餐;wait:1000")
        s.shows("补水保湿面霜")
    }

    /** A browse status posted while the hot list is shown is delivered once, not posted again and again. */
    @Test
    fun hotListTakesABrowseStatusOnce() {
        val s = storeTab()
        s.steps("click:热卖;wait:2000")
        var seen = 0
        val count = Observer<String> { seen++ }
        LiveEventBus.get<String>("browse_statue").observeForever(count)
        LiveEventBus.get<String>("browse_statue").post("c01")
        s.idle(2000)
        LiveEventBus.get<String>("browse_statue").removeObserver(count)
        assertEquals(1, seen)
    }

    @Test
    fun activityPackagePageBuysItsFixedGoods() {
        val s = storeTab()
        appTempService.openActive("PACKAGE", "pk02", "TEAM", "")
        s.steps("wait:2000")
        assertEquals(ActivePackageActivity::class.java, s.current.javaClass)
        s.steps("scroll:丝绒哑光口红 #02 豆沙")
        s.shows("口红双色套装", "正红、豆沙各一支", "套餐商品", "丝绒哑光口红 #02 豆沙", "数量：1")
        s.steps("click:¥199元+100学分 购买;wait:2000")
        assertEquals(OrderConfirmActivity::class.java, s.current.javaClass)
        s.shows("口红双色套装")
        s.steps("click:提交订单;wait:2000") // at the package's price and points
        assertEquals("PayPatternActivity", s.current.javaClass.simpleName)
        s.shows("¥199.00")
        assertEquals("100", StubServer.state().ordersOf("10002").last().get("integral").asString)
    }

    @Test
    fun itemGroupListsGoodsByBrandTabAndOpensOne() {
        val s = storeTab()
        appTempService.openActive("ITEM_GROUP", "c01", "TEAM", "")
        s.steps("wait:2000")
        assertEquals(CommodityTeamActivity::class.java, s.current.javaClass)
        s.closePopUp()
        s.steps("scroll:￥49.90")
        s.shows("护肤", "花语", "清泉", "50g - 件", "￥89.00", "120ml - 件", "￥49.90")
        s.steps("click:清泉;wait:2500")
        s.shows("120ml - 件")
        assertTrue(s.texts().none { it == "50g - 件" })
        s.steps("click:120ml - 件;wait:2000")
        assertEquals(GoodsDetailActivity::class.java, s.current.javaClass)
    }
}
