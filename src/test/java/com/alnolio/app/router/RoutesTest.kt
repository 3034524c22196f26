package com.alnolio.app.router

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alnolio.app.usr.feature.login.LoginActivity
import com.alnolio.app.usr.router.interceptor.LoginInterceptor
import com.melrovan.commonlib.router.app.AppPath
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.usr.toLoginDefault
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's own Application (RoopyApp, the one the manifest names) sets up ARouter from the
 * generated tables: route paths reach their screens past the interceptors, and a
 * module service is found by its path. Classes still kept out of the build are named by their
 * names (RoopyApp, GoodsDetailActivity, AppService).
 */
@RunWith(RobolectricTestRunner::class)
class RoutesTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** ARouter runs the interceptors on its own executor, then starts the screen on the main looper. */
    private fun nextStartedActivity(): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started")
    }

    @Test
    fun loginPathStartsTheLoginScreenPastTheLoginInterceptor() {
        assertEquals("com.alnolio.app.RoopyApp", app.javaClass.name)
        toLoginDefault()
        val intent = nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("isFromNavRouter", false))
        val interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse")
            .getDeclaredField("interceptors").apply { isAccessible = true }.get(null) as List<*>
        assertTrue(interceptors.any { it is LoginInterceptor })
    }

    /** The Store tab's goods open the detail screen; its route, with the extra the screen reads. */
    @Test
    fun goodsDetailPathStartsTheGoodsDetailScreen() {
        navActivityDefault(AppPath.ACTIVITY_GOODS_DETAIL) { putString("itemNumId", "1001") }
        val intent = nextStartedActivity()
        assertEquals("com.alnolio.app.activity.GoodsDetailActivity", intent.component?.className)
        assertEquals("1001", intent.getStringExtra("itemNumId"))
    }

    @Test
    fun appServiceIsFoundByItsPath() {
        assertEquals("com.alnolio.app.router.AppService", appService.javaClass.name)
    }
}
