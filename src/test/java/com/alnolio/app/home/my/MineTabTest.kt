package com.alnolio.app.home.my

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alnolio.app.usr.feature.member.MemberCouponPop
import org.robolectric.shadows.ShadowToast
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.alnolio.app.mall.data.api.ApiStore
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.network.RemoteApi
import com.alnolio.app.api.getApiService
import androidx.compose.ui.semantics.getOrNull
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
 * The Mine tab (UserMineFragment on MainActivity) of a seed shop owner, and the screens its
 * entries open, on the backend and IM stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineTabTest {
    private val screens = Screens("target/launch/mine-tab")

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Signed in as [phone], the main screen opened as the login opens it, the Mine tab tapped; the campaign pop-up (it
     * opens over the screen and takes a swipe) closed, as a user closes it before swiping down the tab.
     */
    private fun mine(phone: String = "13800000002") {
        StubServer.start()
        screens.signIn(phone)
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        screens.steps("click:我的;wait:1500")
        if (views(screens.current.window.decorView).any { it.id == com.alnolio.app.R.id.iv_close && it.isShown }) screens.steps("click:#iv_close")
    }

    private fun texts() = screens.texts()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun assertShows(vararg words: String) {
        val texts = texts()
        words.forEach { assertTrue("'$it' in $texts", it in texts) }
    }

    /** The text of the last toast that shows its own view (the app's CustomizedToast). */
    private fun customToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.alnolio.app.R.id.toast_tv)?.text?.toString()

    private fun assertScreen(name: String) = assertEquals(name, screens.current.javaClass.simpleName)

    @Test
    fun headerShowsProfileLevelCreditsIpAndCountsAndOrdersOpenByStatus() {
        mine()
        // down the tab (its pictures stand over the words)
        listOf("李记便利", "identity No.N10002", "80学分", "80", "/100", "IP属地: 本机", "0个商品").forEach { screens.steps("scroll:$it"); assertShows(it) }
        screens.textsApart()
        // the tab scrolls to its last shortcut
        screens.steps("scroll:优惠券")
        screens.textsApart() // the count beside 待收货
        screens.steps("click:待发货")
        assertScreen("OrderListActivity")
        assertEquals(2, screens.current.intent.getIntExtra("orderPage", -1))
    }

    @Test
    fun dailySignInAddsCreditsOnceADay() {
        mine()
        screens.steps("scroll:80学分;click:签到;wait:1500") // the credits beside the sign-in, down the tab
        assertShows("85学分")
        screens.steps("scroll:7天") // the pop-up of more credits, its seven days of sign-in
        screens.textsApart()
        Thread.sleep(900) // the button ignores a second tap within 800 ms
        screens.steps("click:签到;wait:1500")
        assertShows("85学分")
        assertEquals("今日已签到", customToast())
    }

    @Test
    fun customerServiceOpensTheChatWithTheServiceAccount() {
        mine()
        screens.steps("click:客服;wait:1500")
        assertScreen("P2PMessageActivity")
        assertEquals("im_service01", screens.current.intent.getStringExtra("account"))
    }

    @Test
    fun shortcutsOpenTheirScreens() {
        mine()
        for ((tap, screen) in listOf(
            "我的收藏" to "GoodCollectActivity", "优惠券" to "CouponActivity", "收货地址" to "AddressListActivity",
            "会员权益" to "MembershipIntroductionActivity", "我的黑板报" to "ActivityBlackBoardMine",
            "申请学分" to "ScoreActivity", "活动报名" to "ApplyIntegralActivity", "我的邀请码" to "ActivityMineInviteCode",
            "#tv_info_complete" to "UserExtendActivity", "#iv_pendant" to "SettingPendentActivity",
            "#iv_floating_active" to "CollegeBlackboardActivity",
        )) {
            screens.steps("click:$tap;wait:500")
            assertEquals(tap, screen, screens.current.javaClass.simpleName)
            screens.current.finish()
            screens.steps("wait:500")
            assertScreen("MainActivity")
        }
    }

    @Test
    fun archiveOptionIsSavedAndCounted() {
        mine()
        screens.steps("scroll:我的学员档案 16% 去完善")
        assertShows("我的学员档案 16% 去完善")
        screens.steps("click:#tv_info_complete;click:#tv_skin_type;wait:1000;click:确定")
        assertShows("toast: 选择不能为空")
        screens.steps("click:油性;click:确定;wait:1000;scroll:油性")
        screens.textsApart()
        assertShows("油性", "toast: 修改成功")
        screens.current.finish()
        screens.steps("wait:1500;scroll:我的学员档案 33% 去完善")
        assertShows("我的学员档案 33% 去完善")
    }

    @Test
    fun inviteCodeIsBoundOnceForCredits() {
        mine()
        screens.steps("click:我的邀请码;click:绑定")
        assertShows("toast: 请输入邀请码")
        Thread.sleep(900) // the button ignores a second tap within 800 ms
        screens.steps("type:et_input=INV10002;click:绑定;wait:1000")
        assertShows("toast: 不能绑定自己的邀请码")
        Thread.sleep(900)
        screens.steps("type:et_input=INV10001;click:绑定;wait:1500")
        assertShows("toast: 绑定成功")
        screens.steps("scroll:90学分")
        assertShows("90学分")
    }

    @Test
    fun memberBenefitsAreReceivedOnceAndTheLevelTableShown() {
        mine()
        screens.steps("click:会员权益;wait:1500")
        assertShows("当前等级 小学", "成长值 80 距离初中还差 20", "入学学分礼", "会员优惠券", "测评优先资格")
        screens.steps("scroll:当前等级 小学")
        screens.textsApart()
        screens.steps("click:领取;wait:1000")
        assertShows("已领取", "toast: 领取成功")
        screens.steps("click:领取;wait:1000")
        val pop = views(screens.current.window.decorView).filterIsInstance<MemberCouponPop>().single()
        assertTrue(views(pop).any { (it as? TextView)?.text?.toString() == "满50.00可用" })
        pop.findViewById<TextView>(com.alnolio.app.R.id.tv_action).performClick()
        screens.steps("wait:1000")
        assertEquals("已领取", pop.findViewById<TextView>(com.alnolio.app.R.id.tv_action).text.toString())
        val coupons = runBlocking { RemoteApi.getApi(ApiStore::class.java, apiHostWeb).queryCoupons(mutableMapOf("currentPage" to 1, "pageSize" to 20)) }.repData
        assertTrue("会员满50减5" in coupons!!.map { it.name })
        screens.steps("click:联系客服;wait:1500")
        assertScreen("P2PMessageActivity")
        screens.current.finish()
        screens.steps("wait:500;click:#tv_to_compare_activity;wait:1500")
        assertScreen("LevelDescriptionActivity")
        assertShows("当前成长值：90", "小学", "初中", "到达本级送20学分")
    }

    @Test
    fun memberCodeShowsTheUsersNumberAsQr() {
        mine()
        screens.route("/usr/memberCode")
        val bitmap = (screens.current.findViewById<ImageView>(com.alnolio.app.R.id.iv_code).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("88100023", text)
    }

    @Test
    fun upgradeRewardShowsThePrizesAndWhoReachedTheLevel() {
        mine()
        appTempService.openActive("UPGRADE_REWARD", "lv2", "", "")
        screens.steps("wait:2000")
        assertScreen("HighSchoolRewardActivity")
        assertShows("升入初中奖励", "前3位升入初中", "名单\n(1/3)", "小王美妆店")
    }

    @Test
    fun pointsApplicationRecordsShowAndARefusedOneIsAppliedAgain() {
        mine()
        screens.route("/usr/integralRecord")
        screens.steps("wait:1500")
        assertShows("未通过（原因：照片不清晰）", "通过 +20学分")
        screens.steps("click:重新申请;wait:1500")
        assertScreen("IntegralApplyActivity")
        assertShows("示例抖音官方旗舰店", "下单")
    }

    /** Long-presses the list row that shows [text] (its item view). */
    private fun longPressRow(text: String) {
        var row: View = views(screens.current.window.decorView).first { (it as? TextView)?.text?.toString() == text }
        while ((row.parent as View) !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performLongClick()
        screens.idle(300)
    }

    private fun confirmAlert() {
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        screens.idle(1500)
    }

    @Test
    fun addressesAreEditedAndDeletedFromTheList() {
        mine()
        // two addresses kept before (the address editor's call)
        runBlocking {
            getApiService().saveAddress(mapOf("receiver" to "张三", "mobile" to "13900001111", "province" to "浙江省", "city" to "杭州市", "area" to "西湖区", "location" to "文三路1号"))
            getApiService().saveAddress(mapOf("receiver" to "李四", "mobile" to "13900002222", "province" to "上海市", "city" to "上海市", "area" to "徐汇区", "location" to "漕溪路9号"))
        }
        screens.steps("click:收货地址;wait:1000")
        screens.steps("scroll:李四\u300013900002222") // below the seed's addresses
        assertShows("张三\u300013900001111", "浙江省杭州市西湖区文三路1号", "李四\u300013900002222")
        screens.steps("click:张三\u300013900001111;wait:1000")
        assertScreen("AddressEditActivity")
        screens.steps("type:address_street=;click:保存")
        assertEquals(RuntimeEnvironment.getApplication().getString(com.alnolio.app.R.string.error_3034), customToast() ?: ShadowToast.getTextOfLatestToast())
        screens.steps("type:address_street=文三路2号;click:保存;wait:1500")
        assertScreen("AddressListActivity")
        screens.steps("scroll:李四\u300013900002222")
        assertShows("浙江省杭州市西湖区文三路2号")
        longPressRow("李四\u300013900002222")
        confirmAlert()
        assertTrue("李四\u300013900002222" !in texts())
    }

    @Test
    fun favouritesOpenTheirGoodsAndAreDeleted() {
        mine()
        // two goods kept as favourites before (the goods detail's call)
        runBlocking { listOf("i001", "i002").forEach { getApiService().addGoodsFav(mapOf("itemId" to it)) } }
        screens.steps("click:我的收藏;wait:1000")
        assertShows("补水保湿面霜", "氨基酸洁面乳")
        screens.steps("click:补水保湿面霜;wait:1500")
        assertScreen("GoodsDetailActivity")
        screens.current.finish()
        screens.steps("wait:500")
        longPressRow("氨基酸洁面乳")
        confirmAlert()
        assertEquals(RuntimeEnvironment.getApplication().getString(com.alnolio.app.R.string.collect_delete_success), customToast() ?: ShadowToast.getTextOfLatestToast())
        assertShows("补水保湿面霜")
        assertTrue("氨基酸洁面乳" !in texts())
    }

    @Test
    fun orderSearchesAreKeptAsHistoryAndCleared() {
        mine()
        screens.steps("click:待发货;wait:1000;click:#ll_search;wait:1000")
        assertScreen("OrderSearchActivity")
        val search = screens.current.findViewById<android.widget.EditText>(com.alnolio.app.R.id.search_view)
        for (word in listOf("面霜", "防晒")) {
            screens.steps("type:search_view=$word")
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
            screens.idle(1000)
        }
        screens.current.finish()
        screens.steps("wait:500;click:#ll_search;wait:1000")
        assertShows("防晒", "面霜")
        screens.steps("click:#history_clear;wait:500")
        assertEquals(0, screens.current.findViewById<ViewGroup>(com.alnolio.app.R.id.history_list).childCount)
        // viewed goods: the older goods page (as the customer-service chat's goods link opens it) keeps what was viewed
        screens.start(Intent(RuntimeEnvironment.getApplication(), com.alnolio.app.goods.WxGoodsDetailActivity::class.java).putExtra("GOODS_ITEM_NUM_ID", "1001"))
        fun viewed() = RuntimeEnvironment.getApplication().contentResolver.query(com.alnolio.app.provider.DatabaseConstants.GoodHistory.CONTENT_URI,
            arrayOf("title"), null, null, null)!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        repeat(40) { if (viewed().isEmpty()) screens.idle(500) }
        assertEquals(listOf("补水保湿面霜"), viewed())
    }

    @Test
    fun pointsApplicationNeedsSourceTypeAndAPhotoAndIsListedAfterSending() {
        mine()
        screens.route("/usr/integralApply")
        screens.steps("wait:1000")
        screens.tapCompose("提交")
        assertShows("toast: 请选择来源")
        listOf("来源", "示例小红书官方店", "类型", "下单", "提交").forEach { screens.tapCompose(it) }
        assertShows("toast: 请至少上传一张照片")
        // the photo picker (a host) hands a picture, the app's editor hands it back edited
        val activity = screens.current
        tapDescribed("Upload image")
        val pick = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        val png = java.io.File(activity.cacheDir, "receipt.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(png)))
        screens.idle(300)
        val edit = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals("EditorActivity", edit.intent.component?.shortClassName?.substringAfterLast('.'))
        org.robolectric.Shadows.shadowOf(activity).receiveResult(edit.intent, android.app.Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("mul_extra_output_uri" /* the editor's output extra */, arrayListOf(android.net.Uri.fromFile(png))))
        screens.current.finish() // the editor's own screen, its result handed back above
        screens.idle(1500)
        screens.tapCompose("提交")
        screens.idle(1000)
        assertShows("toast: 提交成功")
        screens.route("/usr/integralRecord")
        screens.steps("wait:1500")
        assertShows("审核中", "来源：示例小红书官方店")
    }

    /** A store owner's scan asks for the camera, the write-off page shows the appointment of the customer's code the scanner read. */
    @Test
    fun storeOwnersScanAsksForTheCameraFirst() {
        mine("13800000001")
        // the main screen asked for notifications on opening; the system's dialog is answered first
        screens.steps("allow")
        // an appointment waiting at the store, booked through the app's own call
        val booked = runBlocking { com.alnolio.app.mall.data.alurecycle.api.aluApiService.confirmRecycle(
            com.alnolio.app.mall.data.alurecycle.model.RecycleConfirmRequest("st01", listOf(com.alnolio.app.mall.data.alurecycle.model.RecycleItemDTO("bx01", 2)))) }.model
        screens.steps("click:#tv_alu_recycle_scan;wait:500")
        assertShows("我们需要获取您的相机权限来扫描订单核销码")
        val main = screens.current
        screens.steps("click:#tv_confirm;wait:300")
        // the system's permission dialog (a host) is asked for the camera, and allowed
        assertEquals(listOf(android.Manifest.permission.CAMERA), org.robolectric.Shadows.shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        screens.steps("allow;wait:2000")
        // the write-off page opened and started the scanner; the scanner (a host: the camera) reads the
        // customer's code and hands it back as it does, and the page asks the server for that appointment
        assertEquals("CaptureActivity", screens.current.javaClass.simpleName)
        screens.current.setResult(android.app.Activity.RESULT_OK, Intent(com.google.zxing.client.android.Intents.Scan.ACTION)
            .putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, booked.randomCode))
        screens.current.finish()
        repeat(40) { if ("西湖回收站" !in texts()) screens.idle(500) }
        assertScreen("AluRecycleActivity")
        assertShows("核销铝管回收", "西湖回收站", "洁面乳铝管", "共可得能量值 10", "确认核销")
    }

    /** A return applied for (through the app's own call) is listed under 退款/售后; its row opens the detail, where it is cancelled, and the list shows it closed. */
    @Test
    fun afterSalesListShowsTheRefundsAndOpensTheirDetail() {
        mine()
        com.alnolio.app.model.api.NalaApi.refundApply(com.alnolio.app.order.RefundApplyRequestBean("o901", "o901-0", 2, "外盒破损", "", 21, 2, 99.8, null)).blockingFirst()
        screens.steps("click:预售;wait:1500")
        assertShows("退款/售后", "氨基酸洁面乳", "120ml", "x2", "退货退款", "¥99.80", "待退货")
        screens.steps("click:氨基酸洁面乳;wait:1500")
        assertScreen("OrderRefundDetailActivity")
        screens.steps("click:撤销申请;wait:1500")
        assertEquals("TERMINATE", StubServer.state().refundsOf("10002").single().get("status").asString)
        assertScreen("OrderListActivity")
        assertShows("氨基酸洁面乳", "售后关闭")
    }

    /** Taps the Compose node whose content description is [desc] (a picture button with no words). */
    private fun tapDescribed(desc: String) {
        fun nodes(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val node = views(screens.current.window.decorView).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null &&
                desc in n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty() }
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action?.invoke()
        screens.idle(300)
    }
}
