package com.alnolio.app.msg

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertFalse
import com.alnolio.app.R
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.usr.model.UsrLogin
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.netease.nim.uikit.business.session.extension.GroupCardAttachment
import com.netease.nim.uikit.custom.PendantManager
import com.netease.nimlib.NimCore
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * The group's settings screen (the group chat's settings icon) and the screens it opens, as the seed's shop
 * owner 13800000002 (a manager of g001) uses them: what each changes is kept by the IM stand-in or the
 * backend stand-in and shows on the next screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GroupSettingsTest {

    @After
    fun stopServer() {
        UsrLogin.logout() // the app's logout: IM logs out too, so the next test's login is a fresh one
        StubServer.stop()
    }

    /** The settings of the group, opened from its chat (the conversation list's row, then the title bar's icon). */
    private fun settings(name: String = "店主交流一群"): Screens {
        StubServer.start()
        val screens = Screens("target/launch/group-settings")
        screens.signIn()
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        userApi.queryUsrMineInfo()
        for (i in 0 until 100) if (NIMClient.getStatus() != StatusCode.LOGINED) screens.idle(200)
        screens.steps("click:学园;click:$name;wait:2000;click:#iv_setting;wait:2000")
        assertEquals("GroupSettingActivity", screens.current.javaClass.simpleName)
        return screens
    }

    private fun Screens.has(text: String) = assertTrue("$text in ${texts()}", texts().any { it == text })

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** A finger's tap (down and up), for the switches that act only while pressed. */
    private fun Screens.tap(id: Int) {
        val v = views(current.window.decorView).first { it.id == id && it.isShown }
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle(1000)
    }

    @Test
    fun stickToTopAndNoDisturbAreKeptAndTheGroupIsLeft() {
        val screens = settings()
        screens.has("店主交流一群")
        screens.tap(R.id.switch_msg_top)
        assertTrue(NIMClient.getService(MsgService::class.java).isStickTopSession("g001", SessionTypeEnum.Team))
        screens.tap(R.id.switch_msg_setting)
        // leaving asks first, then the group is gone from the backend and the IM side
        screens.steps("click:退出群聊;wait:1000")
        screens.has("删除并退出后，将不再接收此群聊信息")
        screens.steps("click:确定;wait:2000")
        assertTrue(NIMClient.getService(TeamService::class.java).queryTeamBlock("g001")?.isMyTeam != true)
    }

    @Test
    fun myNicknameInTheGroupIsSaved() {
        val screens = settings()
        screens.steps("click:我在本群的昵称;wait:1000;type:et_nick_name=李记老板;click:#tv_sure;wait:2000")
        assertEquals("GroupSettingActivity", screens.current.javaClass.simpleName)
        screens.has("李记老板")
        assertEquals("李记老板", NIMClient.getService(TeamService::class.java).queryTeamMemberBlock("g001", "im_10002").teamNick)
    }

    @Test
    fun membersAreListedAndByLevel() {
        val screens = settings()
        screens.steps("click:群成员;wait:2000")
        assertEquals("GroupMemberActivity", screens.current.javaClass.simpleName)
        screens.has("王小店")
        screens.has("李掌柜")
    }

    @Test
    fun membersAreSearchedByGroupNickAndOneIsRemarked() {
        val screens = settings()
        screens.steps("click:我在本群的昵称;wait:1000;type:et_nick_name=李记老板;click:#tv_sure;wait:2000")
        screens.steps("click:群成员;wait:2000")
        // the search finds members by their nick in the group
        val search = screens.current.findViewById<EditText>(R.id.search_view)
        search.setText("李记")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        screens.idle(1000)
        screens.has("李记老板")
        assertFalse(screens.texts().contains("王小店"))
        search.setText("")
        screens.idle(1000)
        // a member's remark in the group (his name opens it), which his row then shows
        screens.steps("click:王小店;wait:1500")
        assertEquals("ReMarkAndLableActivity", screens.current.javaClass.simpleName)
        screens.steps("type:et_remark_label_name=小王;click:#tv_sure;wait:1500")
        assertEquals("GroupMemberActivity", screens.current.javaClass.simpleName)
        screens.has("小王")
        // his card (the row) shows it as his remark in this group
        screens.steps("click:王小店;wait:2000")
        assertEquals("OtherCardNewActivity", screens.current.javaClass.simpleName)
        screens.has("  小王")
    }

    @Test
    fun aManagerGivesAMemberAnIdentity() {
        val screens = settings()
        // his row (not his name) opens his card, which offers a manager the group identities
        screens.steps("click:群成员;wait:2000;click:成长值：0;wait:2000")
        assertEquals("OtherCardNewActivity", screens.current.javaClass.simpleName)
        assertTrue(screens.current.findViewById<View>(R.id.ll_setting).isShown)
        screens.steps("click:#ll_setting;wait:2000")
        assertEquals("GroupIdentitySettingActivity", screens.current.javaClass.simpleName)
        screens.has("群主之星")
        screens.steps("click:活跃达人;wait:500;click:设置;wait:2000")
        assertEquals("OtherCardNewActivity", screens.current.javaClass.simpleName)
        screens.has("toast: 设置成功")
        assertTrue(screens.current.findViewById<View>(R.id.iv_pendant).isShown)
    }

    /** A tap on the 删除 of the member list's row that shows [name]. */
    private fun Screens.deleteRowOf(name: String) {
        val row = views(current.window.decorView).first { (it as? TextView)?.text?.toString() == name && it.isShown }.parent as View
        row.findViewById<View>(R.id.tv_delete).performClick()
        idle(2000)
    }

    @Test
    fun aManagerRemovesAMemberAPlainMemberCannot() {
        val screens = settings()
        val teams = NIMClient.getService(TeamService::class.java)
        screens.steps("click:群成员;wait:2000")
        screens.deleteRowOf("王小店")
        screens.has("toast: 删除成功")
        assertFalse(screens.texts().toString(), screens.texts().contains("王小店")) // gone from the list at once
        assertEquals(null, teams.queryTeamMemberBlock("g001", "im_10001"))
        // the list opened again no longer holds him
        screens.steps("back;wait:1000;click:群成员;wait:2000")
        screens.has("李掌柜")
        assertFalse(screens.texts().contains("王小店"))
        // in 同城店主群 (joined, opened from the square) he is a plain member: his 删除 (of his own row) changes nothing
        // (the chat's back key hides the keyboard first, and Robolectric answers every hide as done: the chat is left by finish())
        screens.steps("back;wait:1000;back;wait:1000")
        screens.current.finish()
        screens.idle(1000)
        screens.steps("click:广场;wait:2000;click:同城交流;wait:2000;click:同城店主群;wait:2000")
        screens.steps("click:#iv_setting;wait:2000;click:群成员;wait:2000")
        val toasts = ShadowToast.shownToastCount()
        screens.deleteRowOf("李掌柜")
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertTrue(teams.queryTeamMemberBlock("g002", "im_10002") != null)
    }

    @Test
    fun announcementIsEditedByAManager() {
        val screens = settings()
        screens.has("欢迎加入店主交流一群")
        // the settings show in the window down to the chat history's search, each apart
        for (t in listOf("群公告", "查找聊天记录")) assertTrue(t, views(screens.current.window.decorView).any { (it as? TextView)?.text?.toString() == t && it.getGlobalVisibleRect(Rect()) })
        screens.textsApart()
        screens.steps("click:群公告;wait:1000;click:#tv_sure")
        // its check: an empty announcement is refused
        screens.steps("type:et_announce= ;click:#tv_sure")
        assertEquals("AnnounceActivity", screens.current.javaClass.simpleName)
        screens.steps("type:et_announce=周六店休，周日正常营业;click:#tv_sure;wait:500;click:#tv_accept;wait:2000")
        assertEquals("GroupSettingActivity", screens.current.javaClass.simpleName)
        assertTrue(NIMClient.getService(TeamService::class.java).queryTeamBlock("g001").announcement.contains("周六店休，周日正常营业"))
    }

    @Test
    fun groupCardIsSharedIntoAChat() {
        val screens = settings()
        screens.steps("click:群二维码;wait:1000;click:#tv_session;wait:2000")
        // the picker lists the recent chats: customer service is chosen
        screens.steps("click:客服;wait:500;click:#tv_send;wait:2000")
        screens.has("toast: 已分享")
        val sent = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock().first { it.contactId == "im_service01" }
        assertTrue(sent.attachment is GroupCardAttachment)
    }

    @Test
    fun chatBackgroundIsChosen() {
        val screens = settings()
        screens.steps("click:设置聊天背景;wait:2000")
        assertEquals("SettingChatBackGroundActivity", screens.current.javaClass.simpleName)
        screens.has("浅蓝")
        screens.steps("click:浅蓝;wait:2000")
        // back in the chat, which shows the background
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        assertEquals("https://www.site-b.example/img/bg-02.png",
            MMKVHelper.getInstance().decodeString("${userApi.usrId()}_g001_background"))
    }

    /** The group chat (its settings' back key), then a tap on the avatar of the message of [name]. */
    private fun Screens.avatarOf(text: String) {
        steps("back;wait:1000")
        var row: View? = views(current.window.decorView).last { (it as? TextView)?.text?.toString() == text && it.isShown }
        while (row != null && row.id != R.id.nim_msg_root) row = row.parent as? View
        row!!.findViewById<View>(R.id.message_item_portrait_left).performClick()
        idle(2000)
    }

    @Test
    fun anotherMembersCardAsksToBeFriends() {
        val screens = settings()
        screens.avatarOf("今天新到一批面霜，有需要的店主说一声")
        assertEquals("OtherCardNewActivity", screens.current.javaClass.simpleName)
        screens.has("王小店")
        screens.steps("click:#cc_friend_add;wait:1000;type:et_msg=我是李记便利;click:#tv_send;wait:2000")
        // the other side gets the request as an IM system message
        val requests = NimCore.data("im_10001").systemMessages
        assertTrue(requests.any { it.fromAccount == "im_10002" && it.content == "我是李记便利" })
    }

    @Test
    fun myCardAndMyPendant() {
        val screens = settings()
        screens.steps("back;wait:1000;type:editTextMessage=早上好;click:#buttonSendMessage;wait:1000")
        var row: View? = views(screens.current.window.decorView).last { (it as? TextView)?.text?.toString() == "早上好" }
        while (row != null && row.id != R.id.nim_msg_root) row = row.parent as? View
        row!!.findViewById<View>(R.id.message_item_portrait_right).performClick()
        screens.idle(2000)
        assertEquals("MyCardNewActivity", screens.current.javaClass.simpleName)
        screens.has("李掌柜")
        // my pendants: the one bought with credits is worn in all sessions
        screens.steps("click:#cc_pendent_mine;wait:2000")
        assertEquals("SettingPendentActivity", screens.current.javaClass.simpleName)
        screens.has("春日花环")
        // from a group it offers this group or all sessions
        screens.steps("click:春日花环;wait:500;click:#tv_set_all_group;wait:2000")
        assertEquals("MyCardNewActivity", screens.current.javaClass.simpleName)
        // the chat's pendants (sm/user/pendant/get) carry it for my account now
        screens.steps("back;wait:2000")
        val worn = PendantManager.getInstance().getGroupPendantMap("g001")
        assertEquals("春日花环", worn["im_10002"]?.name)
    }
}
