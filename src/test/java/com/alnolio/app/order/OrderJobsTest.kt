package com.alnolio.app.order

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.alnolio.app.R
import com.alnolio.app.launch.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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

    /** P15: 我的订单 lists both orders; the search keeps the one whose goods match. */
    @Test
    fun ordersByStatusAndSearch() {
        screens.route("/app/myOrderActivity")
        var texts = screens.texts()
        assertTrue(texts.toString(), "清透防晒乳" in texts)
        screens.steps("scroll:氨基酸洁面乳")
        screens.start(Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity::class.java))
        screens.steps("type:search_view=防晒")
        screens.current.findViewById<EditText>(R.id.search_view).onEditorAction(EditorInfo.IME_ACTION_SEND)
        screens.idle(2000)
        texts = screens.texts()
        assertTrue(texts.toString(), "清透防晒乳" in texts && "氨基酸洁面乳" !in texts)
    }

    /** P17 + P19 + P16: the shipped order's detail, its parcel's track, then confirming receipt. */
    @Test
    fun detailTrackAndConfirmReceipt() {
        screens.route("/app/OrdersDetailActivity") { withString("orderNum", "o901") }
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("待收货", "B90112345", "¥99.80")))
        screens.steps("click:查看物流;click:顺丰速运;wait:1500")
        assertTrue(screens.texts().toString(), "【顺丰速运】已揽收，运单号 SF1000090101" in screens.texts())
        screens.steps("back;click:确认收货;click:确认;wait:1500")
        assertEquals("RECEIVED", order("o901").get("status").asString)
        assertTrue(screens.texts().toString(), "toast: 确认收货成功" in screens.texts())
    }

    /** P22: the postage refund of the received order: a missing reason is refused, then 5.00 is applied. */
    @Test
    fun postageRefund() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TuikuanApplyFreightActivity::class.java)
            .putExtra("orderNum", "B90267890").putExtra("orderStatus", "已完成")
            .putExtra("orderCreateTime", "2024-06-01 09:00:00").putExtra("orderFreight", "8.00")
        screens.start(intent)
        screens.steps("type:fl_refund_money=5;click:#action_submit;wait:1000")
        assertTrue(screens.texts().toString(), "toast: 请输入售后说明" in screens.texts())
        screens.steps("type:ed_shouhou_desc=运费多收;click:#action_submit;wait:1500")
        assertEquals("5.00", order("o902").get("postageRefund").asString)
    }
}
