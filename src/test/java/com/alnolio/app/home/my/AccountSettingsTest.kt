package com.alnolio.app.home.my

import android.content.Intent
import com.alnolio.app.account.UnRegisterWithPhoneCode
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.my.serv.SettingNotificationActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.usr.feature.login.LoginActivity
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.getMmkv
import kotlinx.coroutines.runBlocking
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The Mine tab's settings (SettingsActivity) of a signed-in shop owner on the stand-ins: the
 * cache, version, agreement and customer-service rows, log out (to the login screen, IM logged
 * out, the server's session ended), the push switches kept by the server, the account
 * cancellation with an SMS code, and a session the server no longer accepts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountSettingsTest {
    @After
    fun stopServer() = StubServer.stop()

    private fun settings(): Screens {
        StubServer.start()
        val screens = Screens("target/launch/settings")
        screens.signIn()
        runBlocking { userApi.queryUsrMineInfoNow() } // as the code screen does after the login
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        screens.steps("click:我的;wait:2000;click:#iv_settings")
        assertEquals(SettingsActivity::class.java, screens.current.javaClass)
        return screens
    }

    @Test
    fun cacheVersionAgreementServiceAndLogOut() {
        val screens = settings()
        screens.steps("click:清理缓存")
        assertTrue("toast: 缓存已清除" in screens.texts())

        screens.steps("click:检查版本;wait:2000") // the version of the app is the latest: nothing to offer
        assertEquals(SettingsActivity::class.java, screens.current.javaClass)
        assertTrue(screens.texts().none { it.startsWith("V1.") })
        StubServer.state().releaseVersion("1.2.0")
        screens.steps("click:检查版本;wait:2000")
        assertTrue(screens.texts().toString(), "V1.2.0" in screens.texts())
        screens.steps("click:#next_update")

        screens.steps("click:账号设置")
        assertTrue(screens.texts().toString(), "李记便利" in screens.texts())
        screens.steps("back;click:支付设置")
        assertEquals("com.alnolio.app.feature.password.control.ActivityPWDSettings", screens.current.javaClass.name)
        screens.steps("back")

        screens.steps("click:用户协议")
        assertEquals("com.alnolio.app.activity.WebViewActivity", screens.current.javaClass.name)
        assertTrue(screens.current.intent.getStringExtra("url").orEmpty().startsWith("https://"))
        screens.steps("back")

        screens.steps("click:意见反馈;wait:2000")
        assertEquals("im_service01", screens.current.intent.getStringExtra("account"))
        screens.current.finish() // leaves the chat (its back key is taken by the input panel on this host)
        screens.idle(500)

        val token = userApi.token()
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus())
        screens.steps("click:退出登录;wait:2000")
        assertTrue(screens.texts().toString(), "toast: 退出成功" in screens.texts())
        assertEquals(LoginActivity::class.java, screens.current.javaClass)
        assertFalse(userApi.isLogin())
        assertFalse(chatService.isImLoginSuccess())
        assertNotEquals(StatusCode.LOGINED, NIMClient.getStatus())
        assertEquals("", getMmkv().decodeString("KEY_IM_LOGIN_INFO").orEmpty()) // the IM login cache is wiped
        assertFalse(StubServer.state().hasSession(token))
    }

    @Test
    fun pushSwitchesAreKeptByTheServer() {
        val screens = settings()
        screens.steps("click:消息通知设置;wait:1000")
        val page = screens.current as SettingNotificationActivity
        assertTrue(page.mBinding.acceptPushIm.isSelected)

        screens.steps("click:#accept_push_im;wait:2000")
        assertTrue("toast: 更新成功" in screens.texts())
        assertFalse(page.mBinding.acceptPushIm.isSelected)
        assertTrue(page.mBinding.acceptPushOrder.isSelected)
        assertEquals(false, StubServer.state().noticeSwitch(userApi.usrId(), "imSwitch"))
        assertEquals(true, StubServer.state().noticeSwitch(userApi.usrId(), "systemOrderSwitch"))
    }

    @Test
    fun accountIsCancelledWithTheSmsCode() {
        val screens = settings()
        val phone = "13800000002"
        screens.steps("click:注销账号;click:下一步")
        assertTrue("toast: " + RuntimeEnvironment.getApplication().getString(com.alnolio.app.R.string.unregister_tips) in screens.texts())
        screens.steps("click:#img_agree;click:下一步")
        assertEquals(UnRegisterWithPhoneCode::class.java, screens.current.javaClass)

        screens.steps("click:确认注销")
        assertTrue("toast: 请输入手机号" in screens.texts())
        screens.steps("type:edit_phone=$phone;click:获取验证码;wait:2000")
        assertTrue("toast: 验证码已发送，请注意查收" in screens.texts())
        val code = StubServer.sentCode(phone)!!
        screens.steps("type:edit_code=" + (if (code == "000000") "111111" else "000000") + ";click:确认注销;wait:2000")
        assertTrue("toast: 验证码错误" in screens.texts())
        assertTrue(StubServer.state().hasUser(phone))

        screens.steps("type:edit_code=$code;click:确认注销;wait:2000")
        assertTrue("toast: 注销成功" in screens.texts())
        assertFalse(StubServer.state().hasUser(phone))
        assertFalse(userApi.isLogin())
        assertEquals(LoginActivity::class.java, screens.current.javaClass)
    }

    /** Calls are signed; the session ended elsewhere, the next call is refused and the app goes to the login screen. */
    @Test
    fun sessionEndedElsewhereLeadsToLogin() {
        StubServer.start()
        val screens = Screens("target/launch/session")
        screens.signIn()
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        screens.steps("click:商城;wait:2000")
        // every call came signed, but the tracking upload, which the code sends outside the signed processing
        assertTrue(StubServer.state().unsignedPaths().toString(), StubServer.state().unsignedPaths().all { it == "api/tracking/events" })
        StubServer.state().endSession(userApi.token())
        screens.steps("click:我的;wait:2000")
        assertTrue(screens.texts().toString(), "toast: 登录已失效，请重新登录" in screens.texts())
        assertFalse(userApi.isLogin())
        assertEquals(LoginActivity::class.java, screens.current.javaClass)
    }
}
