package com.alnolio.app.launch

import com.melrovan.commonlib.component.PreferenceUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.team.TeamService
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
 * The user's start path on the manifest's Application (RoopyApp) and launcher (SplashActivity),
 * as the README's start command takes it: the splash video, the privacy dialog agreed, the login
 * screen (terms ticked, phone typed, code requested), a wrong code answered with the server's
 * message, the code the server sent, the nickname of a first login, the recommended groups,
 * MainActivity with its five tabs and the Store tab's series and goods; IM is logged in on
 * the NIM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartPathTest {
    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun privacyLoginCodeNicknameToMainTabs() {
        StubServer.start()
        val phone = "13900000077" // not in the seed: a first login
        val screens = Screens("target/launch/start-path", finger = true)
        assertEquals("com.alnolio.app.RoopyApp", RuntimeEnvironment.getApplication().javaClass.name)
        screens.launch()

        // nothing is tracked before the privacy dialog is agreed; its agreement is the first event
        screens.steps("wait:4000")
        assertTrue(StubServer.state().trackingEventNames().isEmpty())
        screens.steps("click:同意并继续;wait:2000")
        assertTrue(PreferenceUtils.getBoolean("Privacy", false))
        // the upload runs on the app's IO threads (if it misses the cold-start flush, the 30 s timer flush sends it): give it 35 s of the wall clock
        for (i in 1..175) if (StubServer.state().trackingEventNames().isEmpty()) Thread.sleep(200)
        assertEquals("privacy_agree", StubServer.state().trackingEventNames().firstOrNull())

        screens.steps("type:tv_input_phone=$phone;click:#iv_agree;click:获取验证码;wait:2000")
        val code = StubServer.sentCode(phone)!!
        screens.steps("type:tv_input=" + (if (code == "000000") "111111" else "000000") + ";wait:2000")
        assertTrue(screens.texts().toString(), "toast: 验证码错误" in screens.texts())

        screens.steps("code:tv_input=$phone;wait:3000;type:et_name=新店主;click:#tv_send;wait:2000;click:#tv_send;wait:3000")
        screens.save()
        assertEquals("com.alnolio.app.home.MainActivity", screens.current.javaClass.name)
        val texts = screens.texts()
        listOf("学园", "商城", "园区", "服务", "我的").forEach { assertTrue("$it in $texts", it in texts) }
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus())
        // the Store tab shows its series tabs over the first series' goods (the tabs stay as the goods come up)
        screens.steps("click:商城;wait:3000;scroll:新品上架;scroll:￥89.00/件")
        val store = screens.texts()
        listOf("当季热卖", "新品上架").forEach { assertTrue("$it in $store", it in store) }
        assertTrue(store.toString(), store.any { "￥" in it })
        // the nickname is the new account's shop name on the Mine tab; the recommended group joined is its IM team
        // the Mine tab's new-user guide goes away on 跳过, and the shop name scrolls into the window
        screens.steps("click:我的;wait:2000;click:跳过;scroll:新店主")
        assertTrue(NIMClient.getService(TeamService::class.java).queryTeamListBlock().any { it.id == "g001" })

        // a second start: the splash goes straight to the main screen (privacy kept, still logged in)
        val printed = screens.printed { screens.launch(); screens.steps("wait:4000") }
        assertEquals("com.alnolio.app.home.MainActivity", screens.current.javaClass.name)
        // the splash is finished once the main screen is up (back never returns to it)
        assertTrue(printed, "finished: com.alnolio.app.splash.SplashActivity" in printed)
        assertTrue(screens.texts().none { it == "同意并继续" })
    }
}
