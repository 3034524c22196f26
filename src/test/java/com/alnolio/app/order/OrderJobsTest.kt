package com.alnolio.app.order

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import org.robolectric.Shadows.shadowOf
import com.alnolio.app.R
import com.alnolio.app.launch.Screens
import com.alnolio.app.pay.PayPatternActivity
import com.alnolio.app.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import com.alnolio.app.mall.feature.integralexchange.ui.IntegralExchangeActivity
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromScore
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromGame
import com.melrovan.commonlib.router.app.appTempService
import com.alnolio.app.model.api.NalaApi
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import com.melrovan.commonlib.router.mall.mallApi
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The seed shop owner's orders on the backend stand-in (one shipped, one received): the list and
 * its search, the detail, the parcel's track, confirming receipt, the postage refund; each screen opened as the app opens it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderJobsTest {
    private val screens = Screens("target/launch/orders")

    @Before
    fun start() {
        StubServer.start()
        screens.signIn()
    }

    @After
    fun stopServer() = StubServer.stop()

    private fun order(id: String) = StubServer.state().ordersOf("10002").first { it.get("id").asString == id }

    /** The text of the app's own toast (Utils.showToast draws its message in a view of its own). */
    private fun appToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.melrovan.commonlib.R.id.toast_tv)?.text?.toString()

    /** The pay SDK answers on its own thread: runs the app until the screen shows (at most 30 s of its clock). */
    private fun waitFor(screen: String) {
        repeat(60) { if (screens.current.javaClass.simpleName != screen) screens.idle(500) }
        assertEquals(screen, screens.current.javaClass.simpleName)
        screens.idle(1000)
    }

    /** The texts show on the screen (its answer awaited: at most 20 s of the app's clock). */
    private fun shows(vararg texts: String) {
        repeat(80) { if (!screens.texts().containsAll(texts.toList())) screens.idle(250) }
        assertTrue(screens.texts().toString(), screens.texts().containsAll(texts.toList()))
    }

    /** The chat with customer service shows; it is closed to go on (the IM kit's own back is no part of these jobs). */
    private fun leaveChat() {
        assertEquals("P2PMessageActivity", screens.current.javaClass.simpleName)
        screens.current.finish()
        screens.idle(1500)
    }

    /** Buy now of [numId] from its detail, confirmed as it stands: the order placed. */
    private fun placeOrder(numId: String) = screens.run {
        route("/app/goodsDetail") { withString("itemNumId", numId) }
        steps("click:#tv_buy_now;wait:1000;click:确定;wait:2000;click:提交订单;wait:2000")
        StubServer.state().ordersOf("10002").last()
    }

    /**
     * Buy now of two 50g (the shop's 10.00 coupon applies), confirmed with a remark,
     * places an order of 168.00; paying by Alipay, the billing host answers unpaid and the order stays unpaid.
     */
    @Test
    fun buyNowPlaceOrderAndPay() {
        screens.route("/app/goodsDetail") { withString("itemNumId", "1001") }
        screens.steps("click:#tv_buy_now;wait:1000;click:#iv_add;wait:1000;click:确定;wait:2000")
        assertEquals("OrderConfirmActivity", screens.current.javaClass.simpleName)
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("x2", "-¥10.00", "¥168.00")))
        screens.textsApart()
        screens.steps("click:#tv_beizhu;type:et_remarks=周末送货;click:#tv_sure;click:提交订单;wait:2000")
        val placed = StubServer.state().ordersOf("10002").last()
        assertEquals(listOf("UNPAYED", "168.00", "10.00", "周末送货"), listOf("status", "totalPrice", "couponDiscount", "remark").map { placed.get(it).asString })
        assertTrue(screens.texts().toString(), "¥168.00" in screens.texts())
        screens.steps("click:确认支付")
        waitFor("PayResultNewActivity")
        assertTrue(screens.texts().toString(), "支付失败" in screens.texts())
        assertEquals("UNPAYED", order(placed.get("id").asString).get("status").asString)
        screens.steps("click:查看订单;wait:1500")
        assertTrue(screens.texts().toString(), "OrdersDetailActivity" == screens.current.javaClass.simpleName && "待付款" in screens.texts())
        screens.steps("scroll:满100减10") // the coupon the order used, and its 明细
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("满100减10", "-￥10.00")))
        screens.steps("click:明细;wait:1000")
        assertTrue(screens.texts().toString(), "小计¥178.00，减¥10.00" in screens.texts())
    }

    /** The owner's postage coupon (满99包邮) is not taken off the goods: a lipstick of 129.00 (postage free from 99) totals 129.00. */
    @Test
    fun postageCouponIsNotTakenOffTheGoods() {
        screens.route("/app/goodsDetail") { withString("itemNumId", "1003") }
        screens.steps("click:#tv_buy_now;wait:1000;click:确定;wait:2000")
        assertEquals("OrderConfirmActivity", screens.current.javaClass.simpleName)
        assertTrue(screens.texts().toString(), "¥129.00" in screens.texts() && "-¥8.00" !in screens.texts() && "¥121.00" !in screens.texts())
        // 提交订单 tapped twice (a finger's down and up, its click run) before the first tap's requests answer: one order, and the pay sheet
        val before = StubServer.state().ordersOf("10002").size
        val pay = screens.current.findViewById<android.view.View>(R.id.action_pay)
        repeat(2) {
            val t = android.os.SystemClock.uptimeMillis()
            for (a in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) pay.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, a, 1f, 1f, 0))
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        screens.idle(2000)
        assertEquals(before + 1, StubServer.state().ordersOf("10002").size)
        assertTrue(screens.texts().toString(), "¥129.00" in screens.texts() && "确认支付" in screens.texts())
    }

    /**
     * Two products added from their pages; in the cart (the page's cart icon) one line deleted,
     * the other raised to two (the shop's coupon then applies), nothing selected is refused; checked
     * out and placed, the order list shows the order.
     */
    @Test
    fun cartManageAndCheckout() {
        for (numId in listOf("1004", "1001")) {
            screens.route("/app/goodsDetail") { withString("itemNumId", numId) }
            screens.steps("click:#tv_add_cart;wait:1000;click:确定;wait:1000")
        }
        screens.steps("click:#detail_cart;wait:1500")
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("购物车(2)", "清透防晒乳", "补水保湿面霜")))
        screens.textsApart()
        // the count typed away (left empty), then raised: from the line's count
        screens.steps("click:#tv_menu1;wait:1500;type:item_sku_number=;click:#item_sku_number_up;wait:1500")
        assertEquals(listOf("k0011" to 2), StubServer.state().cartOf("10002").map { it.get("skuId").asString to it.get("count").asInt })
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("购物车(1)", "优惠¥10.00 查看明细", "¥178.00")))
        screens.steps("click:#item_good_checkbox;wait:1000;click:结算")
        assertTrue(screens.texts().toString(), "toast: 至少选择一种商品" in screens.texts())
        screens.steps("click:#item_good_checkbox;wait:1000;click:结算;wait:1500;click:提交订单;wait:1500")
        val placed = StubServer.state().ordersOf("10002").last()
        assertEquals(listOf("UNPAYED", "178.00", "168.00"), listOf("status", "itemPrice", "totalPrice").map { placed.get(it).asString })
        assertTrue(StubServer.state().cartOf("10002").isEmpty())
        screens.route("/app/myOrderActivity")
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("待付款", "¥168.00")))
    }

    /**
     * A credit exchange item of 60 credits, as the exchange list's button opens it: confirmed,
     * placed and paid with credits (no pay password set: skipped); one of 500 credits is refused and its order shown unpaid.
     */
    @Test
    fun redeemWithCredits() {
        screens.start(Intent(RuntimeEnvironment.getApplication(), IntegralExchangeActivity::class.java))
        mallApi.integralDetail("xp05") { toConfirmOrderFromScore(it) }
        screens.idle(2000)
        screens.steps("click:#tvActionExchange;wait:2000;click:提交订单;wait:2000;click:跳过;wait:2000")
        val redeemed = StubServer.state().ordersOf("10002").last()
        assertEquals(listOf("UNDELIVERED", "60"), listOf("status", "integral").map { redeemed.get(it).asString })
        assertEquals(20, StubServer.state().creditsOf("10002"))
        assertTrue(screens.texts().toString(), "待发货" in screens.texts() && "防晒乳试用装" in screens.texts())

        toConfirmOrderFromScore(PageConfirmOrderSeq("k0021", "x03", emptyList(), bindType = "ITEM", activityPackageId = "xp03"))
        screens.idle(2000)
        screens.steps("click:提交订单;wait:2000;click:跳过;wait:2000")
        assertTrue(screens.texts().toString(), "待付款" in screens.texts())
        assertEquals("积分不足", appToast())
        assertEquals("UNPAYED", StubServer.state().ordersOf("10002").last().get("status").asString)
        assertEquals(20, StubServer.state().creditsOf("10002"))
    }

    /**
     * A won game prize (the blackboard post's 洁面乳小样, as its reward pop opens the confirm screen) ordered
     * free of charge and paid with no credits; the prize then shows as ordered and can't be ordered again. A member
     * day's score-buy goods (typed source) are placed at their price and credits.
     */
    @Test
    fun gamePrizeAndMemberDayOfferOnTheConfirmScreen() {
        toConfirmOrderFromGame(1, "k0021", "gpbb04", "")
        screens.idle(2000)
        assertEquals("OrderConfirmActivity", screens.current.javaClass.simpleName)
        assertTrue(screens.texts().toString(), "氨基酸洁面乳" in screens.texts())
        screens.steps("click:提交订单;wait:2000;click:跳过;wait:2000")
        val prize = StubServer.state().ordersOf("10002").last()
        assertEquals(listOf("UNDELIVERED", "0.00", "0"), listOf("status", "totalPrice", "integral").map { prize.get(it).asString })
        assertEquals("k0021", prize.getAsJsonArray("lines")[0].asJsonObject.get("skuId").asString)
        assertTrue(screens.texts().toString(), "待发货" in screens.texts())
        val claimed = runBlocking { NalaApi.fetchPrizeAcquireInfo(mapOf("gamePrizeRecordId" to "gpbb04")) }.model!!
        assertEquals(2 to prize.get("orderNum").asString, claimed.receivedStatus to claimed.batchOrderNum)
        toConfirmOrderFromGame(1, "k0021", "gpbb04", "")
        screens.idle(2000)
        assertEquals(prize, StubServer.state().ordersOf("10002").last())
        assertTrue(screens.texts().toString(), "toast: 奖品已领取" in screens.texts())

        StubServer.state().scheduleMemberDay(LocalDate.now().dayOfMonth)
        appTempService.openActive("MEMBERS_DAY", "md01", "TEAM", "") // the member-day banner's call
        screens.steps("wait:2000;click:氨基酸洁面乳 120ml;wait:2000;click:提交订单;wait:2000")
        val offer = StubServer.state().ordersOf("10002").last()
        assertEquals(listOf("UNPAYED", "29.90", "30"), listOf("status", "itemPrice", "integral").map { offer.get(it).asString })
        assertEquals("PayPatternActivity", screens.current.javaClass.simpleName)
    }

    /**
     * On the detail of an unpaid order: its delivery address changed to the second one,
     * then paid (the billing host set paid); another one cancelled, bought again and deleted.
     */
    @Test
    fun changeAddressPayCancelRebuyDeleteFromDetail() {
        val paid = placeOrder("1001").get("id").asString
        screens.route("/app/OrdersDetailActivity") { withString("orderNum", paid) }
        screens.steps("click:修改地址;wait:1500;click:李小二\u300013800000022;wait:1500")
        assertEquals("ad02", order(paid).getAsJsonObject("address").get("id").asString)
        assertTrue(screens.texts().toString(), "浙江省宁波市海曙区中山路8号" in screens.texts())
        StubServer.state().billingPaid = true
        screens.steps("click:去付款;wait:1500;click:确认支付")
        waitFor("PayResultNewActivity")
        assertTrue(screens.texts().toString(), "支付成功" in screens.texts())
        assertEquals("UNDELIVERED", order(paid).get("status").asString)

        val other = placeOrder("1002").get("id").asString
        screens.route("/app/OrdersDetailActivity") { withString("orderNum", other) }
        screens.steps("click:取消订单;click:确定;wait:1500")
        assertEquals("CANCELED", order(other).get("status").asString)
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("已取消", "toast: 取消订单成功")))
        screens.steps("click:重新购买;wait:1500")
        assertEquals(order(other).getAsJsonArray("lines")[0].asJsonObject.get("skuId").asString,
            StubServer.state().cartOf("10002").single().get("skuId").asString)
        screens.steps("click:删除订单;click:确定;wait:1500")
        assertTrue(StubServer.state().ordersOf("10002").none { it.get("id").asString == other })
    }

    /** Paid by wallet, then by cailian (the pay sheet as an order offering that channel opens it): the result page opens, unpaid as the billing host answers. */
    @Test
    fun walletAndCailianPayOpenTheResult() {
        val placed = placeOrder("1001")
        for (channel in listOf("WALLETPAY", "CLPAY")) {
            val pay = Intent(RuntimeEnvironment.getApplication(), PayPatternActivity::class.java)
                .putExtra("payMoney", placed.get("totalPrice").asString).putExtra("orderNum", placed.get("orderNum").asString)
                .putExtra("orderId", placed.get("id").asString).putExtra("order_type", "normal").putExtra("walletBalance", "500.00")
            screens.start(Utils.putPayChannel(pay, listOf(channel)))
            screens.steps("click:确认支付")
            waitFor("PayResultNewActivity")
            assertTrue(screens.texts().toString(), "支付失败" in screens.texts())
        }
        assertEquals("UNPAYED", order(placed.get("id").asString).get("status").asString)
    }

    /**
     * 我的订单 lists both orders; the 待收货 tab (as the My tab opens it) confirms the shipped
     * one's receipt from its row, which then leaves the tab; the search keeps the order whose goods match.
     */
    @Test
    fun ordersByStatusAndSearch() {
        screens.route("/app/myOrderActivity")
        var texts = screens.texts()
        assertTrue(texts.toString(), "清透防晒乳" in texts)
        assertTrue("the order's goods line shows in the window", screens.inWindow("清透防晒乳") != null)
        screens.textsApart()
        screens.steps("scroll:氨基酸洁面乳")
        screens.start(Intent(RuntimeEnvironment.getApplication(), OrderListActivity::class.java).putExtra("orderPage", 3))
        screens.textsApart()
        screens.steps("click:确认收货;click:确认;wait:1500")
        assertEquals("RECEIVED", order("o901").get("status").asString)
        assertTrue(screens.texts().toString(), "toast: 确认收货成功" in screens.texts() && "确认收货" !in screens.texts())
        screens.start(Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity::class.java))
        screens.steps("type:search_view=防晒;submit:search_view;wait:2000")
        texts = screens.texts()
        assertTrue(texts.toString(), "清透防晒乳" in texts && "氨基酸洁面乳" !in texts)
        screens.textsApart()
    }

    /** The shipped order's detail, its parcel's track, customer service, confirming receipt, the line's goods page. */
    @Test
    fun detailTrackAndConfirmReceipt() {
        screens.route("/app/OrdersDetailActivity") { withString("orderNum", "o901") }
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("待收货", "¥99.80")))
        assertTrue(screens.texts().toString(), "修改地址" !in screens.texts()) // shipped: its address stays
        screens.textsApart()
        screens.steps("scroll:B90112345")
        assertTrue(screens.texts().toString(), "B90112345" in screens.texts())
        screens.steps("click:查看物流;click:顺丰速运;wait:1500")
        assertTrue(screens.texts().toString(), "【顺丰速运】已揽收，运单号 SF1000090101" in screens.texts())
        screens.steps("back;click:#tv_kefu;wait:2000") // customer service about this order
        leaveChat()
        screens.steps("click:确认收货;click:确认;wait:1500")
        assertEquals("RECEIVED", order("o901").get("status").asString)
        assertTrue(screens.texts().toString(), "toast: 确认收货成功" in screens.texts())
        screens.steps("click:#rootview;wait:1500") // the order's line opens its goods page
        assertTrue(screens.texts().toString(), "GoodsDetailActivity" == screens.current.javaClass.simpleName && "氨基酸洁面乳" in screens.texts())
    }

    /**
     * After-sales on the shipped order's item: the type and reason are asked for, then a
     * return of both with a note; the return parcel's courier and number entered; the request cancelled.
     */
    @Test
    fun afterSalesReturnThenCancel() {
        screens.route("/app/OrdersDetailActivity") { withString("orderNum", "o901") }
        screens.steps("click:申请售后;wait:1000;click:下一步")
        assertEquals("请选择退货类型", appToast())
        screens.steps("click:退货退款;click:下一步;wait:1000;click:下一步")
        assertEquals("请选择售后原因", appToast())
        screens.steps("click:#iv_reason;click:下一步;wait:1500;type:et_desc=外盒破损;click:提交;wait:1500")
        val refund = StubServer.state().refundsOf("10002").single()
        assertEquals(listOf("2", "21", "2", "99.80", "外盒破损", "REFUNDAPPLYING"),
            listOf("cause", "label", "count", "money", "description", "status").map { refund.get(it).asString })
        for (text in listOf("退货退款", "商品破损", "¥99.80", "审核中")) {
            screens.steps("scroll:$text")
            assertTrue(screens.texts().toString(), text in screens.texts())
        }
        screens.textsApart()
        screens.steps("click:填写退货物流;type:et_logistics_company=顺丰速运;type:et_logistics_number=SF20240001;click:提交;wait:1500")
        assertEquals("SF20240001", StubServer.state().refundsOf("10002").single().get("logisticsCode").asString)
        assertTrue(screens.texts().toString(), "SF20240001" in screens.texts())
        screens.steps("click:#tv_kefu;wait:2000") // customer service about this refund
        leaveChat()
        screens.steps("click:撤销申请;wait:1500")
        assertEquals("TERMINATE", StubServer.state().refundsOf("10002").single().get("status").asString)
        assertEquals("OrdersDetailActivity", screens.current.javaClass.simpleName)
    }

    /** The received order's postage refund from its detail: a missing reason is refused, then 5.00 is applied and the button goes. */
    @Test
    fun postageRefund() {
        screens.route("/app/OrdersDetailActivity") { withString("orderNum", "o902") }
        screens.steps("click:申请退运费;wait:1500")
        assertEquals("TuikuanApplyFreightActivity", screens.current.javaClass.simpleName)
        screens.steps("type:fl_refund_money=5;click:#action_submit;wait:1000")
        assertTrue(screens.texts().toString(), "toast: 请输入售后说明" in screens.texts())
        screens.steps("type:ed_shouhou_desc=运费多收;click:#action_submit;wait:1500")
        assertEquals("5.00", order("o902").get("postageRefund").asString)
        assertEquals("OrdersDetailActivity", screens.current.javaClass.simpleName)
        assertTrue(screens.texts().toString(), "申请退运费" !in screens.texts())
    }

    /**
     * The older after-sales screens, opened with the extras they read (nothing in the tree opens them): the
     * shipped order's line asks its type first; a return of one with a note, an amount and a photo (the picker
     * is a host) is applied and shows in the detail; the received order's postage refund shows in the freight detail.
     */
    @Test
    fun olderRefundApplyAndDetail() {
        val app = RuntimeEnvironment.getApplication()
        screens.start(Intent(app, TuikuanApplyActivity::class.java).putExtra("orderNum", "o901-0"))
        shows("氨基酸洁面乳120ml", "待收货", "B90112345-0")
        screens.steps("click:#action_submit")
        assertTrue(screens.texts().toString(), "toast: 请选择售后类型" in screens.texts())
        screens.steps("click:#apply_reason;click:确定;type:item_sku_number=1;type:ed_shouhou_desc=外盒破损;type:fl_refund_money=49.9")
        screens.steps("click:#action_submit")
        assertTrue(screens.texts().toString(), "toast: " + app.getString(R.string.error_upload_photo_noenough) in screens.texts())
        val applyScreen = screens.current
        screens.steps("click:+") // the photo tile: the picker asks the system's (a host) for a picture
        val picker = screens.current
        val ask = shadowOf(picker).nextStartedActivityForResult
        val png = java.io.File(picker.cacheDir, "box.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(picker).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val photos = { applyScreen.findViewById<com.alnolio.app.widget.PhotoUploadView>(R.id.photo_upload).getPhotoList() }
        repeat(80) { if (photos().isEmpty()) screens.idle(250) } // the picture uploaded (its address bound)
        assertEquals(1, photos().size)
        screens.steps("click:#action_submit")
        repeat(80) { if (screens.current is TuikuanApplyActivity) screens.idle(250) } // applied: the screen closes
        val refund = StubServer.state().refundsOf("10002").single()
        assertEquals(listOf("2", "1", "49.90", "外盒破损", "REFUNDAPPLYING"),
            listOf("cause", "count", "money", "description", "status").map { refund.get(it).asString })
        assertTrue(refund.get("pics").asString, refund.get("pics").asString.contains("/files/"))

        screens.start(Intent(app, TuikuanDetailActivity::class.java).putExtra("refundId", refund.get("refundId").asString).putExtra("type", "order"))
        shows(refund.get("refundNum").asString, "退货退款", "待退货", "￥49.90", "外盒破损")

        screens.route("/app/OrdersDetailActivity") { withString("orderNum", "o902") }
        screens.steps("click:申请退运费;wait:1500;type:fl_refund_money=5;type:ed_shouhou_desc=运费多收;click:#action_submit;wait:1500")
        screens.start(Intent(app, TuikuanDetailActivity::class.java).putExtra("refundId", order("o902").get("postageRefundId").asString)
            .putExtra("orderNum", "B90267890").putExtra("type", "freight"))
        shows("B90267890", "运费退款", "￥5.00", "运费多收")
    }
}
