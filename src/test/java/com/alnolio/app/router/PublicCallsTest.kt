/*
 * Drives the public calls that other modules make into the app layer, each test first calling
 * main(), which starts the stub server, signs a phone number in and opens the main screen. The
 * tests then make a call, or tap the screen that makes it, and check the screen, intent, chat
 * message or server record that follows. startedIntent catches an activity the app starts without
 * opening it, and imLoggedIn waits for the IM client before the group and campaign calls that need
 * it.
 */
package com.alnolio.app.router

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.R
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.chat.feature.router.internal.ImLoginCacheHelper
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.upload.UploadCallback
import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.core.network.RemoteApi
import com.netease.nim.uikit.custom.http.GroupApi
import com.netease.nimlib.NimCore
import kotlinx.coroutines.runBlocking
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.net.URL

/**
 * The public calls other modules make to the app layer (`/app/AppTempServices`,
 * `/app/AppServices`), made by the screens that make them, on the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PublicCallsTest {
    /**
     * Each test starts the server itself in main(); this stops it after every test, failed or not.
     */
    @After
    fun stopServer() = StubServer.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The default phone is the one payPasswordPromptAndUpload relies on having no pay password, so
     * a different default would change which prompt shows there.
     */
    private fun main(phone: String = "13800000002"): Screens {
        StubServer.start()
        // Cleared before signIn so the sign-in logs IM in afresh rather than reusing a token
        // cached by an earlier test.
        ImLoginCacheHelper.clearCache() // a new process: no IM token kept from an earlier test
        val s = Screens("target/launch/public-calls")
        s.signIn(phone)
        userApi.queryUsrMineInfo() // as the login screen does after the login
        s.start(Intent(app, MainActivity::class.java))
        return s
    }

    /** The next activity the app starts, left unopened. */
    private fun startedIntent(): Intent {
        // At most 50 turns of 100 ms on the main looper plus 20 ms of real sleep: about 5 s of app
        // clock before it gives up.
        repeat(50) {
            // nextStartedActivity takes the intent off the shadow's queue, and the return leaves
            // startedIntent itself from inside the inline repeat.
            shadowOf(app).nextStartedActivity?.let { return it }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        error("no activity started")
    }

    private fun Screens.imLoggedIn() {
        // Up to 100 idles of 100 ms, so at most 10 s of app clock; once logged in the remaining
        // turns do nothing, and the assert reports the status if login never came.
        repeat(100) { if (NIMClient.getStatus() != StatusCode.LOGINED) idle(100) }
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus())
    }

    @Test
    fun brandVideosFromTheStoreFloatingIconPlay() {
        val s = main()
        s.steps("click:商城;wait:3000;click:#fab_active;wait:3000")
        assertEquals("ActivityServicesVideos", s.current.javaClass.simpleName)
        assertEquals(2, s.current.findViewById<RecyclerView>(R.id.rv_services_videos).adapter!!.itemCount)
        s.steps("click:#iv_icon")
        assertEquals("SimplePlayer", s.current.javaClass.simpleName)
        // The play_url extra is the address the player screen was opened with, taken from the
        // seed's first video.
        assertEquals("https://www.site-b.example/files/video-v01.mp4", s.current.intent.getStringExtra("play_url"))
    }

    @Test
    fun campaignDispatcherOpensEachKind() {
        val s = main()
        s.imLoggedIn()
        appTempService.openActive("CARD_COLLECTION", "cc01", "TEAM", "") // the seed's running card collection
        s.idle(2000)
        assertEquals("FestivalActivity", s.current.javaClass.simpleName)
        // Backs out until no FestivalActivity is on top, however many layers it opened.
        while (s.current.javaClass.simpleName == "FestivalActivity") s.steps("back") // its loading popup, then the page
        // An empty id for BLIND_BOX is answered with a toast rather than a screen.
        appTempService.openActive("BLIND_BOX", "", "TEAM", "")
        assertTrue("toast: 活动已结束" in s.texts())
        // the campaign pop-up over the main screen closed, where it opened
        if (s.current.findViewById<android.view.View>(R.id.iv_close)?.isShown == true) s.steps("click:#iv_close")
        appTempService.openActive("SHOP", "", "TEAM", "")
        s.steps("wait:2000;scroll:当季热卖")
        assertTrue(s.texts().toString(), "当季热卖" in s.texts())

        appTempService.openActive("CATCH_DOLL", "", "TEAM", "")
        s.idle(2000)
        assertEquals("ClawMachineActivity", s.current.javaClass.simpleName)
        s.steps("back")
        appTempService.openActive("GROUP", "g001", "TEAM", "")
        s.idle(2000)
        assertEquals("TeamMessageActivity", s.current.javaClass.simpleName)
        // The GROUP kind hands its id on as the team chat's account extra.
        assertEquals("g001", s.current.intent.getStringExtra("account"))
    }

    @Test
    fun shareAGameIntoAGroupChat() {
        val s = main()
        s.imLoggedIn()
        appTempService.openActive("CATCH_DOLL", "", "TEAM", "")
        s.idle(2000)
        s.steps("click:#iv_share;wait:1000;click:#tv_send")
        // Sending with no target chosen is refused before anything is sent.
        assertTrue("toast: 请选择转发对象" in s.texts())
        s.steps("click:#tv_my_chat_group;wait:1000;click:店主交流一群（3）;click:#tv_send;wait:1000")
        // The share goes out as a custom message, so exactly one custom message in g001's history
        // shows one send.
        val sent = NimCore.history.values.flatten().filter { it.sessionId == "g001" && it.msgType == MsgTypeEnum.custom }
        assertEquals(1, sent.size)
    }

    @Test
    fun payPasswordPromptAndUpload() {
        val s = main() // 13800000002 has no pay password: the offer to set one
        // Starts at "none" so a callback handing back "" is told apart from no callback at all.
        var pwd: String? = "none"
        appService.actionForPwd { pwd = it }
        s.steps("click:#tv_skip")
        assertEquals("", pwd)
        appService.actionForPwd { pwd = it }
        s.steps("click:#tv_to_setting;wait:1000")
        assertEquals("ActivityPasswordSet", s.current.javaClass.simpleName)
        s.steps("back")

        // Signs in as another user in the same process, without restarting the server or the main
        // screen.
        s.signIn("13800000001") // has one: the prompt hands on what is typed
        userApi.queryUsrMineInfo()
        s.idle(1000)
        appService.actionForPwd { pwd = it }
        s.steps("wait:500;type:vVerifi=123456;wait:500")
        assertEquals("123456", pwd)

        var url: String? = null
        val file = File(app.cacheDir, "shop.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        appService.uploadFile(file, s.current as androidx.lifecycle.LifecycleOwner, object : UploadCallback {
            override fun onSuccess(path: String) { url = path }
            override fun onFailed(msg: String) { url = "failed $msg" }
        })
        s.idle(2000)
        assertTrue(url!!, url!!.startsWith("https://"))
        // The uploaded address is read back: its 4 bytes match the 4 written to shop.png.
        assertEquals(4, URL(url).openStream().use { it.readBytes() }.size)
    }

    @Test
    fun otherPublicCallsOpenTheirScreens() {
        val s = main()
        s.imLoggedIn()
        s.steps("click:商城;wait:3000;click:#iv_search;wait:1000")
        assertEquals("SearchActivity", s.current.javaClass.simpleName)
        s.steps("back;click:#iv_car;wait:2000")
        assertEquals("CartActivity", s.current.javaClass.simpleName)
        s.steps("back")

        appTempService.toIntegralList("xp03") // the list, then the item's detail over it
        s.idle(3000)
        assertEquals("IntegralExchangeActivity", s.current.javaClass.simpleName)
        s.steps("scroll:分享") // the detail pop-up scrolls: its name lies under its picture, button and terms, by its 分享
        // The name shows both in the list and in the detail over it, so more than one match means
        // the detail opened.
        assertTrue(s.texts().toString(), s.texts().count { it == "洁面乳小样" } > 1)
        s.steps("back;back")

        appTempService.toGradeReward(s.current)
        s.idle(300)
        assertEquals("MembershipIntroductionActivity", s.current.javaClass.simpleName)
        s.steps("back")
        appTempService.toNewYearCard(s.current, "c1") // the card screen's intent (the screen is the festival job's)
        val card = startedIntent()
        // Only the class's last segment is compared, whatever package the component is given in.
        assertEquals("FestivalActivity", card.component!!.shortClassName.substringAfterLast('.'))
        assertEquals("c1", card.getStringExtra("cardId"))

        // Queries page 1 of the user's groups on each call, so it can be read before and after the
        // join.
        val myGroups = { runBlocking { RemoteApi.getApi(GroupApi::class.java, getApiHostWeb()).queryGroupList(mapOf("currentPage" to 1)) }.model.records.map { it.groupId } }
        assertTrue("g003" !in myGroups())
        appTempService.joinRecommendGroup("g003") // an open group: joined at once
        s.idle(2000)
        assertTrue("g003" in myGroups())

        // Logging out of IM leaves the client in any status but LOGINED.
        appTempService.imLogout()
        s.idle(500)
        assertTrue(NIMClient.getStatus() != StatusCode.LOGINED)
    }
}
