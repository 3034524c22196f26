package com.alnolio.app.home

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alnolio.app.home.component.active.MainActivePop
import com.alnolio.app.launch.Screens
import com.alnolio.app.model.api.NalaApi
import com.melrovan.commonlib.data.entity.ChatBackgroundSetRequestBean
import com.alnolio.app.widget.parkmap.GardenMapView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.utils.event.stringPost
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.util.zip.ZipFile

/**
 * The main screen on the app's own Application (RoopyApp) with a stored login: its five tabs
 * (Chat & Square, Store, Park, Services, Mine), the park map over them, the campaign pop-up, the
 * update check and the chat backgrounds its components load.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTabsTest {
    private val screens = Screens("target/launch/main-tabs")
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = StubServer.stop()

    private fun main(): MainActivity {
        screens.start(Intent(app, MainActivity::class.java))
        screens.steps("wait:2000")
        return screens.current as MainActivity
    }

    /** The campaign pop-up over the main screen, if one shows. */
    private fun popup() = views(screens.current.window.decorView).filterIsInstance<MainActivePop>().singleOrNull()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The release the stand-in answers the update check with (its seed's latest version). */
    private fun release(version: String) {
        val seed = StubServer.state().javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(StubServer.state())
        (seed as com.google.gson.JsonObject).getAsJsonObject("app").addProperty("latestVersion", version)
    }

    @Test
    fun storedLoginOpensTheFiveTabsAndTheyAndTheirEventsSwitch() {
        StubServer.start()
        screens.signIn()
        assertTrue(userApi.isLogin())
        val main = main()
        listOf("学园", "商城", "园区", "服务", "我的").forEach { assertTrue("$it in ${screens.texts()}", it in screens.texts()) }

        screens.steps("click:我的;wait:1000")
        assertEquals(4, main.lastSelectItem)
        // the campaign pop-up, which opens over the screen and takes a swipe, closed first
        popup()?.findViewById<View>(com.alnolio.app.R.id.iv_close)?.performClick()
        screens.steps("scroll:签到") // down the tab
        assertTrue("签到" in screens.texts())
        stringPost("to_store_home")
        screens.steps("wait:500")
        assertEquals(1, main.lastSelectItem)
        stringPost("MAIN_TAB_SERVER")
        screens.steps("wait:1500")
        assertEquals(3, main.lastSelectItem)

        // a back press asks for a second one to leave (the campaign pop-up, which takes the back key, closed first)
        popup()?.findViewById<View>(com.alnolio.app.R.id.iv_close)?.performClick()
        screens.steps("wait:500;back")
        assertEquals(main.getString(com.alnolio.app.R.string.more_once_finish), ShadowToast.getLatestToast()?.view
            ?.let { views(it).filterIsInstance<TextView>().firstOrNull()?.text?.toString() })
        assertFalse(main.isFinishing)
    }

    /** Taps the map at the middle of the region [name] of the park (MapParse's fractions of the drawn map). */
    private fun tapRegion(main: MainActivity, fx: Float, fy: Float) {
        val map = views(main.window.decorView).filterIsInstance<GardenMapView>().single { it.isShown }
        val scale = maxOf(map.width / map.drawable.intrinsicWidth.toFloat(), map.height / map.drawable.intrinsicHeight.toFloat())
        val x = map.drawable.intrinsicWidth * scale * fx
        val y = map.drawable.intrinsicHeight * scale * fy - 50 // the map reads a tap 50 px lower
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            map.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        screens.steps("wait:1000")
    }

    @Test
    fun parkMapRegionsOpenTheirTabsAndTheBrandPage() {
        StubServer.start()
        screens.signIn()
        val main = main()
        var storePage = -1
        LiveEventBus.get<Int>("store_current_page").observeForever { storePage = it }

        tapRegion(main, 0.75f, 0.49f) // store
        assertEquals(1, main.lastSelectItem)
        screens.steps("click:园区;wait:1000")
        tapRegion(main, 0.8f, 0.2f) // services hall
        assertEquals(3, main.lastSelectItem)
        screens.steps("click:园区;wait:1000")
        tapRegion(main, 0.3f, 0.12f) // hall: the store's second page
        assertEquals(1, main.lastSelectItem)
        assertEquals(1, storePage)
        screens.steps("click:园区;wait:1000")
        tapRegion(main, 0.3f, 0.6f) // garden: the brand page
        assertEquals("SimpleWebViewActivity", screens.current.javaClass.simpleName)
        assertEquals("品牌介绍", screens.current.intent.getStringExtra("name"))
    }

    @Test
    fun campaignPopUpShowsTheTopCampaignWithinItsDailyCap() {
        StubServer.start()
        // as in a fresh process: the bus holds no pop-up event of an earlier test's main screen (a non-sticky
        // observer of a key posted before skips the first value it is handed)
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBusCore.get()) as MutableMap<*, *>)
            .keys.removeAll(listOf("notificationEnter", "updateDismiss", "redPackEnd"))
        screens.signIn()
        // whichever comes first, the update check's answer or the notification entry, the pop-up shows
        screens.start(Intent(app, MainActivity::class.java))
        screens.steps("wait:2000")
        // a001 (sequence 2, once a day) first
        popup()!!.findViewById<View>(com.alnolio.app.R.id.iv_close).performClick()
        screens.steps("wait:500")
        assertEquals(null, popup())

        // asked again the same day (as after the red-packet rain): a001 has had its showing, a002 (twice a day) shows
        stringPost("redPackEnd")
        screens.steps("wait:2000")
        popup()!!.findViewById<View>(com.alnolio.app.R.id.iv_close).performClick()
        stringPost("redPackEnd")
        screens.steps("wait:2000")
        // its picture opens its page (the credit exchange)
        popup()!!.findViewById<View>(com.alnolio.app.R.id.iv_active_cover).performClick()
        screens.steps("wait:1000")
        assertEquals("IntegralExchangeActivity", screens.current.javaClass.simpleName)
        screens.current.finish()
        screens.steps("wait:500")
        // both used up today
        stringPost("redPackEnd")
        screens.steps("wait:2000")
        assertEquals(null, popup())
    }

    @Test
    fun newerReleaseIsOfferedDownloadedAndHandedToTheInstaller() {
        StubServer.start()
        release("1.1.0")
        screens.signIn()
        val main = main()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(views(dialog.window!!.decorView).any { (it as? TextView)?.text?.toString() == "V1.1.0" })

        screens.steps("click:立即更新;wait:3000")
        // the installer may not be used yet: the app asks for that permission in the system's settings
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.action)
        val apk = File(com.melrovan.utils.file.apkDirectory, "roopy.apk")
        ZipFile(apk).use { assertEquals("versionName=1.1.0\n", it.getInputStream(it.getEntry("release.txt")).reader().readText()) }

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        org.robolectric.shadows.ShadowLooper.idleMainLooper() // (the step runner would take the started intent)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.alnolio.app.fileprovider", install.data?.authority)
    }

    @Test
    fun skippedReleaseIsNotOfferedAgain() {
        StubServer.start()
        release("1.1.0")
        screens.signIn()
        main()
        screens.steps("click:跳过此版本;wait:500")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        screens.current.finish()
        main()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true && views(ShadowDialog.getLatestDialog().window!!.decorView)
            .any { (it as? TextView)?.text?.toString() == "V1.1.0" })
    }

    @Test
    fun chatBackgroundsArePreloadedAndLookedUpPerSession() {
        StubServer.start()
        screens.signIn()
        // a background chosen for the chat with 10001 before (the chat settings screen's call)
        NalaApi.setChatBackground(ChatBackgroundSetRequestBean("im_10002", "im_10001", null, "bg02", 2)).blockingFirst()
        main()
        assertEquals("https://www.site-b.example/img/bg-01.png", appService.getDefaultBgForFree())
        assertEquals("https://www.site-b.example/img/bg-02.png", appService.getDefaultBgForChat("im_10001", 2))
        assertEquals("https://www.site-b.example/img/bg-01.png", appService.getDefaultBgForChat("im_10003", 2))
        appService.updateDefaultBgForChat("im_10003", 2, "https://www.site-b.example/img/bg-02.png")
        assertEquals("https://www.site-b.example/img/bg-02.png", appService.getDefaultBgForChat("im_10003", 2))
    }
}
