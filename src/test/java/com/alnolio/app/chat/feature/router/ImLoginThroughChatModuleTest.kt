package com.alnolio.app.chat.feature.router

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.BaseApplication
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.router.CommonModuleInit
import com.melrovan.commonlib.router.Router
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.commonlib.utis.getMmkv
import com.melrovan.core.network.RemoteApi
import com.melrovan.utils.Utils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nimlib.NimServer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.ImTokens
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.ReqVerifyForLogin
import com.alnolio.app.usr.feature.login.b2cUrl
import com.alnolio.app.usr.feature.login.webUrl
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.UsrModuleInit
import com.alnolio.app.usr.model.net.loginApi
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.melrovan.commonlib.router.app.AppPath
import com.melrovan.commonlib.router.app.service.TempAppService
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Calls made on the app's temp service, by method name. */
private val tempServiceCalls = mutableListOf<String>()

private fun recordingTempService(): TempAppService = Proxy.newProxyInstance(
    TempAppService::class.java.classLoader, arrayOf(TempAppService::class.java)
) { _, m, _ -> tempServiceCalls.add(m.name); null } as TempAppService

// The app's temp service lives in the app layer, not in the build yet; the chat module only tells it
// about the IM logout, so a recording one stands in at its router path.
class RecordingTempAppService : TempAppService by recordingTempService()

/**
 * The IM client logs in through the chat module as the app does it: the app login hands over to
 * the chat service, which waits for the user info, fetches the IM token from sm/user/getImInfo,
 * logs in on the NIM stand-in and caches the login info under the key it reads back at the next
 * start; logging out clears both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class) // the app's Application base
class ImLoginThroughChatModuleTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun cachedImInfo(): String = getMmkv().decodeString("KEY_IM_LOGIN_INFO") ?: ""

    @Test
    fun appLoginLogsInImAndCachesTheIssuedToken() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        AppConfig.init(app, "prod")
        Toaster.init(app)
        MMKVHelper.getInstance().init(app)
        Router.initRouter()
        ARouter.getInstance().addRouteGroup {
            it[AppPath.SERVICE_TEMP] = RouteMeta.build(RouteType.PROVIDER, RecordingTempAppService::class.java,
                AppPath.SERVICE_TEMP, "app", -1, Int.MIN_VALUE)
        }
        RemoteApi.init(app, "prod")
        CommonModuleInit.initModule(app)
        UsrModuleInit().initModule(app)
        NimServer.reset()
        NIMClient.init(app, null, SDKOptions())
        NimUIKit.init(app, UIKitOptions())
        // the manifest's start-up provider (process lifecycle), then a screen in front, as when the
        // app runs: the chat service's user-info observer waits for the foreground
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.alnolio.app.androidx-startup")
        Robolectric.buildActivity(Activity::class.java).setup()

        val phone = "13800000001"
        runBlocking { loginApi(b2cUrl).reqVerifyForLogin(ReqVerifyForLogin(phone, "LOGIN").toMap()) }
        val bean = runBlocking {
            loginApi(webUrl).loginNew(LoginRequestBody(phone, StubServer.sentCode(phone)!!))
        }.model
        assertTrue(UsrLogin.checkLoginResult(bean))
        assertEquals("", cachedImInfo())

        // the login listeners start the chat service's login; the home screen loads the user info
        UsrLogin.login(bean)
        userApi.queryUsrMineInfo()
        var loginResult: Boolean? = null
        chatService.observeLoginResult { loginResult = it }
        val deadline = System.currentTimeMillis() + 20_000
        while (loginResult == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(true, loginResult)
        assertTrue(chatService.isImLoginSuccess())
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus())

        val account = chatService.accountId
        val token = chatService.getImToken()!!
        assertEquals(account, NIMClient.getCurrentAccount())
        assertTrue(ImTokens.isValid(account, token))
        val cached = JsonParser.parseString(cachedImInfo()).asJsonObject
        assertEquals(account, cached.get("accid").asString)
        assertEquals(token, cached.get("token").asString)

        chatService.logOut()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", cachedImInfo())
        assertFalse(chatService.isImLoginSuccess())
        assertEquals("", chatService.accountId)
        assertTrue("imLogout" in tempServiceCalls)
    }
}
