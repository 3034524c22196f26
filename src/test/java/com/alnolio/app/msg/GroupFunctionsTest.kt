package com.alnolio.app.msg

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alnolio.app.R
import com.alnolio.app.home.MainActivity
import com.alnolio.app.usr.model.UsrLogin
import com.melrovan.commonlib.router.usr.userApi
import com.netease.nim.uikit.business.session.extension.GoodsAttachment
import com.netease.nim.uikit.business.session.extension.Brand2Attachment
import com.netease.nim.uikit.business.session.extension.CardAttachment
import com.netease.nimlib.NimCore
import com.netease.nimlib.NimServer
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView
import com.netease.nim.uikit.business.session.extension.Sticker2Attachment
import com.alnolio.app.service.feature.blackboard.DeviceAlbum
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.StatusCode
import com.alnolio.app.launch.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowChoreographer
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentActivity
import com.melrovan.utils.ActivityUtils
import com.netease.nim.uikit.business.session.fragment.TransmitFragment
import com.netease.nim.uikit.utils.shareUser
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.alnolio.app.chat.domain.model.MessageCardContent
import com.alnolio.app.chat.feature.ai.AiChatActivity
import com.alnolio.app.chat.feature.ai.AiChatViewModel
import com.alnolio.app.chat.feature.ai.AiChatViewModelFactory
import stubs.server.StubServer
import com.melrovan.commonlib.utis.price as commonPrice
import com.alnolio.app.ext.price as appPrice
import com.melrovan.commonlib.ext.weekDay

