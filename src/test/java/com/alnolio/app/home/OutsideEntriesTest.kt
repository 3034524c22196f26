package com.alnolio.app.home

import android.app.NotificationManager
import android.content.Intent
import com.alnolio.app.launch.Screens
import com.alnolio.app.order.PayResultNewActivity
import com.alnolio.app.util.DataCache
import com.alnolio.app.wxapi.WXEntryActivity
import com.alnolio.app.wxapi.WXPayEntryActivity
import com.melrovan.commonlib.router.PagePath
import com.netease.nimlib.NimServer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StubServer
import stubs.wechat.WeChatApp

/**
 * Screens that hosts outside the app open: a tapped chat notification (the intent the NIM
 * stand-in's notification carries) opens its chat; WeChat's answers to a login, a share and
 * a pay reach WXEntryActivity / WXPayEntryActivity; the birthday video plays and closes
 * itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OutsideEntriesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun tappedChatNotificationOpensTheGroupChat() {
        StubServer.start()
        val screens = Screens("target/launch/push")
        screens.signIn()
        screens.start(Intent(app, MainActivity::class.java))

        NimServer.sendText("im_10001", "g001", SessionTypeEnum.Team, "新品到货了")
        screens.idle(500)
        val manager = app.getSystemService(NotificationManager::class.java)
        // The last posted notification is the one for the message sent just above, and its
        // PendingIntent's saved intent is what a tap would start.
        val notification = shadowOf(manager).allNotifications.last()
        val tap = shadowOf(notification.contentIntent).savedIntent

        // Starting the saved intent plays the tap; the chat it opens must carry the team id g001
        // as its account extra.
        screens.start(tap)
        screens.idle(3000)
        assertEquals("g001", screens.current.intent.getStringExtra("account"))
        assertTrue(screens.texts().toString(), "新品到货了" in screens.texts())
    }

    @Test
    fun weChatAnswersReachTheEntryActivities() {
        StubServer.start()
        val screens = Screens("target/launch/wechat")
        screens.signIn()
        screens.start(Intent(app, MainActivity::class.java))

        // login: the user cancels in WeChat
        WeChatApp.answerAuth(app, "wx1")
        // No answerNext is queued before this auth answer, so it comes back cancelled, which shows
        // only a toast and leaves WXEntryActivity off the top.
        screens.idle(1000)
        assertTrue(screens.texts().toString(), "toast: 授权取消" in screens.texts())
        assertFalse(screens.current is WXEntryActivity)

        // share: done
        WeChatApp.answerNext(BaseResp.ErrCode.ERR_OK)
        // answerNext sets the code for the next answer only: the first pay below has none queued
        // and is cancelled again.
        WeChatApp.answerShare(app)
        screens.idle(1000)
        assertTrue("toast: 分享成功" in screens.texts())

        // pay: the pay screen keeps the order for the answer; unpaid (cancelled) unless set paid
        DataCache.newInstance().put("payData", arrayOf("NO20240001", "o1", "19.90"))
        // The order number NO20240001 stored first in payData is the one the paid answer later
        // hands on as orderNum.
        WeChatApp.answerPay(app, "prepay1")
        screens.idle(1000)
        assertTrue("toast: 支付已取消" in screens.texts())
        assertFalse(screens.current is WXPayEntryActivity)

        WeChatApp.answerNext(BaseResp.ErrCode.ERR_OK)
        WeChatApp.answerPay(app, "prepay1")
        screens.idle(2000)
        assertTrue("toast: 支付成功" in screens.texts())
        // A paid answer ends on PayResultNewActivity; paySuccess defaults to false here, so a
        // missing extra fails the check.
        assertEquals(PayResultNewActivity::class.java, screens.current.javaClass)
        assertEquals("NO20240001", screens.current.intent.getStringExtra("orderNum"))
        assertTrue(screens.current.intent.getBooleanExtra("paySuccess", false))
    }

    @Test
    fun birthdayVideoPlaysAndCloses() {
        StubServer.start()
        // Every media the shadow player opens reports a 3000 ms duration and no preparation delay,
        // so idling 3000 ms below lets the video end and the screen return to MainActivity.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val screens = Screens("target/launch/birthday")
        screens.signIn()
        screens.start(Intent(app, MainActivity::class.java))
        screens.route(PagePath.Usr.BirthdayDaily)
        assertEquals("com.alnolio.app.home.birthday.BirthDayActivity", screens.current.javaClass.name)
        // The skip label's seconds count changes while playing, so only its "s 跳过" ending is
        // matched.
        assertTrue(screens.texts().toString(), screens.texts().any { it.endsWith("s 跳过") })
        screens.idle(3000)
        assertEquals(MainActivity::class.java, screens.current.javaClass)
    }
}
