package com.alnolio.app.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.net.loginApi
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.ReqVerifyForLogin
import com.alnolio.app.usr.feature.login.b2cUrl
import com.alnolio.app.usr.feature.login.webUrl
import com.melrovan.commonlib.router.usr.userApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * The main screen on the app's own Application (RoopyApp) with a stored login: its five tabs
 * (Chat & Square, Store, Park, Services, Mine) show.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTabsTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun storedLoginOpensTheFiveTabs() {
        StubServer.start()
        val phone = "13800000002"
        runBlocking { loginApi(b2cUrl).reqVerifyForLogin(ReqVerifyForLogin(phone, "LOGIN").toMap()) }
        UsrLogin.login(runBlocking { loginApi(webUrl).loginNew(LoginRequestBody(phone, StubServer.sentCode(phone)!!)) }.model)
        assertTrue(userApi.isLogin())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        val texts = texts(main.window.decorView)
        listOf("学园", "商城", "园区", "服务", "我的").forEach { assertTrue("$it in $texts", it in texts) }
    }

    private fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
