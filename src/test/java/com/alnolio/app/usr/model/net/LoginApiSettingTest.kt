package com.alnolio.app.usr.model.net

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.melrovan.utils.Utils
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.BaseApplication
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.router.CommonModuleInit
import com.melrovan.commonlib.router.Router
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.network.RemoteApi
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.ReqVerifyForLogin
import com.alnolio.app.usr.feature.login.b2cUrl
import com.alnolio.app.usr.feature.login.webUrl
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.UsrModuleInit
import com.alnolio.app.usr.model.data.NetworkConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * SMS login through the app's LoginApi against the backend stand-in, as the code screen does it:
 * the code is requested, a wrong code is refused, the issued code logs in, and the token, stored by
 * the app's login listeners, is added by the user module's processor to a following call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class) // the app's Application base
class LoginApiSettingTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun smsCodeLogsInAndTokenIsAccepted() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        AppConfig.init(app, "prod")
        Toaster.init(app)
        MMKVHelper.getInstance().init(app)
        Router.initRouter()
        RemoteApi.init(app, "prod")
        CommonModuleInit.initModule(app)
        UsrModuleInit().initModule(app)

        val phone = "13800000001"
        runBlocking { loginApi(b2cUrl).reqVerifyForLogin(ReqVerifyForLogin(phone, "LOGIN").toMap()) }
        val code = StubServer.sentCode(phone)
        assertNotNull(code)

        val refused = runBlocking { loginApi(webUrl).loginNew(LoginRequestBody(phone, "0$code")) }
        assertEquals("100302", refused.code)
        assertEquals("验证码错误", refused.message)

        val bean = runBlocking { loginApi(webUrl).loginNew(LoginRequestBody(phone, code!!)) }.model
        assertTrue(UsrLogin.checkLoginResult(bean))
        UsrLogin.login(bean)
        assertEquals(bean.token, NetworkConfig.HTTP_TOKEN)
        assertEquals(bean.userId, userApi.usrId())

        val info = runBlocking { usrNetApi().queryUsrInfo() }
        assertEquals(bean.userId, info.model.userId)
    }
}
