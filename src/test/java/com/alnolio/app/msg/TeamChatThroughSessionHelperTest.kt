package com.alnolio.app.msg

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.dialog.PrivacyDialog
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.ReqVerifyForLogin
import com.alnolio.app.usr.feature.login.b2cUrl
import com.alnolio.app.usr.feature.login.webUrl
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.net.loginApi
import com.melrovan.commonlib.router.usr.userApi
import com.netease.nim.uikit.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * On the app's own Application (RoopyApp): after the app login, IM logs in on the NIM stand-in;
 * the group chat that SessionHelper opens for one of the account's teams sends a text typed in its
 * input panel, and the text shows in its message list.
 */
@RunWith(RobolectricTestRunner::class)
class TeamChatThroughSessionHelperTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun textSentInTeamChatShowsInItsMessageList() {
        StubServer.start()
        val phone = "13800000002" // user 10002, in the seeded groups g001 and g002
        // the manifest's start-up provider (process lifecycle), as a device starts it with the app
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.alnolio.app.androidx-startup")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the first run's privacy dialog, agreed: it starts IM
        PrivacyDialog(from).apply { show() }.findViewById<View>(com.alnolio.app.R.id.enter).performClick()
        runBlocking { loginApi(b2cUrl).reqVerifyForLogin(ReqVerifyForLogin(phone, "LOGIN").toMap()) }
        UsrLogin.login(runBlocking { loginApi(webUrl).loginNew(LoginRequestBody(phone, StubServer.sentCode(phone)!!)) }.model)
        userApi.queryUsrMineInfo()
        idleUntil { NIMClient.getStatus() == StatusCode.LOGINED && com.netease.nim.uikit.api.NimUIKit.getAccount() != null } // the kit's login done too
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus())

        SessionHelper.startTeamSession(from, "g001")
        val intent = shadowOf(from).nextStartedActivity
        val chat = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
        chat.findViewById<EditText>(R.id.editTextMessage).setText("今天到货了吗")
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
        idleUntil { "今天到货了吗" in texts(chat.window.decorView) }
        assertTrue(texts(chat.window.decorView).toString(), "今天到货了吗" in texts(chat.window.decorView))
    }

    private fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
