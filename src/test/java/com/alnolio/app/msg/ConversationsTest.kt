package com.alnolio.app.msg

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.R
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.usr.model.UsrLogin
import com.melrovan.commonlib.router.usr.userApi
import android.app.NotificationManager
import com.netease.nimlib.NimCore
import com.netease.nimlib.NimServer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.robolectric.Shadows.shadowOf
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.MsgService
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
 * The first tab of the main screen as the seed's shop owner 13800000002 sees it: the conversations
 * (a group's and customer service's messages of the seed), the mini-games above them, the group square
 * beside them, and a one-to-one chat opened from the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConversationsTest {

    @After
    fun stopServer() {
        UsrLogin.logout() // the app's logout: IM logs out too, so the next test's login is a fresh one
        StubServer.stop()
    }

    /** The main screen after the login, IM logged in (it logs in once the user's info is loaded), on the first tab. */
    private fun messagesTab(): Screens {
        StubServer.start()
        val screens = Screens("target/launch/conversations")
        screens.signIn()
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        userApi.queryUsrMineInfo()
        for (i in 0 until 100) if (NIMClient.getStatus() != StatusCode.LOGINED) screens.idle(200)
        screens.steps("click:学园;wait:1000")
        return screens
    }

    private fun Screens.has(text: String) = assertTrue("$text in ${texts()}", texts().any { it == text })

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun Screens.row(name: String): View {
        val list = views(current.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.recycler_view && it.isShown }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> views(row).any { (it as? TextView)?.text?.toString() == name } }
    }

    @Test
    fun conversationsWithUnreadCountsAreSearchedAndDeleted() {
        val screens = messagesTab()
        screens.has("店主交流一群")
        screens.has("王小店: 今天新到一批面霜，有需要的店主说一声")
        screens.has("客服")
        assertEquals(2, NIMClient.getService(MsgService::class.java).getTotalUnreadCount(false))

        // search: the IME's search action filters the sessions by title
        val search = screens.current.findViewById<EditText>(R.id.search_view)
        search.setText("客服")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        screens.idle(500)
        screens.has("客服")
        assertFalse(screens.texts().contains("店主交流一群"))
        search.setText("")
        screens.idle(500)
        screens.has("店主交流一群")

        // delete: a long press asks first, then the session leaves the list and the IM recents
        screens.row("客服").performLongClick()
        screens.idle(500)
        screens.has("是否删除该会话")
        screens.steps("click:#tv_accept")
        assertFalse(screens.texts().contains("客服"))
        screens.has("店主交流一群")
        assertTrue(NIMClient.getService(MsgService::class.java).queryRecentContactsBlock().none { it.contactId == "im_service01" })
    }

    @Test
    fun miniGameOpensFromTheMessagesPage() {
        val screens = messagesTab()
        val opened = mutableListOf<String>()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { opened += activity.javaClass.simpleName }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // the games row (from the stand-in's GAME_SETTING_LIST) opens the game's screen (the services area's)
        screens.steps("click:拼图")
        assertTrue(opened.toString(), "ActivityPuzzle" in opened)
    }

    @Test
    fun squareListsGroupsByTypeAndJoinsAnOpenGroup() {
        val screens = messagesTab()
        screens.steps("click:广场;wait:2000")
        screens.has("店主交流一群")
        screens.has("已加入")
        screens.has("彩妆爱好者")
        // the other group type lists its own groups
        screens.steps("click:同城交流;wait:1500")
        screens.has("同城店主群")
        assertFalse(screens.texts().contains("彩妆爱好者"))
        // an open group is joined at once and its chat opens
        screens.steps("click:官方推荐;wait:1500;click:未申请;wait:3000")
        assertEquals("SuperTeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("彩妆爱好者(2人)")
    }

    @Test
    fun oneToOneChatWithCustomerService() {
        val screens = messagesTab()
        screens.steps("click:客服;wait:2000")
        assertEquals("P2PMessageActivity", screens.current.javaClass.simpleName)
        screens.has("您好，我是客服，有问题随时找我")
        screens.steps("type:editTextMessage=面霜什么时候补货;click:#buttonSendMessage;wait:1000")
        screens.has("面霜什么时候补货")
        // it reached the other side: customer service's session with this account ends with it
        val theirs = NimCore.data("im_service01").recents.values.first { it.contactId == "im_10002" }
        assertEquals("面霜什么时候补货", theirs.content)
    }

    @Test
    fun tappedMessageNotificationOpensItsGroupChat() {
        val screens = messagesTab()
        // another member writes while the user is on the main screen: the IM client posts a notification
        NimServer.sendText("im_10001", "g001", SessionTypeEnum.Team, "下午三点到店里开会")
        screens.idle(500)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.last()
        // the tap delivers the notification's intent to the main screen, which opens the chat
        screens.start(shadowOf(notification.contentIntent).savedIntent)
        screens.idle(3000)
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("下午三点到店里开会")
    }
}