/**
 * The group functions of the group chat's plus panel, as the seed's shop owner 13800000002 (a manager
 * of the group g001) uses them in the group's chat: each changes the stand-in's state, and
 * what it posts arrives in the chat as the kit's custom message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GroupFunctionsTest {

    @After
    fun stopServer() {
        UsrLogin.logout() // the app's logout: IM logs out too, so the next test's login is a fresh one
        StubServer.stop()
    }

    /** The group chat opened from its row in the conversation list of the main screen's first tab. */
    private fun groupChat(name: String = "店主交流一群", phone: String = "13800000002"): Screens {
        StubServer.start()
        val screens = Screens("target/launch/group-functions")
        screens.signIn(phone)
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // IM logs in once the user's info is loaded (the Mine tab loads it)
        userApi.queryUsrMineInfo()
        for (i in 0 until 100) if (NIMClient.getStatus() != StatusCode.LOGINED) screens.idle(200)
        screens.steps("click:学园;click:$name;wait:2000")
        return screens
    }

    private fun Screens.has(text: String) = assertTrue("$text in ${texts()}", texts().any { it == text })

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Types into the n-th field [id] on screen (rows of a list share their ids), focused first as a finger would. */
    private fun Screens.typeInto(id: Int, n: Int, text: String) {
        val field = views(current.window.decorView).filter { it.id == id && it.isShown }[n] as EditText
        field.clearFocus()
        field.requestFocus()
        field.setText(text)
        idle(200)
    }

    /** A finger held on the message showing [text] (its bubble takes long presses). */
    private fun Screens.longPress(text: String) {
        var v: View? = views(current.window.decorView).last { (it as? TextView)?.text?.toString() == text && it.isShown }
        while (v != null && !v.isLongClickable) v = v.parent as? View
        v!!.performLongClick()
        idle(500)
    }

    /** The text of the last toast shown with a view of its own (the app's CustomizedToast). */
    private fun viewToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_tv)?.text?.toString()

    @Test
    fun signInToTheGroupOncePerDay() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:群签到;wait:1000")
        screens.has("已连续打卡0天｜群内0人已打卡")
        screens.steps("click:#tv_sign;wait:1000")
        screens.has("toast: 打卡成功")
        screens.has("已打卡")
        // the next dialog reads today's sign-in from the stand-in
        screens.steps("back;click:#buttonMoreFuntionInText;click:群签到;wait:1000")
        screens.has("已连续打卡1天｜群内1人已打卡")
        screens.has("已打卡")
        // the dialog's weekday line on a Sunday (2026-12-20)
        val sunday = java.util.Calendar.getInstance().apply { set(2026, java.util.Calendar.DECEMBER, 20, 12, 0) }
        assertEquals("星期日", sunday.timeInMillis.weekDay())
    }

    @Test
    fun emptyNoticeForMeWithoutContentIsHiddenAndTheChatGoesOn() {
        val screens = groupChat()
        // the backend's subType-8 notice for this member, with no text and no "content" in its extension
        NimServer.sendText("im_10001", "g001", com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team, "",
            mapOf("subType" to "8", "msgUserId" to "im_10002"))
        screens.idle(1000)
        NimServer.sendText("im_10001", "g001", com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team, "下午三点到店里开会")
        screens.idle(1500)
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("下午三点到店里开会")
    }

    @Test
    fun sendAnEnvelopeOfCreditsAndGrabIt() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:红包;type:et_money=10;type:et_red_count=2;click:#tv_send")
        // no pay password set: the tip offers to set one or to send without it
        screens.steps("click:#tv_skip;wait:2000")
        screens.has("学分红包")
        screens.steps("click:#iv_statue;wait:2000")
        screens.has("李掌柜发出的红包")
        val grabbed = screens.current.findViewById<TextView>(R.id.tv_money).text.toString().toInt()
        assertTrue(grabbed in 1..9)
        screens.steps("click:#iv_close;click:#tv_statue;click:#tv_detail;wait:2000")
        screens.has("2个红包，已抢1/2")
        screens.has("$grabbed")
    }

    @Test
    fun envelopeWithMoreCreditsThanTheUserHasIsRefused() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:红包;type:et_money=500;type:et_red_count=2;click:#tv_send;click:#tv_skip;wait:1500")
        assertEquals("学分不足", viewToast())
        assertTrue(screens.current.javaClass.simpleName == "SendRedEnvelopeActivity")
    }

    @Test
    fun pollIsCreatedVotedAndEnded() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:投票")
        // its checks: a subject, then two options
        screens.steps("click:#tv_publish")
        screens.has("toast: 请输入主题")
        Thread.sleep(850) // the screen ignores taps on publish within 800 ms (of real time) of the last one
        screens.steps("type:et_subject=下周订货日;click:#tv_publish")
        screens.has("toast: 您需要至少填写2选项内容")
        screens.typeInto(R.id.et_option, 0, "周一")
        screens.typeInto(R.id.et_option, 1, "周三")
        Thread.sleep(850)
        screens.steps("click:#tv_publish;wait:2000")
        repeat(20) { if (screens.current.javaClass.simpleName != "TeamMessageActivity") screens.idle(500) } // the stand-in's answer on a busy machine
        assertEquals(screens.texts().toString(), "TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("周一")
        screens.has("周三")
        screens.has("0票 0%")
        // the poll's sheet (the input bar's 投票进行中): its title, options and the managers' buttons apart
        screens.steps("click:投票进行中;wait:2000")
        screens.textsApart()
        screens.steps("back;wait:500")
        // the manager votes for the first option: the poll is fetched again with the vote
        screens.steps("click:#iv_selected;click:#tv_vote1;wait:2000")
        screens.has("1票 100%")
        screens.steps("click:#tv_finish;wait:2000")
        screens.has("已结束")
    }

    @Test
    fun jieLongIsStartedAndJoined() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:接龙")
        screens.steps("type:et_title1=周末团购面霜;type:et_title2=要的接龙;wait:900")
        screens.typeInto(R.id.et_eg, 1, "李掌柜 2瓶")
        screens.steps("click:#tv_publish;wait:2000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("周末团购面霜")
        assertTrue(screens.texts().toString(), screens.texts().any { it == "1.李掌柜 2瓶" })
        // joining from the message: the own line is kept, a new one is added, the list arrives again
        screens.steps("click:#ll_join_jielong;wait:2000")
        assertEquals("JieLongJoinActivity", screens.current.javaClass.simpleName)
        val rows = views(screens.current.window.decorView).count { it.id == R.id.et_eg && it.isShown }
        screens.typeInto(R.id.et_eg, rows - 1, "李掌柜 再加1瓶")
        screens.steps("click:#tv_publish;wait:2000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        assertTrue(screens.texts().toString(), screens.texts().any { it == "1.李掌柜 2瓶\n2.李掌柜 再加1瓶" })
    }

    @Test
    fun messageActionsByLongPress() {
        val screens = groupChat()
        screens.steps("type:editTextMessage=今天到货了吗;click:#buttonSendMessage;wait:1000")
        screens.longPress("今天到货了吗")
        screens.steps("click:复制")
        screens.has("toast: 复制成功")
        // pin: the group hears it, the pinned bar shows the text
        screens.longPress("今天到货了吗")
        screens.steps("click:置顶;click:确认置顶;wait:2000")
        assertTrue(screens.texts().toString(), screens.texts().count { it == "今天到货了吗" } >= 2)
        // revoke my own message
        screens.longPress("今天到货了吗")
        screens.steps("click:撤回;wait:1500")
        screens.has("toast: 撤回消息成功")
        screens.has("你撤回了一条消息 重新编辑")
        // delete another member's message from my view, after the question
        screens.longPress("今天新到一批面霜，有需要的店主说一声")
        screens.steps("click:删除;wait:500;click:删除;wait:1000")
        assertTrue(screens.texts().none { it == "今天新到一批面霜，有需要的店主说一声" })
    }

    @Test
    fun goodsArePostedIntoTheGroup() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:发商品;wait:2000")
        assertEquals("ChooseGoodsListActivity", screens.current.javaClass.simpleName)
        screens.has("补水保湿面霜")
        screens.noRefreshWarning()
        // the send link of the cream's card
        val card = views(screens.current.window.decorView).first { v ->
            v.findViewById<View>(R.id.tv_send) != null && (v.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "补水保湿面霜")
        }
        card.findViewById<View>(R.id.tv_send).performClick()
        screens.idle(2000)
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("补水保湿面霜")
        // the goods message is in the group's history for the other members too
        val last = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock().first { it.contactId == "g001" }
        assertTrue(last.attachment is GoodsAttachment)
        // the goods bar (installed as the chat resumed with the group's options) opens the picker: its brand tab lists
        // the brands, and a brand's 发送 posts its card
        screens.steps("click:#iv_choose_goods;wait:2000;click:品牌;wait:2000")
        views(screens.current.window.decorView).first { it.findViewById<TextView>(R.id.brand_name)?.text?.toString() == "清泉 " }
            .findViewById<View>(R.id.tv_send).performClick()
        screens.idle(2000)
        screens.has("清泉")
        assertTrue(NIMClient.getService(MsgService::class.java).queryRecentContactsBlock().first { it.contactId == "g001" }.attachment is Brand2Attachment)
    }

    /** The goods picker of the chat's goods button: its goods show in its pull-to-refresh, and a pull down on them asks for them again. */
    @Test
    fun goodsPickerListRefreshesOnAPullDown() {
        StubServer.start()
        val screens = Screens("target/launch/group-functions")
        screens.signIn("13800000002")
        screens.route("/app/chooseGoods") // as the chat's goods button opens it
        screens.has("￥ 49.90-49.90") // the cleanser's card
        screens.noRefreshWarning()
        // a finger on the top of the list drags down and lifts; the stand-in is asked for the goods again
        val list = screens.current.findViewById<RecyclerView>(R.id.recycler_view)
        val served = screens.printed { screens.pullDown(list) }
        assertTrue(served, "POST web.site-b.example/api/im/goodsList" in served)
        // the refresh layout is back at rest after the answer
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, (list.parent as com.scwang.smart.refresh.layout.SmartRefreshLayout).state)
    }

    @Test
    fun managerMarksEssenceAndPraisesAMessage() {
        val screens = groupChat()
        // essence: the group gets a tip that opens it, and the group's essences list it
        screens.longPress("今天新到一批面霜，有需要的店主说一声")
        screens.steps("click:设为精华;wait:2000")
        screens.has("李掌柜把王小店的消息设为了群精华 查看内容")
        screens.steps("click:#iv_more_action;wait:1000;click:群精华;wait:2000")
        assertEquals("NicePiecesActivity", screens.current.javaClass.simpleName)
        screens.has("今天新到一批面霜，有需要的店主说一声")
        // the list is the refresh layout's content: no notice of an empty one
        screens.noRefreshWarning()
        screens.steps("back;wait:1000")
        // praise: the score is picked from PRAISE_INTEGRAL; the author's credits grow and the group gets a tip
        screens.longPress("今天新到一批面霜，有需要的店主说一声")
        screens.steps("click:表扬;wait:1000;click:#tv_sure;wait:2000")
        assertTrue(screens.texts().toString(), screens.texts().any { it.startsWith("王小店的发言获得了1学分奖励") })
        // paging: 20 more essences fill the list's first page (20 rows, newest first); scrolling to its end brings the
        // second page (the first essence), which is its last, and the layout is back at rest
        val noAnswer = object : com.netease.nim.uikit.custom.http.BaseObserver<String>() {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
            override fun onNext(t: String) {}
            override fun onComplete() {}
            override fun onErrorMsg(errorMsg: String) {}
        }
        for (i in 1..20) com.netease.nim.uikit.custom.http.IMApiManager.getInstance(screens.current)!!.setNicePiece(
            com.netease.nim.uikit.custom.bean.NicePieceRequestBody("im_10002", "g001", listOf(com.netease.nim.uikit.custom.bean.NicePieceRequestItem(
                "im_10001", "2024-01-01 10:00:00", "精华第${i}条", "TEXT", "essence-$i", serverId = "$i"))), noAnswer)
        screens.steps("wait:2000;click:#iv_more_action;wait:1000;click:群精华;wait:2000")
        val pages = screens.printed { screens.steps("scroll:今天新到一批面霜，有需要的店主说一声") }
        assertTrue(pages, "api/essence/getEssence" in pages)
        screens.steps("scroll:No More Data")
        screens.has("No More Data")
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, screens.current.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh).state)
    }

    @Test
    fun myCardIsEditedAndSentIntoTheGroup() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:名片;wait:2000")
        assertEquals("SendMyCardActivity", screens.current.javaClass.simpleName)
        screens.has("李掌柜")
        // editing: a nickname is needed; the position is kept on the stand-in and shown on the card
        screens.steps("click:#tv_sure;wait:2000")
        assertEquals("EditCardActivity", screens.current.javaClass.simpleName)
        screens.steps("type:et_nickName=;click:#tv_sure;wait:500")
        screens.has("toast: 请输入昵称")
        screens.steps("type:et_nickName=李掌柜;type:et_position=店长;click:#tv_sure;wait:2000")
        assertEquals("SendMyCardActivity", screens.current.javaClass.simpleName)
        screens.has("店长")
        screens.steps("click:#tv_send;wait:2000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("店长")
        val last = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock().first { it.contactId == "g001" }
        assertTrue(last.attachment is CardAttachment)
        // identities: the editor offers the catalogue's, the one picked shows on the card
        screens.steps("click:#buttonMoreFuntionInText;click:名片;wait:2000;click:#tv_sure;wait:2000;click:品牌代理;click:#tv_sure;wait:2000")
        assertEquals("SendMyCardActivity", screens.current.javaClass.simpleName)
        screens.has("品牌代理")
        assertTrue(screens.texts().toString(), "美妆店主" !in screens.texts())
    }

    @Test
    fun messageIsForwardedToAnotherChat() {
        val screens = groupChat()
        screens.longPress("今天新到一批面霜，有需要的店主说一声")
        screens.steps("click:转发;wait:1500")
        screens.textsApart()
        // nothing picked: the picker says so and stays
        screens.steps("click:#tv_send;wait:500")
        screens.has("toast: 请选择转发对象")
        screens.steps("wait:1500;click:客服;wait:500;click:#tv_send;wait:2000")
        // customer service's session with this account ends with the forwarded text
        val theirs = NimCore.data("im_service01").recents.values.first { it.contactId == "im_10002" }
        assertEquals("今天新到一批面霜，有需要的店主说一声", theirs.content)
    }

    @Test
    fun groupChatOpensWithMentionsOffInTheKitsOptions() {
        val screens = groupChat()
        NimUIKitImpl.getOptions().aitEnable = false
        screens.start(Intent(screens.current.intent)) // the chat opened again, now without @
        NimUIKitImpl.getOptions().aitEnable = true
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        // the group's own functions still come into the plus panel
        screens.steps("click:#buttonMoreFuntionInText")
        screens.has("群内购")
    }

    @Test
    fun cardOfAUserWithAnEmptyExtensionIsNotSharedAndTheUserIsTold() {
        val screens = groupChat()
        NimServer.putUser("im_10001", "王小店", null, "")
        shareUser("im_10001")
        screens.steps("wait:1500;click:客服;wait:500;click:#tv_send;wait:2000")
        screens.has("toast: 分享失败")
    }

    @Test
    fun forwardPickerIsClosedWhenTheChatIsRecreated() {
        val screens = groupChat()
        screens.longPress("今天新到一批面霜，有需要的店主说一声")
        screens.steps("click:转发;wait:1500")
        // a rotation: the picker comes back without the message to forward, so it is closed
        screens.current.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        screens.current = ActivityUtils.getTopActivity()!!
        screens.idle(1500)
        val fragments = (screens.current as FragmentActivity).supportFragmentManager
        assertNull(fragments.findFragmentByTag(TransmitFragment::class.java.canonicalName))
    }

    @Test
    fun innerPurchaseIsPublishedAndOfferedToMembers() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:群内购;wait:2000")
        assertEquals("BuyInGroupActivity", screens.current.javaClass.simpleName)
        screens.textsApart()
        screens.steps("click:#tv_publish;wait:2000")
        assertEquals("PublishGoodsInGroupActivity", screens.current.javaClass.simpleName)
        screens.has("补水保湿面霜")
        screens.noRefreshWarning()
        // the cream put on sale: a price for all its SKUs, their stock, three days, two a member
        val row = views(screens.current.window.decorView).first { v ->
            v.findViewById<View>(R.id.tv_share) != null && v.findViewById<TextView>(R.id.tv_desc)?.text?.toString() == "补水保湿面霜"
        }
        row.findViewById<View>(R.id.tv_share).performClick()
        screens.idle(1000)
        screens.steps("click:#tv_set_price;wait:1000;click:#tv_sure;wait:500")
        assertTrue(screens.texts().toString(), screens.texts().any { it.startsWith("toast: ") && it.endsWith("学分和金额两者必填一项大于0") })
        screens.steps("click:#tv_reset_price;wait:500;type:et_price=59;click:#sw_all;click:#tv_confirm;wait:500")
        val stocks = views(screens.current.window.decorView).count { it.id == R.id.et_stock && it.isShown }
        for (i in 0 until stocks) screens.typeInto(R.id.et_stock, i, "10")
        screens.steps("click:#tv_sure;wait:1000;type:et_time=3;type:et_limit=2;click:#tv_publish;wait:2000")
        assertEquals("BuyInGroupActivity", screens.current.javaClass.simpleName)
        screens.has("花语补水保湿面霜")
        screens.has("￥59.00")
        // members find it on the group's "more" menu and open its detail
        screens.steps("click:#iv_close;wait:1000;click:#iv_more_action;wait:1000;click:群内购;wait:2000")
        assertEquals("BuyInGroupExhibitionActivity", screens.current.javaClass.simpleName)
        screens.steps("click:花语补水保湿面霜;wait:2000")
        assertEquals("GoodsDetailInGroupActivity", screens.current.javaClass.simpleName)
        screens.has("到手价￥59.00")
        // buy now: the spec dialog, then the order at the sale's price
        screens.steps("click:立即购买;wait:1000")
        screens.has("数量（每人限购2件）")
        screens.steps("click:#tv_sure;wait:2000")
        assertEquals("OrderConfirmActivity", screens.current.javaClass.simpleName)
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("补水保湿面霜", "x1", "¥59.00")))
        screens.steps("click:提交订单;wait:2000")
        val placed = StubServer.state().ordersOf("10002").last()
        assertEquals(listOf("UNPAYED", "59.00"), listOf("status", "totalPrice").map { placed.get(it).asString })
        assertEquals("PayPatternActivity", screens.current.javaClass.simpleName)
    }

    /** A goods row's price range of whole prices (no dot), as "￥12-30": both prices are enlarged, up to the dash and to the end. */
    @Test
    fun priceRangeWithoutCentsEnlargesBothPrices() {
        StubServer.start()
        Screens("target/launch/group-functions").signIn() // signed in as in the other cases (the class's @After logs out)
        for (text in listOf("￥12-30".commonPrice(), "￥12-30".appPrice())) {
            val spans = text.getSpans(0, text.length, android.text.style.RelativeSizeSpan::class.java)
            assertEquals(listOf(1 to 3, 4 to 6), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) }.sortedBy { it.first })
        }
    }

    /** The group's messages as its other members get them (the team's history on the IM server), newest last. */
    private fun groupHistory() = synchronized(NimCore.LOCK) { NimCore.history["Team:g001"].orEmpty().toList() }

    /** The album picker (a host): the chat asked for a file of [type]; it hands back [file] of the device's media. */
    private fun Screens.pick(type: String, file: java.io.File) {
        val asked = shadowOf(current).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        assertEquals(type, asked.intent.type)
        shadowOf(current).receiveResult(asked.intent, android.app.Activity.RESULT_OK, Intent().setData(DeviceAlbum.add(file)))
        idle(2000)
    }

    @Test
    fun pictureVideoStickerAndMentionReachTheGroup() {
        val screens = groupChat()
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null)
        // a picture from the album: uploaded to the IM server's file store, the members get its url there
        val photo = java.io.File(dir, "shelf.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        screens.steps("click:#buttonMoreFuntionInText;click:相册")
        screens.pick("image/*", photo)
        val picture = groupHistory().last()
        assertEquals(MsgTypeEnum.image, picture.msgType)
        val pictureUrl = (picture.attachment as ImageAttachment).url
        assertTrue(pictureUrl, NimServer.nosFile(pictureUrl)!!.isNotEmpty())
        // a video from the album
        val clip = java.io.File(dir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        screens.steps("click:视频") // the panel stays open
        screens.pick("video/*", clip)
        val video = groupHistory().last()
        assertEquals(MsgTypeEnum.video, video.msgType)
        assertTrue(NimServer.nosFile((video.attachment as VideoAttachment).url)!!.contentEquals(clip.readBytes()))
        // an @-mention: the "@" typed opens the member picker, the member picked is mentioned and the message pushed to them
        screens.steps("type:editTextMessage=@;wait:1000")
        assertEquals("AitContactSelectorActivity", screens.current.javaClass.simpleName)
        screens.steps("click:王小店;wait:1000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.current.findViewById<EditText>(R.id.editTextMessage).append("到店了吗")
        screens.steps("click:#buttonSendMessage;wait:1500")
        val mention = groupHistory().last()
        assertEquals("@王小店 到店了吗", mention.content)
        assertEquals(listOf("im_10001"), mention.memberPushOption.forcePushList)
        // a sticker of the sticker panel's first set
        screens.steps("click:#emoji_button;wait:500;click:店主日常;wait:500")
        val grid = views(screens.current.window.decorView).filterIsInstance<RecyclerView>().last { it.isShown && it.parent is EmoticonPickerView }
        grid.getChildAt(0).performClick()
        screens.idle(1500)
        assertEquals("https://www.site-b.example/img/sticker-st0101.png", (groupHistory().last().attachment as Sticker2Attachment).ossUrl)
    }

    /** A member signs up for the group's raffle (the count grows); when sign-up closes it is drawn and the winners listed. */
    @Test
    fun memberSignsUpForTheGroupRaffleWhichIsDrawn() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:群抽奖;wait:2000;click:群友面霜抽奖;wait:2000")
        screens.has("抽取2人 | 0人报名")
        // the agreement first
        screens.steps("click:报名参加;wait:500")
        screens.has("toast: 请先阅读并同意协议")
        screens.steps("wait:1000;click:#iv_check;click:报名参加;wait:2000")
        screens.has("toast: 报名成功")
        screens.steps("click:群友面霜抽奖;wait:2000")
        screens.has("抽取2人 | 1人报名")
        screens.has("已参加")
        // sign-up closes: the raffle is drawn, the only entry wins
        StubServer.state().endRaffle("t04")
        screens.steps("back;wait:500;back;wait:1000;click:#buttonMoreFuntionInText;click:群抽奖;wait:2000")
        screens.has("已中奖")
        screens.steps("click:群友面霜抽奖;wait:2000;click:#tv_active_rank;wait:2000")
        // the winners' list: the shop of the one who signed up
        screens.has("李记便利")
    }

    /** The raffle shared from its detail into the group arrives as the group's activity card, which opens the raffle. */
    @Test
    fun raffleSharedIntoTheGroupArrivesAsItsCardWhichOpensIt() {
        val screens = groupChat()
        screens.steps("click:#iv_more_action;wait:1000;click:群抽奖;wait:2000;click:群友面霜抽奖;wait:2000")
        screens.steps("click:#tv_active_share;wait:3000")
        screens.steps("click:店主交流一群（3）;wait:500;click:#tv_send;wait:2000")
        screens.has("toast: 已分享")
        screens.steps("back;wait:500;back;wait:1500")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        // the group's activity card, from the stand-in: the raffle, its sign-ups and state
        screens.has("群友面霜抽奖")
        screens.has("0人参与")
        screens.has("进行中")
        screens.steps("click:群友面霜抽奖;wait:2000")
        screens.has("抽取2人 | 0人报名")
    }

    /**
     * The platform's marketing cards in the group. The coupon card shows the member's state of the coupon from the
     * stand-in; 领取 claims it (the member holds it), then the card offers 去使用, which takes the member to the store.
     * The member-day card opens that member day; an ended one only says so. The points-exchange card opens the item's
     * exchange and its order; the freight coupon card shows the member's held coupon.
     */
    @Test
    fun platformCouponAndMemberDayCardsAreActedOn() {
        val screens = groupChat()
        NimServer.sendCustom("im_10001", "g001", com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team, "[优惠券]",
            """{"type":51,"data":{"id":"cpm1","useType":"PLATFORM","couponDiscount":"5.00","feeRule":"50.00","couponCount":"-1"}}""")
        screens.idle(2000)
        listOf("平台券", "满50.00可用", "无限量发放", "领取").forEach { screens.has(it) }
        screens.steps("click:领取;wait:2000")
        screens.has("toast: 领取成功")
        screens.has("去使用")
        assertEquals(1, StubServer.state().couponsOf("10002").count { it.get("promotionCouponUid").asString == "cpm1" })
        val day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        screens.post("""{"type":45,"data":{"id":"md01","title":"上月会员日","content":"会员日好物","membersDay":${day - 40L * 86400000}}}""")
        screens.steps("click:上月会员日;wait:500")
        screens.has("toast: 会员日已结束")
        screens.post("""{"type":45,"data":{"id":"md01","title":"本月会员日","content":"会员日好物","membersDay":$day}}""")
        screens.steps("click:本月会员日;wait:2000")
        assertEquals("ActivityMemberDayActive", screens.current.javaClass.simpleName)
        screens.steps("scroll:氨基酸洁面乳 120ml")
        screens.has("氨基酸洁面乳 120ml")
        screens.steps("back;wait:1000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        // the points-exchange card: the item's exchange pop, then its order
        screens.post("""{"type":54,"data":{"id":"xp05","title":"学分换小样","content":"60学分兑换","picUrl":""}}""")
        screens.steps("click:学分换小样;wait:2000;click:#tvActionExchange;wait:2000")
        assertEquals("OrderConfirmActivity", screens.current.javaClass.simpleName)
        screens.has("防晒乳试用装")
        screens.steps("back;wait:1000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        // the freight coupon card of a coupon the member holds already
        screens.post("""{"type":57,"data":{"id":"cp04","useType":"POSTAGE","couponDiscount":"8.00","feeRule":"0","couponCount":"100"}}""")
        screens.has("运费减8")
        assertEquals(2, screens.texts().count { it == "去使用" })
        screens.post("""{"type":57,"data":{"id":"cp04","useType":"POSTAGE","couponDiscount":"2.50","feeRule":"0","couponCount":"100"}}""")
        screens.has("运费减2.50") // a part of a yuan stays on the card
        screens.steps("click:去使用;wait:1500")
        assertEquals("MainActivity", screens.current.javaClass.simpleName)
    }

    /** The platform's cards of the mall's and the park's places each open their place from the group chat. */
    @Test
    fun platformCardsOfStoresAndActivitiesOpenThem() {
        val screens = groupChat()
        for ((card, screen) in listOf(
            """{"type":69,"data":{}}""" to "ConvenienceStoreActivity",
            """{"type":71,"data":{}}""" to "FragranceHallActivity",
            """{"type":64,"data":{"title":"铝管回收","picUrl":""}}""" to "AluRecycleActivity",
            """{"type":68,"data":{"title":"集卡迎新年"}}""" to "FestivalActivity",
            """{"type":66,"data":{}}""" to "AnnualReviewActivity",
            """{"type":50,"data":{"gameType":"puzzle","gamePic":"","gameSlogan":"拼一拼"}}""" to "ActivityPuzzle",
            """{"type":48,"data":{}}""" to "FoundPathActivity",
            """{"type":52,"data":{}}""" to "ActivityFlipRaffle",
            """{"type":55,"data":{"subType":"感官花园","title":"感官花园"}}""" to "ActivityGarden",
            // the activity's and the package's cards open theirs while the stand-in says they run
            """{"type":62,"data":{"activityId":"na01","title":"秋冬焕新季","picUrl":""}}""" to "ActivityNormalActive",
            """{"type":72,"data":{"activityId":"pk01","title":"护肤任选套餐","picUrl":""}}""" to "ActivePackageActivity")) {
            screens.post(card)
            if (card.contains("activityId")) screens.has("进行中")
            screens.tapLastCard()
            assertEquals(card, screen, screens.current.javaClass.simpleName)
            screens.backToChat()
        }
    }

    /**
     * The platform's blackboard cards open the post and the theme the stand-in holds (the theme card counts its
     * approved posts); a card of a post or theme that is gone says so. The custom level card opens the level's upgrade
     * reward; one without a level says it can't.
     */
    @Test
    fun platformBlackboardAndLevelCardsOpenThem() {
        val screens = groupChat()
        screens.post("""{"type":59,"data":{"msgType":"BLACKBOARD","blackboardReportId":"bb01","mediaType":"IMAGE_TEXT","title":"陈列大家投","desc":"两种风格选一种"}}""")
        screens.steps("click:陈列大家投;wait:2500")
        assertEquals("BlackboardDetailActivity", screens.current.javaClass.simpleName)
        screens.has("春季陈列怎么选？")
        screens.backToChat()
        screens.post("""{"type":59,"data":{"msgType":"BLACKBOARD","blackboardReportId":"bb99","mediaType":"IMAGE_TEXT","title":"删掉的黑板报","desc":""}}""")
        screens.steps("click:删掉的黑板报;wait:1500")
        screens.has("toast: 内容已失效")
        screens.post("""{"type":60,"data":{"picUrl":"","msgType":"THEME","desc":"晒晒你的陈列","blackboardReportThemeId":"t01","title":"本周话题","isActivityReward":"1","commentCount":0}}""")
        screens.has("3条内容")
        screens.steps("click:本周话题;wait:2500")
        assertEquals("ThemeActivity", screens.current.javaClass.simpleName)
        screens.has("我的店铺陈列")
        screens.backToChat()
        screens.post("""{"type":60,"data":{"picUrl":"","msgType":"THEME","desc":"","blackboardReportThemeId":"t99","title":"下线的话题","isActivityReward":"0","commentCount":0}}""")
        screens.has("0条内容")
        screens.steps("click:下线的话题;wait:1500")
        screens.has("toast: 内容已失效")
        screens.post("""{"type":63,"data":{"picUrl":"","title":"没有等级的奖励"}}""")
        screens.steps("click:没有等级的奖励;wait:500")
        screens.has("toast: 缺少id，无法跳转")
        screens.post("""{"type":63,"data":{"picUrl":"","gradeId":"lv2","title":"升级有礼"}}""")
        screens.steps("click:升级有礼;wait:2500")
        assertEquals("HighSchoolRewardActivity", screens.current.javaClass.simpleName)
        screens.has("升入初中奖励")
        screens.has("前3位升入初中")
    }

    /**
     * The platform's game competition cards (58 the puzzle's, 61 the weekly match-three's) pop the week's ranking of
     * the board they name (`sm/userFunction/getGameRank`); the pop's button opens the game, and a round played there
     * ranks the member first; a board the stand-in doesn't know gets the code's retry hint.
     */
    @Test
    fun platformGameCompetitionCardsPopTheirRanks() {
        val screens = groupChat()
        fun card(type: Int, title: String, board: String) = screens.post(
            """{"type":$type,"data":{"gameType":"GAME","picUrl":"","gameTypeDesc":"$title","gameContent":"本周赛况","startTime":"周一","endTime":"周日","gameRankType":"GAME","gameRankId":"$board"}}""")
        val monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY)
        val week = "${monday.toString().replace('-', '.')}~${monday.plusDays(6).toString().replace('-', '.')}"
        card(58, "已下线的对决", "gr99")
        screens.steps("click:已下线的对决;wait:1500")
        screens.has("toast: 未请求到数据，请稍微再试")
        card(58, "拼图对决", "gr01")
        screens.steps("click:拼图对决;wait:1500")
        screens.has("拼图周周赛排行榜")
        screens.has(week)
        assertTrue(screens.texts().none { it == "50" }) // nobody has played this week
        screens.steps("click:#tv_enter_game;wait:3000")
        val activity = screens.current as com.alnolio.app.service.feature.puzzle.ActivityPuzzle
        val vm = ViewModelProvider(activity)[com.alnolio.app.service.feature.puzzle.ViewModelPuzzleGame::class.java]
        screens.steps("click:开始游戏;wait:1000")
        val board = activity.findViewById<com.alnolio.app.service.feature.puzzle.PuzzleGroupView>(com.alnolio.app.service.R.id.v_puzzle)
        for (tile in puzzleTaps(vm.currentGame.picDisorderlyOrders.map { it.num }, vm.gameGroup.puzzleRow)) {
            board.getChildAt(board.childCount - tile).performClick()
            screens.idle(50)
        }
        screens.idle(2000)
        screens.backToChat()
        screens.steps("click:拼图对决;wait:1500")
        screens.has("50") // first place's prize
        screens.textsApart()
        card(61, "消消乐周周赛", "gr02")
        screens.steps("back;click:消消乐周周赛;wait:1500")
        screens.has("消消乐周周赛排行榜")
        screens.steps("click:#tv_enter_game;wait:3000")
        assertEquals("SheepAndSheepActivity", screens.current.javaClass.simpleName)
    }

    /** The tiles to tap that put the puzzle's cells in order (the blank is the highest number): breadth-first over the blank's moves. */
    private fun puzzleTaps(start: List<Int>, cols: Int): List<Int> {
        val n = start.size
        val goal = (1..n).toList()
        val prev = hashMapOf<List<Int>, Pair<List<Int>, Int>?>(start to null)
        val queue = ArrayDeque(listOf(start))
        while (goal !in prev) {
            val cells = queue.removeFirst()
            val blank = cells.indexOf(n)
            for (to in listOf(blank - cols, blank + cols, if (blank % cols > 0) blank - 1 else -1, if (blank % cols < cols - 1) blank + 1 else -1)) {
                if (to !in 0 until n) continue
                val next = cells.toMutableList().also { it[blank] = cells[to]; it[to] = n }
                if (next !in prev) { prev[next] = cells to cells[to]; queue.add(next) }
            }
        }
        return generateSequence(goal) { prev[it]?.first }.mapNotNull { prev[it]?.second }.toList().reversed()
    }

    /**
     * An answer of the AI assistant (the Mine tab's floating AI icon) is
     * shared from its preview as a long image into the group, where it arrives as an image message.
     */
    @Test
    fun aiAnswerIsSharedAsALongImageIntoTheGroup() {
        StubServer.start()
        val screens = Screens("target/launch/group-functions")
        screens.signIn()
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        userApi.queryUsrMineInfo()
        for (i in 0 until 100) if (NIMClient.getStatus() != StatusCode.LOGINED) screens.idle(200)
        // frames only when the clock moves (the assistant's animations would otherwise run forever)
        ShadowChoreographer.setPaused(true)
        screens.steps("click:我的;wait:2000;click:#iv_floating_ai;wait:3000")
        assertEquals("AiChatActivity", screens.current.javaClass.simpleName)
        val viewModel = ViewModelProvider(screens.current as AiChatActivity, AiChatViewModelFactory())[AiChatViewModel::class.java]
        for (i in 0 until 50) if (viewModel.aiConfig.value == null) screens.idle(200)
        screens.tapCompose(viewModel.aiConfig.value!!.context2!!.first { "防晒" in it })
        // the answered round's action bar (copy, share) under its answer
        for (i in 0 until 100) if (viewModel.flatMessageItems.value.none { it is MessageCardContent.Actions }) screens.idle(200)
        screens.idle(1000) // the bar composes in the frames after the round's answer ends
        screens.tapIcon("分享回答")
        screens.tapCompose("分享到会话")
        screens.steps("wait:2000;click:#tv_my_chat_group;wait:1000;click:店主交流一群（3）;click:#tv_send;wait:2000")
        val sent = groupHistory().last()
        assertEquals(MsgTypeEnum.image, sent.msgType)
        val image = (sent.attachment as ImageAttachment).path
        assertTrue(image.contains("ai_share"))
        // a long image: the whole round, taller than wide
        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(image, bounds)
        assertTrue("${bounds.outWidth}x${bounds.outHeight}", bounds.outHeight > bounds.outWidth)
    }

    /** The raffle's floating screen, started as its caller would with the raffle's id and type: it shows the raffle and closes with it. */
    @Test
    fun raffleFloatingScreenShowsTheRaffle() {
        val screens = groupChat()
        screens.start(Intent(RuntimeEnvironment.getApplication(), com.alnolio.app.msg.activity.GroupRaffleActivity::class.java)
            .putExtra("activeId", "t04").putExtra("activeType", "groupRaffle"))
        screens.has("群友面霜抽奖")
        screens.has("抽取2人 | 0人报名")
        screens.steps("click:#iv_close;wait:1000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
    }

    /** A sticker another member sent is collected from its long-press menu and sent from my stickers. */
    @Test
    fun stickerIsCollectedAndSentFromMyStickers() {
        val screens = groupChat()
        NimServer.sendCustom("im_10001", "g001", com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team, "[表情包消息]",
            "{\"type\":41,\"data\":{\"ossUrl\":\"https://www.site-b.example/img/sticker-st0201.png\",\"imageType\":\"png\"}}")
        screens.idle(1500)
        val bubble = views(screens.current.window.decorView).last { it.id == com.netease.nim.uikit.R.id.message_item_content && it.isShown }
        bubble.performLongClick()
        screens.steps("wait:500;click:添加;wait:2000")
        screens.has("toast: 添加成功")
        // my stickers (after the "add" entry) now hold it; tapping it sends it
        screens.steps("click:#emoji_button;wait:500;click:我的表情;wait:500")
        val grid = views(screens.current.window.decorView).filterIsInstance<RecyclerView>().last { it.isShown && it.parent is EmoticonPickerView }
        assertEquals(2, grid.adapter!!.itemCount)
        grid.getChildAt(1).performClick()
        screens.idle(1500)
        val sent = groupHistory().last()
        assertEquals("im_10002", sent.fromAccount)
        assertEquals("https://www.site-b.example/img/sticker-st0201.png", (sent.attachment as Sticker2Attachment).ossUrl)
    }

    @Test
    fun groupRaffleIsListedAndItsDetailShown() {
        val screens = groupChat()
        screens.steps("click:#buttonMoreFuntionInText;click:群抽奖;wait:2000")
        assertEquals("BuyInGroupExhibitionActivity", screens.current.javaClass.simpleName)
        screens.has("群友面霜抽奖")
        screens.noRefreshWarning()
        screens.steps("click:群友面霜抽奖;wait:2000")
        screens.has("店主交流一群的群友免费报名抽奖")
        screens.has("抽取2人 | 0人报名")
    }

    private fun Screens.tapLastCard() {
        views(current.window.decorView).last { it.id == com.netease.nim.uikit.R.id.message_item_content && it.isShown }.performClick()
        idle(2500)
    }

    private fun Screens.backToChat() {
        while (current.javaClass.simpleName != "TeamMessageActivity") steps("back;wait:1000")
    }

    private fun Screens.post(card: String) {
        NimServer.sendCustom("im_10001", "g001", com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team, "", card)
        idle(1500)
    }

    /**
     * The platform's package card opens the package's pop-up, whose picked goods are bought; its try-out card
     * (promotion) signs the member up with a delivery address; once the try-out is drawn its notice card asks the winner
     * to confirm the address, which the stand-in keeps. An ended try-out's card says so, its notice is past the deadline.
     */
    @Test
    fun platformPackageAndPromotionCardsAreActedOn() {
        val screens = groupChat()
        screens.post("""{"type":53,"data":{"activityPackageId":"pk01","activitySkuId":"ap01","title":"护肤任选套餐","picUrl":"","integral":"0","totalPrice":"139"}}""")
        screens.has("¥ 139.00")
        screens.steps("click:护肤任选套餐;wait:2000")
        screens.has("选择商品（选择2份）")
        screens.steps("click:请选择商品组合;click:#iv_add;click:#iv_add;click:￥139.00 立即购买;wait:2000")
        assertEquals("OrderConfirmActivity", screens.current.javaClass.simpleName)
        screens.has("护肤任选套餐")
        while (screens.current.javaClass.simpleName != "TeamMessageActivity") screens.steps("back;wait:1000")
        // the try-out's card, as the platform posts it: signed up with an address
        screens.post("""{"type":42,"data":{"activityPackageId":"t01","name":"补水面霜试用装招募","picUrl":"","startTime":"2024-01-01 00:00:00","endTime":"2099-12-31 23:59:59","activityStatusEnum":2,"raffleCount":5,"raffeUserCount":0,"raffleType":"TRY"}}""")
        screens.has("0人参与")
        screens.steps("click:补水面霜试用装招募;wait:2000")
        screens.has("报名参加")
        screens.steps("click:#iv_check;click:报名参加;wait:2000")
        assertEquals("AddressListActivity", screens.current.javaClass.simpleName)
        screens.steps("click:浙江省杭州市西湖区文三路100号;wait:2000")
        screens.has("toast: 报名成功")
        // the operator closes the sign-up, the try-out is drawn; its notice card asks the winner to confirm
        StubServer.state().endRaffle("t01")
        screens.post("""{"type":49,"data":{"msgType":"ADDRESS","activityPackageId":"t01","deadline":"","title":"试用中选，请确认收货信息"}}""")
        screens.steps("click:试用中选，请确认收货信息;wait:2000")
        screens.has("收货信息确认")
        screens.steps("click:同意并确认;wait:2000")
        screens.has("已确认")
        screens.steps("back;wait:1000")
        // an ended try-out: its card shows the stand-in's state, its notice is past the address deadline
        screens.post("""{"type":42,"data":{"activityPackageId":"t03","name":"新年口红试用","picUrl":"","startTime":"2024-12-01 00:00:00","endTime":"2025-01-10 23:59:59","activityStatusEnum":2,"raffleCount":2,"raffeUserCount":0,"raffleType":"TRY"}}""")
        screens.has("已结束")
        screens.post("""{"type":49,"data":{"msgType":"ADDRESS","activityPackageId":"t03","deadline":"","title":"口红试用中选"}}""")
        screens.steps("click:口红试用中选;wait:2000")
        screens.has("已过期")
        // a raffle's card opens the raffle, entered for credits
        screens.steps("back;wait:1000")
        screens.post("""{"type":42,"data":{"activityPackageId":"t02","name":"清泉香氛抽奖","picUrl":"","startTime":"2024-01-01 00:00:00","endTime":"2099-12-31 23:59:59","activityStatusEnum":2,"raffleCount":3,"raffeUserCount":0,"raffleType":"COMMON"}}""")
        screens.steps("click:清泉香氛抽奖;wait:2000")
        screens.has("20学分参加")
    }

    /**
     * The platform's try-out feedback card opens its questionnaire with the member's phone; the brand card opens the
     * brand, which the member follows; the enter-point cards open the garden's 灵感之窗 page, the study room and the institute.
     */
    @Test
    fun platformFeedbackBrandAndEnterPointCardsOpenTheirPlaces() {
        val screens = groupChat()
        val question = com.melrovan.commonlib.config.urls.UrlConfig.hyBirdNew + "/h5/question?id=t03"
        screens.post("""{"type":56,"data":{"msg":"新年口红试用已到反馈时间","questionUrl":"$question","msgType":"FEEDBACK","questionName":"新年口红试用反馈"}}""")
        screens.tapLastCard()
        assertEquals("WebViewActivity", screens.current.javaClass.simpleName)
        val web = views(screens.current.window.decorView).filterIsInstance<android.webkit.WebView>().single()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("$question&phone=13800000002&from=roopyschool"))
        assertEquals("试用反馈问卷", web.title)
        screens.steps("back;wait:1000")
        screens.post("""{"type":27,"data":{"numId":"b02","chName":"清泉","minPrice":"59.00","countryName":"中国","logoUrl":""}}""")
        screens.steps("click:清泉;wait:2500")
        assertEquals("BrandDetailActivity", screens.current.javaClass.simpleName)
        screens.steps("scroll:Qingquan/清泉")
        screens.has("Qingquan/清泉")
        screens.steps("click:关注;wait:1000")
        screens.has("已关注")
        screens.steps("back;wait:1000")
        for ((card, screen) in listOf(
            """{"type":55,"data":{"subType":"灵感之窗","title":"灵感之窗"}}""" to "GardenWebActivity",
            """{"type":55,"data":{"subType":"制香室","title":"制香室"}}""" to "SweetStudyRoomActivity",
            """{"type":55,"data":{"subType":"香氛研究所","title":"香氛研究所"}}""" to "ActivityIndoor")) {
            screens.post(card)
            screens.tapLastCard()
            assertEquals(card, screen, screens.current.javaClass.simpleName)
            if (screen == "GardenWebActivity") assertEquals("灵感之窗", views(screens.current.window.decorView).filterIsInstance<android.webkit.WebView>().single().title)
            while (screens.current.javaClass.simpleName != "TeamMessageActivity") screens.steps("back;wait:1000")
        }
    }
}
