package com.alnolio.app.feature

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.alnolio.app.activity.PlatFormMessageListActivity
import com.alnolio.app.activity.ShareActivity
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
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
        return Screens("target/shop-jobs").apply { signIn() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun couponsShowByTypeAndAStoreCouponShowsItsCode() {
        val s = signedIn()
        s.start(Intent(app, MainActivity::class.java))
        s.steps("click:我的;click:优惠券;wait:1000")
        assertTrue(s.texts().toString(), "·满100减10" in s.texts() && "·满99包邮" in s.texts())
        s.steps("click:商品券;wait:1000")
        assertTrue(s.texts().toString(), "·面霜专享满80减8" in s.texts())
        assertFalse(s.texts().toString(), "·满100减10" in s.texts())
        s.steps("click:已使用;wait:1000")
        assertTrue(s.texts().toString(), "·满300减40" in s.texts() && "·面霜专享满80减8" !in s.texts())
        s.steps("click:门店券;wait:1000;click:去使用;wait:500")
        assertTrue(s.texts().toString(), "花语体验店 (人民路88号)" in s.texts())
    }

    @Test
    fun raffleSignUpTakesTheCommandAndCreditsWithThePayPassword() {
        val s = signedIn()
        s.route("/app/activeActivity") { withString("key_active_type", "raffle") }
        s.steps("click:清泉香氛抽奖;wait:1000;click:20学分参加")
        assertTrue(s.texts().toString(), "toast: 请先阅读并同意协议" in s.texts())
        s.steps("click:#iv_check;click:20学分参加;type:et_input=花语;click:确定;wait:1000")
        assertTrue(s.texts().toString(), "toast: 口令错误" in s.texts())
        s.steps("type:et_input=清泉;click:确定;wait:1000;click:#tv_fill_ques;click:去设置;wait:500")
        s.steps("type:vVerifi=135790;type:vVerifi=135790;wait:1000")
        assertTrue(s.texts().toString(), "toast: 设置成功" in s.texts())
        s.steps("click:20学分参加;click:#tv_fill_ques;wait:500;type:vVerifi=135790;wait:1500")
        assertTrue(s.texts().toString(), "toast: 报名成功" in s.texts())
        s.steps("click:我的抽奖;wait:1000")
        assertTrue(s.texts().toString(), "清泉香氛抽奖" in s.texts() && "抽取3人 | 1人报名" in s.texts())
    }

    @Test
    fun noticesListAndOpenTheirTargets() {
        val s = signedIn()
        s.start(Intent(app, PlatFormMessageListActivity::class.java).putExtra("id", "clickJump"))
        assertTrue(s.texts().toString(), "邀请奖励" in s.texts() && "平台公告" in s.texts())
        s.steps("click:邀请奖励;wait:1000")
        assertEquals("ScoreActivity", s.current.javaClass.simpleName)
        s.steps("back;click:生日礼券;wait:1000")
        assertEquals("CouponActivity", s.current.javaClass.simpleName)
        s.steps("back;click:试用中选;wait:1000")
        assertTrue(s.texts().toString(), "新年口红试用" in s.texts() && "已参加" in s.texts())
    }

    @Test
    fun gameRewardFeedShowsEachPlayersReward() {
        val s = signedIn()
        s.route("/app/GameRewardActivity")
        assertTrue(s.texts().toString(), "李掌柜 在拼图 掉落 补水保湿面霜试用装 " in s.texts())
        assertTrue(s.texts().toString(), "王小店 在拼图 掉落 10积分" in s.texts())
    }

    @Test
    fun brandPageFollowsTheBrandAndAsksForImageAuthorization() {
        val s = signedIn()
        s.route("/app/brandDetail") { withString("searchBid", "b02") }
        assertTrue(s.texts().toString(), "Qingquan/清泉" in s.texts() && "关注" in s.texts())
        s.steps("click:关注;wait:1000")
        assertTrue(s.texts().toString(), "已关注" in s.texts())
        s.steps("click:#search_request_auth;wait:1500")
        assertTrue(s.texts().toString(), "累计购买该品牌商品满500元可申请授权" in s.texts())
    }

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
        assertTrue(s.texts().toString(), "toast: 请输入手机号码" in s.texts() || s.texts().any { it.startsWith("toast: 请输入") })
        s.steps("type:address_phone=13900001111;type:address_street=文三路100号;click:保存")
        assertTrue(s.texts().toString(), "toast: 请选择所在地区" in s.texts())
        s.steps("click:请选择;wait:2000;click:浙江省;click:杭州市;click:西湖区;wait:500;click:保存;wait:1500")
        assertTrue(s.texts().toString(), s.texts().any { it.contains("文三路100号") })
    }
}
