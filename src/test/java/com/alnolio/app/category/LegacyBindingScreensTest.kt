/*
 * Runs the older screens under Robolectric and checks what they show and what they change on
 * StubServer. The first two tests build activities with Robolectric alone and read the
 * data-binding object on their layouts. Every other test first calls signedIn, which starts
 * StubServer, signs in and loads the profile. Each then opens a screen with the Intent extras its
 * caller passes, drives it through Screens steps, and checks the texts, the last toast and
 * StubServer.state(). The helpers walk view trees (views, textsIn, pick's lists) and read toasts,
 * and the server is stopped after each test.
 */
package com.alnolio.app.category

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alnolio.app.databinding.ActivityCodePayResultBindingImpl
import com.alnolio.app.databinding.ActivityCouponBindingImpl
import com.alnolio.app.databinding.ActivityMemberCenterBindingImpl
import com.alnolio.app.databinding.ActivityNalaclassBindingImpl
import com.alnolio.app.databinding.ActivitySampleApplyListBindingImpl
import com.alnolio.app.databinding.ActivityUserCouponBindingImpl
import com.alnolio.app.R
import com.alnolio.app.goods.ActivityCouponActivity
import com.alnolio.app.home.my.MemberCenterActivity
import com.alnolio.app.home.my.serv.SampleApplyListActivity
import com.alnolio.app.home.my.serv.UserCouponActivity
import android.content.Intent
import android.widget.LinearLayout
import com.alnolio.app.activity.GoodsInventoryActivity
import com.alnolio.app.activity.GoodsTopActivity
import com.alnolio.app.feature.recycle.AluminiumRecycleActivity
import com.alnolio.app.fragment.HotProductFragment
import com.alnolio.app.goods.CategoryDetailActivity
import com.alnolio.app.goods.GoodsPromotionActivity
import com.alnolio.app.goods.NewGoodsActivity
import com.alnolio.app.goods.SampleApplyResultActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.merchat.MerChatDetailActivity
import com.melrovan.commonlib.router.usr.userApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The old data-binding screens (club, pay codes, coupon, my coupons, my sample applications) open:
 * DataBindingUtil gives each its generated binding over its layout, and the bindings run; the member
 * centre's bound growth value shows the points (0 with no user logged in, level 1). The older B2C
 * screens, opened as their callers open them, show what the backend stand-in answers for the seed
 * shop owner 13800000002.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LegacyBindingScreensTest {

    /**
     * Runs after every test, including the two binding tests, which never start the server.
     */
    @After
    fun stopServer() = StubServer.stop()

    /**
     * A getter, so each read asks Robolectric for the current test's application instead of
     * keeping one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Must come before any Screens use in a test, because it is what starts StubServer. Screens
     * writes under target/legacy-screens and signs in with its default account.
     */
    private fun signedIn(): Screens {
        StubServer.start()
        return Screens("target/legacy-screens").apply {
            signIn()
            // runBlocking waits for the suspend call, so the profile is loaded before the first
            // screen asks for it.
            runBlocking { userApi.queryUsrMineInfoNow() }
        }
    }

    /**
     * Builds the activity without Screens or the server and takes the first child of
     * android.R.id.content, which is the layout root that setContentView inflated. It returns the
     * binding DataBindingUtil keeps for that root, or null when the root was not bound. A null
     * makes the callers' `is` checks fail instead of throwing.
     */
    private fun <T : Activity> bindingOf(screen: Class<T>): ViewDataBinding? {
        // setup() drives the activity through create, start and resume before its views are read.
        val activity = Robolectric.buildActivity(screen).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(content.getChildAt(0))
        // Forces the bound expressions to run now instead of on the next frame, so a binding that
        // throws fails here.
        binding?.executePendingBindings()
        return binding
    }

    /**
     * Each assertion checks both the generated Impl type and that its bindings execute without
     * throwing.
     */
    @Test
    fun oldDataBindingScreensOpenWithTheirBindings() {
        assertTrue(bindingOf(NALAClassActivity::class.java) is ActivityNalaclassBindingImpl)
        assertTrue(bindingOf(CodePayResultActivity::class.java) is ActivityCodePayResultBindingImpl)
        assertTrue(bindingOf(ActivityCouponActivity::class.java) is ActivityCouponBindingImpl)
        assertTrue(bindingOf(UserCouponActivity::class.java) is ActivityUserCouponBindingImpl)
        assertTrue(bindingOf(SampleApplyListActivity::class.java) is ActivitySampleApplyListBindingImpl)
    }

    /**
     * No sign-in and no server, so the binding has no user data.
     */
    @Test
    fun memberCentreBindsGrowthPoints() {
        val activity = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().get()
        // The binding is looked up on grow_rate's direct parent, not on the content child. If
        // grow_rate sits deeper in the layout, getBinding returns null and the next assertion
        // fails.
        val root = activity.findViewById<TextView>(R.id.grow_rate).parent as View
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(root)
        assertTrue(binding is ActivityMemberCenterBindingImpl)
        // The `is` check above passed, so the binding is non-null here.
        binding!!.executePendingBindings()
        // Read after executePendingBindings, so the text is the bound value and not the layout's
        // placeholder.
        assertEquals("0", activity.findViewById<TextView>(R.id.grow_rate).text.toString())
    }

    @Test
    fun rankingAndInventoryListsShowTheirGoods() {
        val s = signedIn()
        s.start(Intent(app, GoodsTopActivity::class.java))
        val top = s.texts()
        // Texts come in screen order, so the one right after the TOP1 label is the first-ranked
        // name. If TOP1 is absent, indexOf gives -1 and index 0 is compared instead, and the
        // message prints all the texts.
        assertEquals(top.toString(), "氨基酸洁面乳", top[top.indexOf("TOP1") + 1])
        // The type extra selects the list: "highProfit" must show its own title and 清透防晒乳, and
        // leave out 补水保湿面霜.
        s.start(Intent(app, GoodsInventoryActivity::class.java).putExtra("type", "highProfit"))
        assertTrue(s.texts().toString(), "高利爆品" in s.texts() && "清透防晒乳" in s.texts() && "补水保湿面霜" !in s.texts())
        s.start(Intent(app, NewGoodsActivity::class.java))
        // Scrolled to first, so the check sees the third item.
        s.steps("scroll:柔雾散粉") // the third of the list
        assertTrue(s.texts().toString(), "柔雾散粉" in s.texts() && "补水保湿面霜" !in s.texts())
    }

    @Test
    fun inventoryListAsksForMoreAtItsEnd() {
        val s = signedIn()
        s.start(Intent(app, GoodsInventoryActivity::class.java).putExtra("type", "highProfit"))
        // a finger drags the list up past its end: the next page is asked for (all three goods are on the first)
        val list = s.current.findViewById<View>(R.id.scroll_view)
        // The window position of the list is needed because the swipe is dispatched to the decor
        // view in window coordinates.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        // The swipe starts 20 px above the list's bottom edge and moves 600 px up. For a list at y
        // 100 with height 1000, it goes from 1080 to 480.
        val from = at[1] + list.height - 20f
        s.swipe(s.current.window.decorView, x, from, x, from - 600f)
        // Gives the next-page request time to answer before the toast is read.
        s.idle(2000)
        assertEquals("已到底部", lastToast())
    }

    @Test
    fun categoryGoodsFilterByBrand() {
        val s = signedIn()
        s.start(Intent(app, CategoryDetailActivity::class.java).putExtra("id", "c01").putExtra("name", "护肤"))
        assertTrue(s.texts().toString(), "补水保湿面霜" in s.texts() && "氨基酸洁面乳" in s.texts())
        // The brand tabs are children of this container, not Screens texts, so one is clicked
        // directly.
        val tabs = s.current.findViewById<LinearLayout>(R.id.cate_search_tabs_container)
        // Index 1 is the second tab. It must narrow the list to 氨基酸洁面乳 alone.
        tabs.getChildAt(1).performClick()
        s.idle(1500)
        assertTrue(s.texts().toString(), "氨基酸洁面乳" in s.texts() && "补水保湿面霜" !in s.texts())
    }

    @Test
    fun itemGroupShowsItsGoods() {
        val s = signedIn()
        // The ID extra names the item group that is shown.
        s.start(Intent(app, GoodsPromotionActivity::class.java).putExtra(GoodsPromotionActivity.ID, "se02"))
        assertTrue(s.texts().toString(), "新品上架" in s.texts() && "木质调淡香水" in s.texts())
    }

    @Test
    fun couponTemplateIsClaimedOnce() {
        val s = signedIn()
        // The template id goes as an Int extra under the activity's own key.
        s.start(Intent(app, ActivityCouponActivity::class.java).putExtra(ActivityCouponActivity.COUPON_TEMPLATE_ID, 101))
        assertTrue(s.texts().toString(), "满100元可用" in s.texts() && "丝绒哑光口红" in s.texts())
        s.steps("click:立即领取;wait:1000")
        // Once claimed, the claim button no longer shows on the page.
        assertFalse(s.texts().toString(), "立即领取" in s.texts())
        // Opens the coupon list by its route to see the claimed coupon.
        s.route("/app/couponActivity")
        assertTrue(s.texts().toString(), "·满100减10" in s.texts())
        // the seed's one and the one claimed
        assertEquals(2, StubServer.state().couponsOf("10002").count { it.get("promotionCouponUid").asString == "cp01" })
    }

    @Test
    fun supplierShowsItsBrandsAndGoods() {
        val s = signedIn()
        // Only supplier s02's brands and goods must show: 补水保湿面霜 belongs elsewhere.
        s.start(Intent(app, MerChatDetailActivity::class.java).putExtra("supplierId", "s02"))
        assertTrue(s.texts().toString(), "品牌直供" in s.texts() && "清泉" in s.texts() && "丝绒哑光口红" in s.texts())
        assertFalse(s.texts().toString(), "补水保湿面霜" in s.texts())
    }

    @Test
    fun hotListRanksTheHotGoods() {
        val s = signedIn()
        // A bare FragmentActivity hosts the fragment. The cast is needed because start returns the
        // activity as a plain type.
        val host = s.start(Intent(app, androidx.fragment.app.FragmentActivity::class.java)) as androidx.fragment.app.FragmentActivity
        // commitNow adds the fragment at once, so the idle that follows covers its load.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HotProductFragment()).commitNow()
        s.idle(1500)
        assertTrue(s.texts().toString(), "氨基酸洁面乳" in s.texts() && "860人已买" in s.texts())
    }

    @Test
    fun aluminiumRecyclingIsBookedOnce() {
        val s = signedIn()
        // Opened a second time after booking, so the 您已预约 state must come from the server, not
        // from the first screen's view.
        s.start(Intent(app, AluminiumRecycleActivity::class.java))
        s.steps("click:预约回收;wait:1000")
        assertTrue(s.texts().toString(), "您已预约" in s.texts())
        s.textsApart()
        s.start(Intent(app, AluminiumRecycleActivity::class.java))
        assertTrue(s.texts().toString(), "您已预约" in s.texts() && "预约回收" !in s.texts())
    }

    @Test
    fun sampleIsAppliedForOnceAndListedInMyApplications() {
        val s = signedIn()
        // the task's base activity as a device reports it (the account check returns to it)
        val am = app.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        // setTasks sets the task list that this ActivityManager reports, with MainActivity as the
        // base activity.
        org.robolectric.Shadows.shadowOf(am).setTasks(listOf(android.app.ActivityManager.RunningTaskInfo().apply {
            baseActivity = android.content.ComponentName(app, com.alnolio.app.home.MainActivity::class.java)
        }))
        s.start(Intent(app, com.alnolio.app.goods.SampleCenterActivity::class.java))
        // The sample centre lists 样品数量:5份 for the lipstick sample.
        assertTrue(s.texts().toString(), "样品数量:5份" in s.texts())
        // Opens the sample, goes back and opens it again before applying.
        s.steps("click:丝绒哑光口红;wait:1500;back;click:丝绒哑光口红;wait:1500;click:立即申请;wait:1000")
        assertTrue(s.texts().toString(), "已申请" in s.texts())
        s.steps("click:已申请;wait:1000")
        // A second tap on the applied sample is refused with a toast; the application is not
        // repeated.
        assertEquals("您已申请过该样品", lastToast())
        // The result screen gets the sample's name as an extra. Its 查看我的申请 opens the list, where
        // the application shows with status WAIT.
        s.start(Intent(app, SampleApplyResultActivity::class.java).putExtra("name", "丝绒哑光口红"))
        s.steps("click:查看我的申请;wait:1500")
        assertTrue(s.texts().toString(), "丝绒哑光口红" in s.texts() && "WAIT" in s.texts())
    }

    @Test
    fun clubJoinGoesToPaymentAndStaysUnpaid() {
        val s = signedIn()
        s.start(Intent(app, NALAClassActivity::class.java).putExtra(NALAClassActivity.ID, "club01"))
        assertTrue(s.texts().toString(), "店主成长营" in s.texts())
        s.steps("scroll:门店陈列的三个要点") // the club's essences, under its page
        assertTrue(s.texts().toString(), "门店陈列的三个要点" in s.texts())
        s.steps("click:购买会籍;wait:1500")
        // The payment screens are compared by simple name.
        assertEquals("PayPatternActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "¥198.00" in s.texts())
        // paid by Alipay (the default channel): the billing host answers unpaid
        s.steps("click:#pay_pattern_summit")
        // Polls at most 30 times, idling 500 ms each, so at most 15 s, until the result screen is
        // current. If it never comes, the 支付失败 check fails.
        for (i in 1..30) if (s.current.javaClass.simpleName != "PayResultNewActivity") s.idle(500)
        assertTrue(s.texts().toString(), "支付失败" in s.texts())
        s.start(Intent(app, NALAClassActivity::class.java).putExtra(NALAClassActivity.ID, "club01"))
        // Reopened after the failed payment, the club still offers 购买会籍, so no membership was
        // granted.
        assertTrue(s.texts().toString(), "购买会籍" in s.texts() && "1280" in s.texts())
    }

    @Test
    fun olderGoodsDetailShowsItsCouponAndIsFavourited() {
        val s = signedIn()
        // as the customer-service chat's goods link opens it
        val detail = Intent(app, com.alnolio.app.goods.WxGoodsDetailActivity::class.java).putExtra("GOODS_ITEM_NUM_ID", "1001")
        // Reopening with the same Intent reloads the favourite state, so the second tap
        // unfavourites.
        s.start(detail)
        assertTrue(s.texts().toString(), "补水保湿面霜" in s.texts() && "库存剩280件" in s.texts() && "满100.00减10.00" in s.texts())
        s.steps("click:收藏;wait:1000")
        assertEquals("收藏成功", lastToast())
        s.start(detail)
        s.steps("click:收藏;wait:1000")
        assertEquals("已取消收藏", lastToast())
        // the 参数 line joins the goods' attributes; its pop-up lists them, one a row, in the window
        s.steps("scroll:参数")
        assertTrue(s.texts().toString(), "净含量:50g/100g  功效:补水保湿  保质期:3年" in s.texts())
        s.steps("click:#detail_attr_click_layout;wait:500")
        // Reads the rows from the latest PopupWindow Robolectric recorded. The cast fails if a
        // child of pop_list_container is not a TextView.
        val rows = org.robolectric.Shadows.shadowOf(app).latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.pop_list_container)
            .let { c -> (0 until c.childCount).map { c.getChildAt(it) as TextView } }
        assertEquals(listOf("净含量: 50g/100g", "功效: 补水保湿", "保质期: 3年"), rows.map { it.text.toString() })
        // getGlobalVisibleRect returns true only if part of the row lies on screen, so no row is
        // clipped out of the window.
        assertTrue(rows.all { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) })
    }

    /**
     * The older goods detail (as the chat's goods link opens it) shows its combo and the
     * whole-network figures with their chart; its spec dialog refuses no count, adds two 50g to the cart
     * (api/cart/buy), and the cart, reached from the page's 进货单 through the Mine tab, checks them out
     * to the order confirmation.
     */
    @Test
    fun olderGoodsDetailAddsToCartAndChecksOut() {
        val s = signedIn()
        s.start(Intent(app, com.alnolio.app.goods.WxGoodsDetailActivity::class.java).putExtra("GOODS_ITEM_NUM_ID", "1001"))
        // Each label is scrolled to before it is checked, in page order. The message lists every
        // text on failure.
        listOf("护肤任选套餐", "139.00", "商品全网数据", "06月07日数据", "12800", "4.10%") // down the page
            .forEach { s.steps("scroll:$it"); assertTrue("$it in ${s.texts()}", it in s.texts()) }
        // Walks every view under view_lin. single fails if there is no LineChart or more than one.
        val chart = s.current.findViewById<ViewGroup>(R.id.view_lin).let { v -> views(v) }
            .filterIsInstance<com.github.mikephil.charting.charts.LineChart>().single()
        // The chart holds three data sets of 7 entries each.
        assertEquals(listOf(7, 7, 7), chart.data.dataSets.map { it.entryCount })

        s.steps("click:加入进货单;wait:1000;click:确定")
        // Confirming before any count is entered is refused with this toast.
        assertEquals("请选择商品数量", lastToast())
        // Waits for the total to update: 2 × 89.00 gives 178.00.
        s.steps("type:detail_sku_number=2;wait:1500")
        assertTrue(s.texts().toString(), "共2件，总额：¥178.00" in s.texts())
        s.steps("click:确定;wait:2000")
        assertEquals("已成功加入采购车", lastToast())
        // Mapped to (skuId, count) pairs, so the single line's SKU and count are checked in one
        // assertion.
        assertEquals(listOf("k0011" to 2), StubServer.state().cartOf("10002").map { it.get("skuId").asString to it.get("count").asInt })

        // The cart is reached through 进货单, the 我的 tab and then cc_cart.
        s.steps("click:进货单;wait:3000;click:我的;wait:2000;click:#cc_cart;wait:2000")
        assertTrue(s.texts().toString(), "补水保湿面霜" in s.texts())
        s.steps("click:结算;wait:2000")
        assertEquals("OrderConfirmActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "补水保湿面霜" in s.texts())
        // Scrolled to first, so the count under the goods' picture is among the checked texts.
        s.steps("scroll:x2") // the count under the goods' picture
        assertTrue(s.texts().toString(), "x2" in s.texts())
    }

    /**
     * A combo of the older goods detail opens the package detail; its dialog adds two
     * packages to the cart (the count held to the package's stock); a package whose goods are picked
     * can't go to the cart from here.
     */
    @Test
    fun packageDetailFromTheCombosToTheCart() {
        val s = signedIn()
        s.start(Intent(app, com.alnolio.app.goods.WxGoodsDetailActivity::class.java).putExtra("GOODS_ITEM_NUM_ID", "1003"))
        // Tapping the combo's name opens its package detail.
        s.steps("click:口红双色套装;wait:2000")
        assertEquals("GoodsPackageDetailActivity", s.current.javaClass.simpleName)
        listOf("口红双色套装", "199.00", "丝绒哑光口红 #01 正红", "丝绒哑光口红 #02 豆沙", "x1", "¥129.00")
            .forEach { assertTrue("$it in ${s.texts()}", it in s.texts()) }
        s.steps("click:加入采购车;wait:1000")
        assertTrue(s.texts().toString(), "立省¥59.00" in s.texts() && "库存:20" in s.texts())
        // 25 is above the stock of 20 shown in the dialog, so it is refused with a toast.
        s.steps("type:detail_sku_number=25")
        assertEquals("库存不足", lastToast())
        s.steps("type:detail_sku_number=2;click:确定;wait:2000")
        assertEquals("已成功加入采购车", lastToast())
        val line = StubServer.state().cartOf("10002").single()
        // Both fields are read as strings, so the count compares as "2".
        assertEquals(listOf("kp02", "2"), listOf(line.get("skuId").asString, line.get("count").asString))
        // The package's line carries its two child SKUs, in this order.
        assertEquals(listOf("k0031", "k0032"), line.getAsJsonArray("childSkuList").map { it.asJsonObject.get("skuId").asString })

        // Package pk01's goods must be picked first, so adding it from here leaves the cart
        // unchanged.
        s.start(Intent(app, com.alnolio.app.goods.GoodsPackageDetailActivity::class.java).putExtra("packageNumId", "pk01"))
        s.steps("click:加入采购车;wait:1000;click:#detail_sku_number_up;click:确定;wait:2000")
        // The cart still has only the kp02 line from above.
        assertEquals(1, StubServer.state().cartOf("10002").size) // refused: 请选择商品组合
    }

    /** A goods sold out shows the arrival notice in its spec dialog; asked once, the server keeps it. */
    @Test
    fun arrivalNoticeOfASoldOutGoods() {
        val s = signedIn()
        s.start(Intent(app, com.alnolio.app.goods.WxGoodsDetailActivity::class.java).putExtra("GOODS_ITEM_NUM_ID", "1006"))
        s.steps("click:加入进货单;wait:1000;click:到货通知;wait:1500")
        // The first request sets the notice.
        assertEquals("已设置，到货后短信提醒", lastToast())
        s.steps("click:到货通知;wait:1500")
        // The second request only reports that it is already set.
        assertEquals("已设置到货提醒", lastToast())
    }

    /**
     * Returns the view followed by every descendant, depth first. A view that is not a ViewGroup
     * yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun reserveOrdersListByTab() {
        val s = signedIn()
        // as the Mine tab's 待审核 entry opens it
        val screen = s.start(Intent(app, com.alnolio.app.order.ReserveListsActivity::class.java).putExtra("orderPage", 1))
        // Finds each tab's fragment by the tag "f" plus its index. The !! fails if that page was
        // never created, and requireView throws if it has no view.
        fun page(i: Int): List<String> = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("f$i")!!.requireView().let { v -> textsIn(v) }
        assertTrue(page(1).toString(), "补水保湿面霜" in page(1) && "2024-06-12 10:00:00" in page(1) && "丝绒哑光口红" !in page(1))
        s.steps("click:已完成;wait:1500")
        // After 已完成 is tapped, page 4 holds only the completed order.
        assertTrue(page(4).toString(), "木质调淡香水" in page(4) && "补水保湿面霜" !in page(4))
    }

    /**
     * Collects the text of each TextView in tree order. Buttons and EditTexts count too, as
     * TextView subclasses.
     */
    private fun textsIn(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textsIn(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun invoiceIsAppliedForAPaidOrderOnce() {
        val s = signedIn()
        // Granted before the screen starts, so checks of this permission on the application pass.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // One order is passed to the screen as a parcelable list under its EXTRA_LIST key.
        val order = arrayListOf(com.alnolio.app.bean.InvoiceEntity("Y90100003", "清泉旗舰店", "597.00", "597.00"))
        val apply = Intent(app, com.alnolio.app.receipt.ApplyReceiptActivity::class.java)
            .putParcelableArrayListExtra(com.alnolio.app.receipt.ApplyReceiptActivity.EXTRA_LIST, order)
        s.start(apply)
        assertTrue(s.texts().toString(), "¥597.00" in s.texts())
        // the order date stays under the shop's name (the amount is shown by the order and the total)
        val date = s.current.findViewById<TextView>(R.id.supplier_order_date).text.toString()
        // Matches dates shaped like 2024.06.12 10:00:00.
        assertTrue(date, date.matches(Regex("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        // no invoice history yet: a type chosen from the popup's rows switches the form (and back)
        fun chooseType(type: String) {
            s.steps("click:#apply_type_layout;wait:500")
            val rows = org.robolectric.Shadows.shadowOf(app).latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.string_recycler)
            (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.text).text == type }.performClick()
            s.idle(500)
        }
        chooseType("普票企业")
        assertTrue(s.texts().toString(), "ApplyReceiptActivity" == s.current.javaClass.simpleName && "普票企业" in s.texts() && "企业名称" in s.texts())
        chooseType("普票个人")
        // 1380000 has seven digits, so the phone number is refused.
        s.steps("type:content3=李掌柜;type:content4=李掌柜;type:content5=1380000;click:发起申请")
        assertEquals("手机号码输入错误", lastToast())
        // layout6 opens the region picker.
        s.steps("type:content5=13800000002;type:content7=文三路100号;click:#layout6;wait:2000")
        // Province, city and district are picked in this order. Each list shows only after the
        // pick before it.
        listOf("浙江省", "杭州市", "西湖区").forEach { pick(s, it) }
        // Submits and confirms the dialog, which leads to the receipt list.
        s.steps("click:发起申请;wait:500;click:确定;wait:1500")
        assertEquals("ReceiptListActivity", s.current.javaClass.simpleName)
        // Reopened, the form is filled from the first application.
        s.start(apply)
        assertTrue(s.texts().toString(), "李掌柜" in s.texts() && "浙江省杭州市西湖区" in s.texts())
        s.steps("click:发起申请;wait:500;click:确定;wait:1500")
        // Applying again for the same order is refused.
        assertEquals("订单已申请开票", lastToast())
    }

    /** Picks the row showing [text] of the list on screen (the region picker's lists). */
    private fun pick(s: Screens, text: String) {
        // Collects every ListView in the tree, depth first.
        fun lists(v: View): List<android.widget.ListView> = listOfNotNull(v as? android.widget.ListView) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // Takes the first visible ListView under the current activity's window.
        val list = lists(s.current.window.decorView).first { it.isShown }
        // Compares each item's toString with the text. first throws if no item matches.
        val i = (0 until list.count).first { list.getItemAtPosition(it).toString() == text }
        // Passes the position as the item id too.
        list.performItemClick(list, i, i.toLong())
        s.idle(500)
    }

    /** The last toast's text, also of one shown with its own view (these screens' toasts). */
    private fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.let { t ->
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast() ?: (t.view as? ViewGroup)?.let { v ->
            (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text?.toString()
        }
    }
}
