package com.alnolio.app.service.feature

import android.content.Intent
import android.webkit.WebView
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.service.feature.garden.GardenWebActivity
import com.alnolio.app.service.feature.indoor.SweetStudyRoomActivity
import com.alnolio.app.service.feature.openscreen.SplashVideoCacheManager
import com.melrovan.commonlib.router.app.appTempService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * The scenes that the square's entrances and banners open (openActive, as SquareNewFragment calls
 * it): the sensory garden with its web pages from the web host, the fragrance institute and its
 * study room, the annual review with its reward; and the open-screen video that the main screen
 * caches from the stand-in for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScenesTest {
    private var screens: Screens? = null

    /** The screens of a test close with it, so their observers (app events) don't outlive it. */
    @After
    fun stopServer() {
        com.melrovan.utils.ActivityUtils.finishAllActivities(false)
        screens?.idle(200)
        StubServer.stop()
    }

    private fun main(): Screens {
        StubServer.start()
        val screens = Screens("target/launch/scenes")
        screens.signIn()
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        this.screens = screens
        return screens
    }

    private fun Screens.has(text: String) = assertTrue("$text in ${texts()}", texts().any { it.contains(text) })

    /** The page the web view of the screen shown loaded: its address and the title the page gave. */
    private fun Screens.webPage(): String {
        val web = views(current.window.decorView).filterIsInstance<WebView>().single()
        return "${shadowOf(web).lastLoadedUrl} ${web.title}"
    }

    private fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The garden's closed halls, its online exhibition and 灵感之窗 pages; the institute's study room. */
    @Test
    fun gardenPagesInstituteAndStudyRoom() {
        val screens = main()
        appTempService.openActive("GARDEN_SENSES", "", "", "")
        screens.idle(3000)
        screens.steps("click:标本馆\n（待开放）")
        screens.has("标本馆暂未开放")
        screens.steps("click:线上展览;wait:2000")
        assertTrue(screens.current is GardenWebActivity)
        assertTrue(screens.webPage(), screens.webPage().endsWith("h5/exhibition 线上展览"))
        screens.steps("back;wait:1000;click:灵感之窗;wait:2000")
        screens.has("灵感之窗")
        assertTrue(screens.webPage(), screens.webPage().endsWith("window 灵感之窗"))
        screens.steps("back;wait:1000;back;wait:1000")

        appTempService.openActive("FRAGRANCE_RESEARCH_INSTITUTE", "", "", "")
        screens.idle(3000)
        screens.steps("click:存香\n（待开放）")
        screens.has("存香暂未开放")
        screens.steps("click:制香;wait:2000")
        assertTrue(screens.current is SweetStudyRoomActivity)
    }

    /** The annual review is computed from the user's year; its reward is claimed once. */
    @Test
    fun annualReviewAndReward() {
        val screens = main()
        appTempService.openActive("YEAR_END", "", "", "")
        screens.idle(3000)
        screens.has("同意使用您的信息数据生成报告")
        val credits = StubServer.state().creditsOf("13800000002")
        val vm = androidx.lifecycle.ViewModelProvider(screens.current as androidx.activity.ComponentActivity)[
            com.alnolio.app.service.feature.annual.ViewModelAnnualReview::class.java]
        assertEquals("2", vm.uiState.value.joinedGroupCount)
        vm.acquireReward()
        screens.idle(1500)
        assertEquals("RECEIVE", vm.uiState.value.status)
        assertEquals(credits + 50, StubServer.state().creditsOf("13800000002"))
        vm.acquireReward()
        screens.idle(1500)
        screens.has("奖励已领取")
        assertEquals(credits + 50, StubServer.state().creditsOf("13800000002"))
    }

    /** The main screen downloads the open-screen video from the stand-in; the splash finds it for the next start. */
    @Test
    fun splashVideoCachedForTheNextStart() {
        val screens = main()
        screens.idle(3000)
        val path = SplashVideoCacheManager.getCurrentVideoPath(false)
        assertTrue("cached video: $path", path != null && File(path).isFile)
        val served = File("../../src/main/res/raw/splash_3s.mp4").takeIf { it.isFile } ?: File("src/main/res/raw/splash_3s.mp4")
        assertArrayEquals(served.readBytes(), File(path!!).readBytes())
    }
}
