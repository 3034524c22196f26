/*
 * Runs credit flows as screen scripts against the stub server. Each test first calls signedIn,
 * which gives it a fresh server, a signed-in account and mine info that is already loaded. Screens
 * runs step strings such as "click:", "type:", "wait:" and "scroll:" and returns the visible
 * texts, where toasts appear as "toast: " entries. The expected balances follow from the seed
 * balance of 80: the sign-in adds 5, giving 85.
 */
package com.alnolio.app.feature

import android.content.Intent
import android.view.View
import com.alnolio.app.R
import com.alnolio.app.feature.password.control.ActivityPWDSettings
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.melrovan.commonlib.router.usr.userApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The credit jobs on the backend stand-in, as the seed shop owner 13800000002 (80 credits, no pay
 * password): the daily sign-in on the Mine tab and the credit history it adds to, the automatic
 * credit conversion of a shop's orders, and the pay password set, changed and reset.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreditJobsTest {

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Each test calls this first, so no state is shared between tests except the output folder
     * given to Screens.
     */
    private fun signedIn(): Screens {
        StubServer.start()
        return Screens("target/credit-jobs").apply {
            signIn()
            // runBlocking makes the mine info load before any screen asks for it.
            runBlocking { userApi.queryUsrMineInfoNow() }
        }
    }

    @Test
    fun signInAddsCreditsToTheBalanceAndHistory() {
        val s = signedIn()
        s.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The 2000 ms wait lets the sign-in answer arrive and the pop-ups open before they are
        // closed.
        s.steps("click:我的;click:签到;wait:2000")
        // the pop-up of more credits (and the campaign pop-up, where it opened) closed, the tab scrolls to the balance
        repeat(2) { if (s.current.findViewById<View>(R.id.iv_close)?.isShown == true) s.steps("click:#iv_close") }
        // 80 seed credits plus the 5 from signing in gives the 85 shown.
        s.steps("scroll:85学分")
        assertTrue(s.texts().toString(), "85学分" in s.texts())

        // The record page shows the same 85 and the sign-in row with +5.
        s.route("/app/myScoreActivity")
        s.idle(1000)
        val texts = s.texts()
        assertTrue(texts.toString(), "85" in texts)
        assertTrue(texts.toString(), "每日签到" in texts && "+5" in texts)
        // After the 兑换 tab is picked, the -20 exchange row shows and the sign-in row is gone, so
        // the tab filters the records.
        s.steps("click:兑换;wait:1000")
        assertTrue(s.texts().toString(), "学分兑换" in s.texts() && "-20" in s.texts())
        assertFalse(s.texts().toString(), "每日签到" in s.texts())
    }

    @Test
    fun autoConversionSendsTwoOrdersOfTheShopToAudit() {
        val s = signedIn()
        s.route("/app/applyIntegralActivity")
        s.steps("click:自动转换;wait:1000")
        assertTrue(s.texts().toString(), "花语体验店" in s.texts() && "未绑定" in s.texts())
        // Submitting with no order numbers must stop at the input check.
        s.tapCompose("提交")
        assertTrue(s.texts().toString(), "toast: 请输入订单号" in s.texts())
        s.typeInto("订单1", "OS202401001")
        s.typeInto("订单2", "OS202402001")
        Thread.sleep(600) // the button takes one tap in 500 ms of the wall clock
        s.tapCompose("提交")
        // OS202402001 is rejected as belonging to another shop; the next attempt retypes both
        // fields.
        assertTrue(s.texts().toString(), "toast: 订单号OS202402001不是该门店的订单" in s.texts())
        s.typeInto("订单1", "OS202401001")
        s.typeInto("订单2", "OS202401003")
        Thread.sleep(600) // the button takes one tap in 500 ms of the wall clock; a user takes longer to type
        s.tapCompose("提交")
        // The accepted pair moves the shop to 审核中 and lists the second order.
        assertTrue(s.texts().toString(), "审核中" in s.texts() && "订单2：OS202401003" in s.texts())
        // Tapping the other shop shows it still unbound, so the conversion applies to one shop
        // only.
        s.tapCompose("清泉旗舰店")
        assertTrue(s.texts().toString(), "未绑定" in s.texts())
    }

    @Test
    fun creditApplicationPageLeadsToTheFormAndTheResultToTheRecords() {
        val s = signedIn()
        s.route("/app/applyIntegralActivity")
        // The page is the web_frame's first child, and its title is checked as the page loaded it.
        val page = s.current.findViewById<android.view.ViewGroup>(com.alnolio.app.R.id.web_frame).getChildAt(0) as android.webkit.WebView
        assertEquals("学分申请说明", page.title)
        s.steps("click:去申请;wait:1500")
        assertEquals("IntegralApplyActivity", s.current.javaClass.simpleName)
        // The result page is opened by route, not by submitting the form.
        s.route("/app/applyIntegralResultActivity")
        assertTrue(s.texts().toString(), "申请已提交" in s.texts())
        s.steps("back;click:查看申请记录;wait:1500")
        assertEquals("IntegralRecordActivity", s.current.javaClass.simpleName)
    }

    @Test
    fun payPasswordIsSetChangedWithTheOldOneAndResetWithAnSmsCode() {
        val s = signedIn()
        s.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        s.start(Intent(RuntimeEnvironment.getApplication(), ActivityPWDSettings::class.java))
        // The password is typed twice, entry then confirmation; different values give the mismatch
        // toast and nothing is saved.
        s.steps("click:支付密码;wait:500;type:vVerifi=135790;type:vVerifi=135791")
        assertTrue(s.texts().toString(), "toast: 两次密码输入不一致，请重新输入" in s.texts())
        // Two equal entries set the password to 135790.
        s.steps("type:vVerifi=135790;type:vVerifi=135790;wait:1000")
        assertTrue(s.texts().toString(), "toast: 设置成功" in s.texts())

        // Changing the password asks for the old one first; 111111 is not it.
        s.steps("click:支付密码;click:修改支付密码;type:vVerifi=111111;wait:1000")
        assertTrue(s.texts().toString(), "toast: 支付密码错误" in s.texts())
        // The correct old password unlocks entering the new one twice.
        s.steps("type:vVerifi=135790;wait:1000;type:vVerifi=246802;type:vVerifi=246802;wait:1000")
        assertTrue(s.texts().toString(), "toast: 设置成功" in s.texts())

        // The reset path asks for an SMS code, and 000000 is refused.
        s.steps("click:忘记支付密码;wait:2000;type:tv_input=000000;wait:1000")
        assertTrue(s.texts().toString(), "toast: 验证码错误" in s.texts())
        // "code:" fills tv_input with the code the server sent to that phone, and the new password
        // is then entered twice.
        s.steps("code:tv_input=13800000002;wait:1000;type:vVerifi=975310;type:vVerifi=975310;wait:1000")
        assertTrue(s.texts().toString(), "toast: 设置成功" in s.texts())
    }
}
