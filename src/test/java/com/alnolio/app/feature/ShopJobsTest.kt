package com.alnolio.app.feature

import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.R
import com.alnolio.app.activity.PlatFormMessageListActivity
import com.alnolio.app.activity.ShareActivity
import com.alnolio.app.activity.WebViewActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The shopping jobs around the store on the backend stand-in, as the seed shop owner 13800000002:
 * coupons by type, raffles and try-outs, notices, the game reward feed, a brand page, an in-app web
 * page with its share screen, and a new delivery address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShopJobsTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun signedIn(): Screens {
        StubServer.start()
        return Screens("target/shop-jobs").apply {
            signIn()
            runBlocking { userApi.queryUsrMineInfoNow() }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Picks the row showing [text] of the list on screen (the region picker's lists). */
    private fun pick(s: Screens, text: String) {
        fun lists(v: View): List<ListView> = listOfNotNull(v as? ListView) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val list = lists(s.current.window.decorView).first { it.isShown }
        val i = (0 until list.count).first { list.getItemAtPosition(it).toString() == text }
        list.performItemClick(list, i, i.toLong())
        s.idle(500)
    }

    /** The text of the last toast, also of one shown with its own view (the older screens' toasts). */
    private fun shownToast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: (t.view as? ViewGroup)?.let { v ->
            (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text?.toString()
        } ?: (t.view as? TextView)?.text?.toString()
    }

    /** Taps the coupon type tag (the coupon rows show the same words). */
    private fun tag(s: Screens, text: String) {
        val tags = s.current.findViewById<RecyclerView>(R.id.rv_tags)
        (0 until tags.childCount).map { tags.getChildAt(it) }.first { (it as ViewGroup).getChildAt(0).let { t -> (t as TextView).text == text } }.performClick()
        s.idle(1000)
    }

    @Test
    fun couponsShowByTypeAndAStoreCouponShowsItsCode() {
        val s = signedIn()
        s.start(Intent(app, MainActivity::class.java))
        s.steps("click:我的;click:优惠券;wait:1000")
        assertTrue(s.texts().toString(), "·满100减10" in s.texts() && "·满99包邮" in s.texts())
        s.textsApart()
        tag(s, "商品券")
        assertTrue(s.texts().toString(), "·面霜专享满80减8" in s.texts())
        assertFalse(s.texts().toString(), "·满100减10" in s.texts())
        tag(s, "已使用")
        assertTrue(s.texts().toString(), "·满300减40" in s.texts() && "·面霜专享满80减8" !in s.texts())
        tag(s, "门店券")
        s.steps("click:去使用;wait:500")
        assertTrue(s.texts().toString(), "花语体验店 (人民路88号)" in s.texts())
        s.textsApart()
    }

    @Test
    fun raffleSignUpTakesTheCommandAndCreditsWithThePayPassword() {
        val s = signedIn()
        s.route("/app/activeActivity") { withString("key_active_type", "raffle") }
        s.steps("click:清泉香氛抽奖;wait:1000")
        s.textsApart()
        s.steps("click:20学分参加")
        assertTrue(s.texts().toString(), "toast: 请先阅读并同意协议" in s.texts())
        s.textsApart()
        s.steps("click:#iv_check;click:20学分参加;type:et_input=花语;click:确定;wait:1000")
        assertTrue(s.texts().toString(), "toast: 口令错误" in s.texts())
        s.steps("type:et_input=清泉;click:确定;wait:1000;click:#tv_fill_ques;click:去设置;wait:500")
        s.steps("type:vVerifi=135790;type:vVerifi=135790;wait:1000")
        assertTrue(s.texts().toString(), "toast: 设置成功" in s.texts())
        s.steps("click:20学分参加;click:#tv_fill_ques;wait:500;type:vVerifi=135790;wait:1500")
        assertTrue(s.texts().toString(), "toast: 报名成功" in s.texts())
        s.steps("click:我的抽奖;wait:1000")
        assertTrue(s.texts().toString(), "2099-12-31 23:59:59截止" in s.texts())
        s.route("/app/myScoreActivity")
        assertTrue(s.texts().toString(), "60" in s.texts() && "报名清泉香氛抽奖" in s.texts() && "-20" in s.texts())
    }

    @Test
    fun noticesListAndOpenTheirTargets() {
        val s = signedIn()
        s.start(Intent(app, PlatFormMessageListActivity::class.java).putExtra("id", "clickJump"))
        assertTrue(s.texts().toString(), "邀请奖励" in s.texts() && "平台公告" in s.texts())
        s.noRefreshWarning()
        s.steps("click:邀请奖励;wait:1000")
        assertEquals("ScoreActivity", s.current.javaClass.simpleName)
        s.steps("back;click:生日礼券;wait:1000")
        assertEquals("CouponActivity", s.current.javaClass.simpleName)
        s.steps("back;click:试用中选;wait:1000")
        assertTrue(s.texts().toString(), "新年口红试用" in s.texts() && "已参加" in s.texts())
    }

    @Test
    fun gameRewardFeedShowsEachPlayersRewardAndAPullReloadsIt() {
        val s = signedIn()
        s.route("/app/GameRewardActivity")
        assertTrue(s.texts().toString(), "李掌柜 在拼图 掉落 补水保湿面霜试用装 " in s.texts())
        assertTrue(s.texts().toString(), "王小店 在拼图 掉落 10积分" in s.texts())
        s.noRefreshWarning()
        // a finger pulls the list down from its top: the feed is asked for again (the stand-in's line of the request)
        val printed = s.printed { s.pullDown(s.current.findViewById(R.id.rv_reward)) }
        assertTrue(printed, "sm/userFunction/getGameGiftNoticeListV2" in printed)
        // the refresh layout is back at rest after the answer
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, s.current.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh).state)
        assertTrue(s.texts().toString(), "王小店 在拼图 掉落 10积分" in s.texts())
    }

    /**
     * The brand page (as the chat's brand card opens it): follow, the image authorization's check; the brand's pictures,
     * module page and 资讯, whose rows open an article, a video, and for a member below GOLD the VIP dialog.
     */
    @Test
    fun brandPageFollowsTheBrandAndAsksForImageAuthorization() {
        val s = signedIn()
        s.start(Intent(app, MainActivity::class.java))
        // the task's base activity, as the system reports it on a device (the older screens ask for it)
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setTasks(listOf(ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, MainActivity::class.java) }))
        s.route("/app/brandDetail") { withString("searchBid", "b02") }
        assertTrue(s.texts().toString(), "Qingquan/清泉" in s.texts() && "关注" in s.texts())
        s.steps("click:关注;wait:1000")
        assertTrue(s.texts().toString(), "已关注" in s.texts())
        s.steps("click:#search_request_auth;wait:1500;back")
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        s.steps("click:#search_request_auth;wait:1500")
        assertTrue(s.texts().toString(), "累计购买该品牌商品满500元可申请授权" in s.texts())
        s.steps("click:知道了")

        // the brand's pictures in a pager with its index, its module page, its 资讯
        s.steps("scroll:1/3")
        assertTrue(s.texts().toString(), "1/3" in s.texts())
        s.steps("click:#ppt_right;wait:500")
        assertTrue(s.texts().toString(), "2/3" in s.texts())
        s.steps("scroll:品牌故事;scroll:会员专享：香调搭配课")
        listOf("资讯", "清泉香氛的调香故事", "香氛陈列三步法", "会员专享：香调搭配课").forEach { assertTrue("$it in ${s.texts()}", it in s.texts()) }
        s.textsApart()
        // a 资讯 row opens its article as a web page, its video in the video screen, a VIP one (below GOLD) the membership dialog
        s.steps("click:清泉香氛的调香故事;wait:2000")
        val web = views(s.current.window.decorView).filterIsInstance<android.webkit.WebView>().single()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://www.site-b.example/h5/article/m01"))
        assertEquals("清泉香氛的调香故事", web.title)
        s.steps("back;wait:1000;click:香氛陈列三步法;wait:2000")
        assertEquals("VideoDetailActivity", s.current.javaClass.simpleName)
        assertTrue(s.texts().toString(), "香氛陈列三步法" in s.texts())
        s.steps("back;wait:1000;click:会员专享：香调搭配课;wait:2000")
        listOf("该内容为会员专享，开通会员后即可查看", "开通会员", "取消").forEach { assertTrue("$it in ${s.texts()}", it in s.texts()) }
        s.textsApart()
    }

    /**
     * The image authorization's form (as the brand page opens it for a shop without a name): the store name typed is
     * saved with the application, as the check answers it.
     */
    @Test
    fun imageAuthorizationSavesTheStoreNameTyped() {
        val s = signedIn()
        s.start(Intent(app, com.alnolio.app.brand.ApplyAuthorizationActivity::class.java)
            .putExtra(com.alnolio.app.brand.ApplyAuthorizationActivity.EXTRA_BRAND_ID, "b02")
            .putExtra(com.alnolio.app.brand.ApplyAuthorizationActivity.EXTRA_BRAND_NAME, "Qingquan/清泉"))
        s.steps("type:store_name=清泉香氛体验店;type:shop_kepperId=liji001;type:company_name=李记商贸有限公司;" +
            "type:shop_url=https://shop.example/liji;type:shop_email=liji@shop.example;click:#action_confirm;wait:1500")
        assertTrue(s.texts().toString(), s.texts().any { it.startsWith("尊敬的客户，您的申请已提交") })
        var shopName: String? = null
        com.alnolio.app.http.HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/check",
            com.loopj.android.http.RequestParams().apply { put("brandId", "b02") }, 2) { data, _ ->
            shopName = data.jsonResult?.optJSONObject("model")?.optString("shopName")
        }
        s.idle(1500)
        assertEquals("清泉香氛体验店", shopName)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun webPageSharesItsLinkByCopying() {
        val s = signedIn()
        s.start(Intent(app, WebViewActivity::class.java).putExtra("url", "https://www.site-b.example/h5/rules")
            .putExtra("name", "活动规则").putExtra("NEED_SHARE", true)
            .putExtra(ShareActivity.SHARE_URL, "https://www.site-b.example/h5/rules"))
        assertTrue(s.texts().toString(), "活动规则" in s.texts())
        s.steps("click:#share_iv;click:复制链接")
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://www.site-b.example/h5/rules", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun newAddressIsCheckedSavedAndListed() {
        val s = signedIn()
        s.start(Intent(app, MainActivity::class.java))
        s.steps("click:我的;click:收货地址;wait:1000;click:新增收货地址;type:address_name=张三;click:保存")
        assertEquals(app.getString(R.string.error_3001), shownToast())
        s.steps("type:address_phone=13900001111;type:address_street=文三路100号;click:保存")
        assertEquals("请选择所在地区", shownToast())
        s.steps("click:#address_area_container;wait:2000")
        listOf("浙江省", "杭州市", "西湖区").forEach { pick(s, it) }
        s.steps("click:保存;wait:1500")
        assertTrue(s.texts().toString(), s.texts().any { it.contains("文三路100号") })
    }
}
