package com.alnolio.app.chat.feature.router

import android.content.Intent
import com.alnolio.app.chat.feature.router.impl.ImClientInit
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.google.gson.JsonParser
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.commonlib.router.usr.userApi
import kotlinx.coroutines.runBlocking
import com.melrovan.commonlib.utis.getMmkv
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.ImTokens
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
 * The IM client on the app's Application (RoopyApp): it starts with the privacy dialog's init calls;
 * the app login hands over to the chat service, which fetches the IM token from sm/user/getImInfo,
 * logs in on the NIM stand-in and caches the login info under the key it reads back at the next
 * start. Logging out of IM is walked from the settings' log out (AccountSettingsTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ImLoginThroughChatModuleTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun cachedImInfo(): String = getMmkv().decodeString("KEY_IM_LOGIN_INFO") ?: ""

    @Test
    fun imStartsAfterPrivacyAndLogsInWithTheAppAccount() {
        StubServer.start()
        assertEquals("", cachedImInfo())

        val screens = Screens("target/launch/im-login")
        screens.signIn("13800000001")
        // the code screen loads the user info after the login; the chat service's login waits for it
        runBlocking { userApi.queryUsrMineInfoNow() }
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        assertTrue(ImClientInit.isClientInit)
        assertTrue(chatService.isImLoginSuccess())
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus())

        val account = chatService.accountId
        val token = chatService.getImToken()!!
        assertEquals("im_10001", account)
        assertEquals(account, NIMClient.getCurrentAccount())
        assertTrue(ImTokens.isValid(account, token))
        val cached = JsonParser.parseString(cachedImInfo()).asJsonObject
        assertEquals(account, cached.get("accid").asString)
        assertEquals(token, cached.get("token").asString)
    }
}
