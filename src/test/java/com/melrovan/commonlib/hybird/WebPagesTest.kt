package com.melrovan.commonlib.hybird

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.melrovan.commonlib.R
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun hybridPageFromMineSettingsAndItsBridge() {
        StubServer.start()
        val s = Screens("target/launch/hybrid-page")
        s.signIn()
        s.start(Intent(app, MainActivity::class.java))
        s.steps("click:我的;wait:2000;click:#iv_settings;wait:6000")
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
    }
}
