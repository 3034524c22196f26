package com.melrovan.commonlib.hybird

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import com.alnolio.app.flutter.NLFlutterActivity
import com.alnolio.app.flutter.NLStandardMessageChannel
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.my.qimokefu.MoorWebCenter
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.app.appTempService
import com.alnolio.app.launch.Screens
import com.melrovan.commonlib.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The web screens on the stand-ins: the page comes from the backend stand-in (the web engine is a
 * host), and the hybrid page's JS bridge is called as the page's script calls it
 * (`AndroidBridge.call(JSON.stringify({method, params, callbackId}))`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WebPagesTest {
    @After
    fun stopServer() = StubServer.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The page's script calling the native method [method]; returns what the bridge hands back to the page. */
    private fun Screens.bridge(method: String, params: String): String {
        val web = current.findViewById<WebView>(R.id.web)
        val bridge = shadowOf(web).getJavascriptInterface("AndroidBridge")
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"method":"$method","params":$params,"callbackId":"7"}""")
        idle(1000)
        return shadowOf(web).lastEvaluatedJavascript.orEmpty()
    }

    @Test
    fun hybridPageFromACampaignAndItsBridge() {
        StubServer.start()
        val s = Screens("target/launch/hybrid-page")
        s.signIn()
        s.start(Intent(app, MainActivity::class.java))
        // a campaign's H5 page, as the campaign dispatcher opens it (the Mine tab's settings icon opens the settings)
        appTempService.openActive("H5_ACTIVITY", com.melrovan.commonlib.config.urls.getHyBirdNew(), "TEAM", "")
        s.idle(6000)
        assertEquals("EnchanceWebActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "示例书院" in s.texts())

        assertTrue(s.bridge("userInfo", "{}").contains("""\"userId\":\"10002\""""))
        assertTrue(s.bridge("getStatusBarHeight", "{}").contains("height"))
        s.bridge("copyToClipboard", """{"text":"ROOPY2024"}""")
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ROOPY2024", clip.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(s.bridge("shareToWXMiniProgram", """{"title":"t"}""").contains("invalid params"))

        s.bridge("navigateTo", """{"ejectTypeEnum":"H5_URL","ejectParam":"https://b2c.site-b.example/app/cms/view?mark=grade"}""")
        s.idle(2000)
        assertEquals("BrowserActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "会员等级及成长值说明" in s.texts())
        s.steps("back")

        s.bridge("itemPay", """{"AndroidType":"normal","itemReq":{"skuId":"k0021","count":2}}""")
        s.idle(3000)
        s.save()
        assertEquals("OrderConfirmActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "¥99.80" in s.texts()) // 2 × 49.90, settled by the stand-in

        // a link followed in the hybrid page to another site's page: that page gets no answer from the bridge
        s.steps("back")
        s.current.findViewById<WebView>(R.id.web).loadUrl("https://b2c.site-b.example/app/cms/view?mark=grade")
        s.idle(2000)
        assertFalse(s.bridge("userInfo", "{}").contains("10002"))
    }

    @Test
    fun rulePageFromTheClawMachine() {
        StubServer.start()
        val s = Screens("target/launch/rule-page")
        s.signIn()
        s.start(Intent(app, MainActivity::class.java))
        appTempService.openActive("CATCH_DOLL", "", "TEAM", "")
        s.steps("wait:2000;click:游戏规则;wait:2000")
        assertEquals("BrowserActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "游戏规则" in s.texts()) // the caller's title
        assertEquals("娃娃机游戏规则", s.current.findViewById<WebView>(R.id.web).title) // the stand-in's page

        s.current.navWeb("") // no page: the screen closes itself
        s.idle(1000)
        assertTrue(s.current.intent.getStringExtra("url")!!.endsWith("mark=CATCH_DOLL"))
    }

    @Test
    fun customerServiceWebChat() {
        StubServer.start()
        val s = Screens("target/launch/web-chat")
        s.signIn()
        s.start(Intent(app, MoorWebCenter::class.java).putExtra("OpenUrl", "%7B%7D")) // as the legacy goods page opens it
        // the X5 view runs on the system engine here
        val engine = views(s.current.findViewById(com.alnolio.app.R.id.webView1)).filterIsInstance<WebView>().single()
        assertTrue(shadowOf(engine).lastLoadedUrl.startsWith("https://ykf-webchat.7moor.com/wapchat.html?"))
        assertEquals("在线客服", engine.title) // the chat page from the stand-in
        assertTrue(s.texts().none { it == "正在加载，请稍后..." }) // the loading dialog closed with the page

        // a goods link in the chat opens the goods page
        shadowOf(engine).webViewClient.shouldOverrideUrlLoading(engine, "https://www.shop.example/product-1001")
        val goods = shadowOf(app).nextStartedActivity
        assertEquals("WxGoodsDetailActivity", goods.component!!.className.substringAfterLast('.'))
        assertEquals("1001", goods.getStringExtra("GOODS_ITEM_NUM_ID"))
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun flutterPagesAnswerTheirChannel() {
        StubServer.start()
        val s = Screens("target/launch/flutter")
        s.signIn()
        s.start(NLFlutterActivity.createDefaultIntent(app, NLFlutterActivity.NLFlutterCreditRedemptionRouter))
        val page = s.current as NLFlutterActivity
        val channel = NLFlutterActivity::class.java.getDeclaredField("messageChannel").apply { isAccessible = true }.get(page) as NLStandardMessageChannel
        val replies = mutableListOf<Any?>()
        fun dart(name: String, params: Map<String, Any> = emptyMap()) = channel.onMessage(mapOf("name" to name, "params" to params)) { replies += it }

        dart("getUserInfo")
        assertEquals(mapOf("userId" to "10002"), replies.last())
        dart("getConfig")
        assertEquals("android", (replies.last() as Map<*, *>)["source"])
        dart("creditRedemption", mapOf("skuId" to "k0021", "activityPackageId" to "xp03"))
        s.idle(3000)
        assertEquals("OrderConfirmActivity", s.current.javaClass.simpleName)
        assertEquals("redeem", s.current.intent.getStringExtra("from"))
        assertEquals("xp03", s.current.intent.getStringExtra("redeemActivityId"))

        s.steps("back")
        dart("closeVC")
        assertTrue(page.isFinishing)
    }
}
