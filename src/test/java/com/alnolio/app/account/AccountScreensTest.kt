package com.alnolio.app.account

import android.content.Intent
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.usr.feature.login.SetPassWordActivity
import com.alnolio.app.usr.model.net.loginApi
import com.alnolio.app.usr.feature.login.b2cUrl
import com.melrovan.commonlib.router.usr.getUsrInit
import com.melrovan.commonlib.router.usr.userApi
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.TeamService
import kotlinx.coroutines.runBlocking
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
 * The account screens besides the start path's SMS login: a forgotten password reset with an SMS
 * code and used to log in; the identity on each call and the profile refreshed by the
 * start-up init; the older login landing with its registration and SMS login,
 * its phone login, nickname and recommended groups, the older password reset, and the
 * review status of an account under review and, turned down, its member data page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = StubServer.stop()

    /** The start with privacy agreed: the login screen. */
    private fun start(out: String): Screens {
        StubServer.start()
        val screens = Screens("target/launch/$out")
        screens.launch()
        screens.steps("wait:4000")
        // an earlier test of this class may have left the agreement kept
        if ("同意并继续" in screens.texts()) screens.steps("click:同意并继续")
        return screens
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCodeAndLogsIn() {
        val screens = start("reset-password")
        val phone = "13800000001"
        screens.steps("type:tv_input_phone=$phone;click:密码登录;click:忘记密码;wait:2000;code:tv_input=$phone;wait:2000")
        assertEquals(SetPassWordActivity::class.java, screens.current.javaClass)

        screens.steps("type:et_pwd1=abc;type:et_pwd2=abc;click:确定")
        assertTrue("toast: 密码长度不能小于6位" in screens.texts())
        Thread.sleep(900) // the button takes one tap in 800 ms (of the wall clock); the user takes a moment
        screens.steps("type:et_pwd1=newpass88;type:et_pwd2=newpass99;click:确定")
        assertTrue("toast: 两次输入的密码不一致" in screens.texts())
        Thread.sleep(900)
        screens.steps("type:et_pwd2=newpass88;click:确定;wait:2000")
        assertTrue(screens.texts().toString(), "toast: 设置成功" in screens.texts())

        // back on the login screen, the old password is refused and the new one logs in
        while (screens.current !is com.alnolio.app.usr.feature.login.LoginActivity) screens.steps("back")
        screens.steps("click:#iv_agree;type:tv_input_pwd=abc12345;click:登录;wait:2000")
        assertTrue(screens.texts().toString(), "toast: 账号或密码错误" in screens.texts())
        screens.steps("type:tv_input_pwd=newpass88;click:登录;wait:3000")
        assertEquals(MainActivity::class.java, screens.current.javaClass)
        assertEquals("10001", userApi.usrId())
    }

    /** Calls carry the login; the start-up init refreshes the profile changed on the server. */
    @Test
    fun startUpInitRefreshesTheProfile() {
        StubServer.start()
        val screens = Screens("target/launch/profile")
        screens.signIn()
        runBlocking { userApi.queryUsrMineInfoNow() }
        assertEquals("李记便利", userApi.usrName())
        // the shop name changed on the server (the nickname call, made from another screen)
        runBlocking { loginApi(b2cUrl).setNickName(mapOf("shopName" to "李记便利二店")) }
        getUsrInit().initModule(app) // what RoopyApp runs at start-up
        screens.idle(2000)
        assertEquals("李记便利二店", userApi.usrName())
    }

    /** The older landing's checks, WeChat (not on this host), registration, then the SMS login offered there. */
    @Test
    fun olderLandingRegistersAndLogsInBySms() {
        val screens = start("older-landing")
        screens.start(Intent(app, LoginActivity::class.java)) // as the brand page opens it for a guest
        screens.steps("click:手机号登录")
        assertTrue("toast: 请先阅读并同意用户协议和隐私政策" in screens.texts())
        screens.steps("click:微信登录")
        assertTrue("toast: 您还未安装微信客户端" in screens.texts())

        val phone = "13900000088"
        screens.steps("click:#img_agree;click:还没有账号？立刻注册")
        assertEquals(RegisteredActivity::class.java, screens.current.javaClass)
        screens.steps("click:注册")
        assertTrue("toast: 请输入手机号" in screens.texts())
        screens.steps("type:user_name=$phone;click:获取验证码;wait:2000")
        assertTrue("toast: 验证码已发送" in screens.texts())
        screens.steps("type:user_security_code=" + StubServer.sentCode(phone) + ";type:user_password=reg12345;click:注册;wait:3000")
        assertTrue(screens.texts().toString(), "toast: 登录成功" in screens.texts())
        assertEquals(MainActivity::class.java, screens.current.javaClass)
        assertTrue(StubServer.state().hasUser(phone))
    }

    /** The SMS login the older registration screen offers: its checks, a wrong code, then the code sent logs in. */
    @Test
    fun olderSmsLoginScreen() {
        val screens = start("older-sms-login")
        screens.start(Intent(app, LoginActivity::class.java))
        screens.steps("click:#img_agree;click:还没有账号？立刻注册;click:验证码登录")
        assertEquals(SmsLoginActivity::class.java, screens.current.javaClass)
        val phone = "13800000001"
        screens.steps("click:登录")
        assertTrue("toast: 请输入手机号" in screens.texts())
        screens.steps("type:user_name=138 0000 0001;click:登录") // typed with spaces: the code and the login go to the number without them
        assertTrue("toast: 请输入验证码" in screens.texts())
        screens.steps("click:获取验证码;wait:2000")
        assertTrue("toast: 验证码已发送" in screens.texts())
        val code = StubServer.sentCode(phone)!!
        screens.steps("type:user_security_code=" + (if (code == "000000") "111111" else "000000") + ";click:登录;wait:2000")
        assertTrue(screens.texts().toString(), "toast: 验证码错误" in screens.texts())
        assertEquals(SmsLoginActivity::class.java, screens.current.javaClass)
        screens.steps("type:user_security_code=$code;click:登录;wait:3000")
        assertEquals(MainActivity::class.java, screens.current.javaClass)
        assertEquals("10001", userApi.usrId())
    }

    /** The older phone login screens: code, nickname of a new account, recommended groups. */
    @Test
    fun olderPhoneLoginSetsNicknameAndJoinsGroups() {
        val screens = start("older-phone-login")
        screens.start(Intent(app, LoginActivity::class.java))
        val phone = "13900000099"
        screens.steps("click:#img_agree;click:手机号登录")
        assertEquals(LoginNewActivity::class.java, screens.current.javaClass)
        screens.steps("type:et_phone=$phone;click:#iv_agree;click:#tv_login;wait:3000")
        assertEquals(VerifyCodeActivity::class.java, screens.current.javaClass)
        screens.steps("code:tv_input=$phone;wait:3000")
        assertEquals(SetNickNameActivity::class.java, screens.current.javaClass)
        screens.steps("type:et_name=老店主;click:#tv_send;wait:2000")
        assertEquals(RecommendGroupActivity::class.java, screens.current.javaClass)
        screens.steps("click:#tv_send;wait:3000")
        assertEquals(MainActivity::class.java, screens.current.javaClass)
        assertTrue(StubServer.state().isMember(phone, "g001"))
    }

    /** The login screen's 密码登录 with a seed user's password; an empty or a wrong one is refused and logs nobody in. */
    @Test
    fun passwordLoginOfASeedUser() {
        val screens = start("password-login")
        screens.steps("type:tv_input_phone=13800000001;click:#iv_agree;click:密码登录;click:登录")
        assertTrue("toast: 请输入密码" in screens.texts())
        screens.steps("type:tv_input_pwd=wrong999;click:登录;wait:2000")
        assertTrue(screens.texts().toString(), "toast: 账号或密码错误" in screens.texts())
        assertEquals(com.alnolio.app.usr.feature.login.LoginActivity::class.java, screens.current.javaClass)
        screens.steps("type:tv_input_pwd=abc12345;click:登录;wait:3000")
        assertEquals(MainActivity::class.java, screens.current.javaClass)
        assertEquals("10001", userApi.usrId())
    }

    /** The older reset screen: its checks, then the code sent to the phone sets the password. */
    @Test
    fun olderPasswordResetScreen() {
        val screens = start("older-reset")
        screens.start(Intent(app, ForgetPasswordActivity::class.java))
        val phone = "13800000002"
        screens.steps("type:user_name=$phone;click:确认修改")
        assertTrue("toast: 请输入密码" in screens.texts())
        screens.steps("click:获取验证码;wait:2000;type:user_password=pw123456;type:user_security_code=000001;click:确认修改;wait:2000")
        assertTrue(screens.texts().toString(), "toast: 验证码错误" in screens.texts() || StubServer.sentCode(phone) == "000001")
        screens.steps("type:user_security_code=" + StubServer.sentCode(phone) + ";click:确认修改;wait:2000")
        assertTrue(screens.texts().toString(), "toast: 密码重置成功" in screens.texts())
        assertTrue(StubServer.state().passwordIs(phone, "pw123456"))
    }

    /** An account under review logged in on the older screens sees its review status. */
    @Test
    fun accountUnderReviewSeesItsStatus() {
        val screens = start("review")
        screens.start(Intent(app, LoginActivity::class.java))
        val phone = "13800000003"
        screens.steps("click:#img_agree;click:手机号登录;type:et_phone=$phone;click:#iv_agree;click:#tv_login;wait:3000;code:tv_input=$phone;wait:3000")
        screens.start(Intent(app, AccountVerifyActivity::class.java)) // as the brand page opens it for an account not passed
        screens.idle(2000)
        val texts = screens.texts()
        assertTrue(texts.toString(), "正在审核中" in texts)
        assertTrue("审核在1个工作日内完成，若急需可联系客服加快审核进度" in texts)
        screens.steps("click:先逛逛")
        assertEquals(MainActivity::class.java, screens.current.javaClass)

        // the review turned the data down: the note shows, and the member data can be changed (enterprise authentication)
        StubServer.state().review(phone, "NOT_PASS", "营业执照不清晰，请重新上传")
        screens.start(Intent(app, AccountVerifyActivity::class.java))
        screens.idle(2000)
        assertTrue(screens.texts().toString(), "审核未通过" in screens.texts())
        assertTrue("营业执照不清晰，请重新上传" in screens.texts())
        screens.steps("click:修改资料")
        assertEquals(AuthEnterpriseActivity::class.java, screens.current.javaClass)
        assertTrue(screens.current.intent.getBooleanExtra("pullData", false))
    }
}
