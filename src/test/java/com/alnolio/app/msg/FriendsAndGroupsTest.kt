package com.alnolio.app.msg

import android.content.Intent
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.R
import com.alnolio.app.msg.activity.InviteToGroupActivity
import com.alnolio.app.msg.activity.MyGroupActivity
import com.alnolio.app.msg.activity.NewFriendsActivity
import com.netease.nimlib.sdk.team.TeamService
import org.junit.Assert.assertFalse
import com.alnolio.app.usr.model.UsrLogin
import com.melrovan.commonlib.router.usr.userApi
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.friend.FriendService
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
 * The friend and group screens that nothing in the tree opens (new friends, labels, my groups, creating,
 * searching and inviting into groups), each opened with the explicit intent of its class as the seed's
 * shop owner 13800000002 after the login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FriendsAndGroupsTest {

    @After
    fun stopServer() {
        UsrLogin.logout() // the app's logout: IM logs out too, so the next test's login is a fresh one
        StubServer.stop()
    }

    /** Logged in, IM too (it logs in once the main screen loads the user's info). */
    private fun signedIn(): Screens {
        StubServer.start()
        val screens = Screens("target/launch/friends-groups")
        screens.signIn()
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        userApi.queryUsrMineInfo()
        for (i in 0 until 100) if (NIMClient.getStatus() != StatusCode.LOGINED) screens.idle(200)
        return screens
    }

    private fun Screens.open(cls: Class<*>) = start(Intent(RuntimeEnvironment.getApplication(), cls))

    private fun Screens.has(text: String) = assertTrue("$text in ${texts()}", texts().any { it == text })

    @Test
    fun friendRequestIsAccepted() {
        val screens = signedIn()
        // the seed's request of 王小店, an IM system message
        screens.open(NewFriendsActivity::class.java)
        screens.has("我是小王美妆店的王小店")
        screens.steps("click:#tv_join_select;wait:2000")
        assertEquals("FriendVerifyNewActivity", screens.current.javaClass.simpleName)
        screens.steps("click:#tv_accept;wait:2000")
        assertEquals("NewFriendsActivity", screens.current.javaClass.simpleName)
        assertTrue(NIMClient.getService(FriendService::class.java).isMyFriend("im_10001"))
    }

    @Test
    fun myGroupsAreSearchedAndOpened() {
        val screens = signedIn()
        screens.open(MyGroupActivity::class.java)
        screens.has("店主交流一群")
        screens.has("同城店主群")
        val search = screens.current.findViewById<EditText>(R.id.search_view)
        search.setText("同城")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        screens.idle(1500)
        assertFalse(screens.texts().contains("店主交流一群"))
        screens.steps("click:同城店主群;wait:2000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("同城店主群(2人)")
    }

    @Test
    fun friendIsInvitedIntoAGroup() {
        val screens = signedIn()
        screens.open(NewFriendsActivity::class.java)
        screens.steps("click:#tv_join_select;wait:2000;click:#tv_accept;wait:2000")
        // 王小店, a friend now and not in 同城店主群, is offered and invited
        screens.start(Intent(RuntimeEnvironment.getApplication(), InviteToGroupActivity::class.java).putExtra("teamId", "g002"))
        screens.has("王小店")
        val list = screens.current.findViewById<RecyclerView>(R.id.recycler_view)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "王小店" }
        row.findViewById<View>(R.id.iv_select).performClick()
        screens.steps("click:#tv_sure;wait:2000")
        assertTrue(NIMClient.getService(TeamService::class.java).queryTeamMemberBlock("g002", "im_10001") != null)
    }
}
