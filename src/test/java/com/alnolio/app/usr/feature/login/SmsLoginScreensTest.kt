package com.alnolio.app.usr.feature.login

import android.app.Application
import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.BaseApplication
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.router.CommonModuleInit
import com.melrovan.commonlib.router.Router
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.network.RemoteApi
import com.melrovan.utils.Utils
import com.alnolio.app.usr.model.UsrModuleInit
import com.alnolio.app.usr.model.data.MMKVNetWorkPath
import com.alnolio.app.usr.model.data.NetworkConfig
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * SMS login through the usr module's own screens against the backend stand-in: the phone typed on
 * LoginActivity opens VerifyCodeActivity, which asks the server for a code on open; the code the
 * server sent, entered in the code boxes, logs in. The token ends up in the store the request
 * processor reads (NetworkConfig, kept in MMKV) and the account in the user service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class) // the app's Application base
class SmsLoginScreensTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun phoneAndSmsCodeOnTheScreensStoreTokenAndUser() {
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

        val phone = "13800000002" // a seeded shop owner (user 10002, 李记便利)
        assertTrue(NetworkConfig.HTTP_TOKEN.isNullOrEmpty())

        // login screen: agree to the terms, type the phone, ask for a code
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mBinding.ivAgree.performClick()
        login.mBinding.tvInputPhone.setText(phone)
        // clickSingle drops taps in the first 800 ms of the (emulated) clock; the user takes a moment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.mBinding.tvLogin.performClick()
        val next: Intent = shadowOf(login).nextStartedActivity
        assertEquals(VerifyCodeActivity::class.java.name, next.component?.className)

        // code screen: the code is requested on open; the one the server sent goes into the boxes
        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, next).setup().get()
        waitUntil { StubServer.sentCode(phone) != null }
        assertTrue(verify.mBinding.tvInput.fillVerificationCode(StubServer.sentCode(phone)))
        waitUntil { userApi.usrName().isNotEmpty() }

        val token = NetworkConfig.HTTP_TOKEN
        assertTrue(!token.isNullOrEmpty())
        assertEquals(token, MMKV.defaultMMKV()!!.decodeString(MMKVNetWorkPath.TOKEN_PATH, ""))
        assertEquals(token, userApi.token())
        assertEquals("10002", userApi.usrId())
        // the account's profile, fetched with that token after login
        assertEquals("李记便利", userApi.usrName())
        assertTrue(userApi.isLogin())
    }

    /** Lets the main looper run the screens' request coroutines until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no answer from the server" }
            // the code boxes fill one by one on posted delays
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
