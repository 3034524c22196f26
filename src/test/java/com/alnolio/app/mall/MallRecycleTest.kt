/*
 * Walks the aluminium-tube recycling and offline-store pages as a signed-in owner, mostly through
 * Screens' tap helpers, and checks the figures against the server. mine() starts StubServer, signs
 * in 13800000002, opens MainActivity and switches to the Mine tab, where three of the four tests
 * begin. The staff test signs in twice instead: first as the customer, to book a recycling through
 * the API, then as store staff, who scans and writes it off. Energy and credits are read back
 * through the API or StubServer.state(), and the After hook stops the server.
 */
package com.alnolio.app.mall

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.mall.data.alurecycle.api.aluApiService
import com.alnolio.app.mall.data.alurecycle.model.RecycleConfirmRequest
import com.alnolio.app.mall.data.alurecycle.model.RecycleItemDTO
import com.alnolio.app.mall.feature.alurecycle.ui.AluRecycleActivity
import com.alnolio.app.mall.feature.offlinestore.OfflineStoreActivity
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
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Aluminium-tube recycling and the offline stores, from the Mine tab: the home with its energy and
 * nearby stores, an appointment booked and cancelled, energy exchanged for goods and for points.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MallRecycleTest {
    @After
    fun stopServer() = StubServer.stop()

    private fun mine(): Screens {
        StubServer.start()
        val s = Screens("target/launch/mall-recycle")
        s.signIn("13800000002")
        s.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        s.steps("wait:1500;click:我的;wait:1500")
        return s
    }

    /**
     * Substring match as in the other mall tests, so "60" passes when any text contains it.
     */
    private fun Screens.shows(vararg texts: String) {
        val all = texts()
        texts.forEach { t -> assertTrue("$t in $all", all.any { it.contains(t) }) }
    }

    @Test
    fun recycleHomeBooksAnAppointmentAndCancelsIt() {
        val s = mine()
        // The 4 s wait covers the home's loads before its energy (60) and city are read.
        s.steps("click:铝管回收;wait:4000")
        assertEquals(AluRecycleActivity::class.java, s.current.javaClass)
        s.shows("我的能量值", "60", "杭州市")
        // A store is picked first, then the mode, and the page reports the pick as 已选 below.
        s.tap("西湖回收站")
        s.tap("铝管回收")
        s.shows("已选：西湖回收站", "洁面乳铝管", "5能量/支", "8能量/支")
        // One tube of each kind: 5 + 8 = 13 energy.
        s.tapIcon("增加", 0)
        s.tapIcon("增加", 1)
        s.shows("共可得能量值 13")
        s.tap("确认回收")
        // After the booking, back returns to the home, where the record list is opened.
        s.steps("wait:2000;back;wait:1500")
        s.tap("回收记录")
        s.steps("wait:1500")
        s.shows("我的回收记录", "预计获得能量值：13", "待到店")
        // Cancelling asks for confirmation; the record reads 已取消 only after 确定.
        s.tap("取消回收")
        s.shows("是否取消铝管回收预约？")
        s.tap("确定")
        s.steps("wait:2000")
        s.shows("已取消")
    }

    @Test
    fun energyBuysGoodsAtAStoreTheOrderIsCancelledAndEnergyTurnsIntoPoints() {
        val s = mine()
        s.steps("click:铝管回收;wait:4000")
        // This counter plus the exchange mode lists its goods at their energy prices.
        s.tap("滨江美妆专柜")
        s.tap("能量兑换")
        s.shows("已选：滨江美妆专柜", "我的能量值 60", "旅行装洁面乳", "50能量值")
        // Index 1 picks the second 增加 icon: one cleanser at 50 energy, within the 60 held.
        s.tapIcon("增加", 1)
        s.tap("确认")
        s.steps("wait:2000")
        s.shows("旅行装洁面乳", "x1", "待门店确认", "取消兑换")
        s.tap("取消兑换")
        s.shows("是否取消商品兑换？")
        s.tap("确认")
        s.steps("wait:2000;back;wait:1000;back;wait:1500")
        s.tap("我的能量值")
        s.steps("wait:1500")
        // After the order is cancelled, the balance still reads 60.
        s.shows("可用能量余额", "60")
        s.tap("兑换成学分")
        // 30 energy shows 300 credits, ten per energy.
        s.typeInto("请输入兑换的能量值", "30")
        s.shows("可得学分 300")
        s.tap("确认兑换")
        s.steps("wait:2000")
        // 60 less the 30 converted leaves 30 on screen.
        s.shows("30")
        // 80 credits at the start plus the 300 converted.
        assertEquals(80 + 300, StubServer.state().credits("10002"))
    }

    @Test
    fun offlineStoresListTheCountersNearTheFixAndNavigateByTheMapApp() {
        val s = mine()
        s.steps("click:#tv_offline_store;wait:3000")
        assertEquals(OfflineStoreActivity::class.java, s.current.javaClass)
        s.shows("禾悦线下专柜", "杭州市", "滨江美妆专柜", "杭州市滨江区江南大道2号")
        assertFalse(s.texts().toString(), "西湖回收站" in s.texts()) // a recycling point, no counter
        // the phone's fix (the location host): in Shanghai, near the Xuhui counter
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the fix is simulated, so the page's re-locate can read
        // the location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 31.20, 121.45 lies in Shanghai; the list must switch to the Xuhui counter 1.7 km away
        // and drop the Binjiang one.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.20; longitude = 121.45; time = System.currentTimeMillis() })
        s.tapIcon("重新定位")
        s.steps("wait:3000")
        s.shows("徐汇美妆专柜", "上海市徐汇区漕溪北路3号", "1.7km")
        assertFalse(s.texts().toString(), "滨江美妆专柜" in s.texts())
        s.tap("定位")
        s.shows("选择地图应用", "网页地图")
        s.tap("网页地图")
        // The web map leaves an ACTION_VIEW intent whose "to" query parameter carries the
        // counter's address; the last recorded host intent is checked.
        val nav = s.hostIntents.last()
        assertEquals(Intent.ACTION_VIEW, nav.action)
        assertTrue(nav.dataString, nav.data!!.getQueryParameter("to") == "上海市徐汇区漕溪北路3号")
    }

    @Test
    fun staffScansACustomersCodeAndWritesOffTheRecycling() {
        StubServer.start()
        val s = Screens("target/launch/mall-recycle")
        s.signIn("13800000002") // the customer books two tube kinds at 西湖回收站 (5 and 8 energy each)
        // bx01 twice at 5 and bx02 once at 8 make 2×5 + 1×8 = 18 energy, the total the write-off
        // page shows.
        val booked = runBlocking {
            aluApiService.confirmRecycle(RecycleConfirmRequest("st01", listOf(RecycleItemDTO("bx01", 2), RecycleItemDTO("bx02", 1)))).model!!
        }
        s.signIn("13800000001") // the store staff of the seed (isStore)
        // The staff profile is loaded and awaited before MainActivity starts, as after a login.
        runBlocking { userApi.queryUsrMineInfoNow() }
        val app = RuntimeEnvironment.getApplication()
        // Camera permission lets the scan entry open the scanner activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        s.start(Intent(app, MainActivity::class.java))
        s.steps("wait:1500;click:我的;wait:1500;click:#tv_alu_recycle_scan;wait:2000")
        // the scanner (a host: no camera here) reads the customer's QR code and hands it back as its result
        val scanner = s.current
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scanner.javaClass.name)
        // The result carries the booking's randomCode under SCAN_RESULT; finishing the scanner
        // hands it to the activity that started the scan.
        scanner.setResult(Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", booked.randomCode))
        scanner.finish()
        s.steps("wait:2000")
        assertEquals(AluRecycleActivity::class.java, s.current.javaClass)
        s.shows("核销铝管回收", "西湖回收站", "洁面乳铝管", "面霜铝管", "共可得能量值 18")
        // The check icon is ticked before the Compose confirm button is tapped.
        s.tapIcon("check")
        s.tapCompose("确认核销")
        s.steps("wait:2000")
        s.shows("核销成功")
        // Signing in again as the customer reads their own energy: 60 + 18 = 78.
        s.signIn("13800000002") // the customer's energy: 60 and the 18 written off
        assertEquals("78", runBlocking { aluApiService.getEnergyValue().model!!.energy })
    }
}
