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
import com.alnolio.app.msg.activity.GroupSearchActivity
import com.alnolio.app.msg.bean.GroupSquareVo2
import com.alnolio.app.msg.http.HttpCall
import com.netease.nimlib.sdk.superteam.SuperTeamService
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.alnolio.app.msg.activity.MyGroupActivity
import com.alnolio.app.msg.activity.MyGroupCheckedActivity
import com.alnolio.app.msg.activity.CreateCroupActivity
import com.alnolio.app.msg.activity.LabelActivity
import com.alnolio.app.msg.bean.QueryLabelsVo
import com.netease.nimlib.NimCore
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import org.robolectric.Shadows.shadowOf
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
        screens.noRefreshWarning()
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
        screens.noRefreshWarning()
        val search = screens.current.findViewById<EditText>(R.id.search_view)
        search.setText("同城")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        screens.idle(1500)
        assertFalse(screens.texts().contains("店主交流一群"))
        // a pull down on the list refreshes it, which asks for the groups again without the search name
        screens.pullDown(screens.current.findViewById(R.id.recyclerView))
        screens.has("店主交流一群")
        // the refresh layout is back at rest after the answer
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, screens.current.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefreshLayout).state)
        screens.steps("click:同城店主群;wait:2000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("同城店主群(2人)")
    }

    @Test
    fun aFailedRefreshOfTheGroupsUnderReviewComesToRest() {
        val screens = signedIn()
        screens.open(MyGroupCheckedActivity::class.java)
        // the server is gone: the pull's request fails, the user is told, and the refresh layout is back at rest
        StubServer.stop()
        screens.pullDown(screens.current.findViewById(R.id.recyclerView))
        screens.has("toast: 网络错误，请稍后再试")
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, screens.current.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefreshLayout).state)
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

    @Test
    fun squareGroupsAreSearchedAndAnOpenOneJoined() {
        val screens = signedIn()
        // the square's list, from the app's own call, handed to the search as GroupSearchActivity.open does
        var groups: List<GroupSquareVo2> = emptyList()
        HttpCall.getInstance().getGroupSquareList2(mapOf("recommendType" to 0, "currentPage" to 1, "pageSize" to 20), object : Observer<List<GroupSquareVo2>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(value: List<GroupSquareVo2>) { groups = value }
            override fun onError(e: Throwable) { throw e }
            override fun onComplete() {}
        })
        for (i in 0 until 20) if (groups.isEmpty()) screens.idle(200)
        screens.start(Intent(RuntimeEnvironment.getApplication(), GroupSearchActivity::class.java).putExtra("data", ArrayList(groups)))
        val search = screens.current.findViewById<EditText>(R.id.search_view)
        search.setText("彩妆")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        screens.idle(1000)
        assertFalse(screens.texts().contains("店主交流一群"))
        screens.has("彩妆爱好者")
        // an open group is joined at once: the user is its member on the IM side
        screens.steps("click:未申请;wait:3000")
        assertTrue(NIMClient.getService(SuperTeamService::class.java).queryTeamMemberBlock("g003", "im_10002") != null)
        // its chat (a super team's) opens, and a message reaches the other member
        assertEquals("SuperTeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("彩妆爱好者(2人)")
        screens.steps("type:editTextMessage=请问有试色卡吗;click:#buttonSendMessage;wait:1000")
        screens.has("请问有试色卡吗")
        assertEquals("请问有试色卡吗", NimCore.data("im_service01").recents.values.first { it.contactId == "g003" }.content)
    }

    /** The create button again: it takes one tap a second (of the wall clock); a user takes longer to fill a field. */
    private fun Screens.applyAgain() {
        Thread.sleep(1100)
        steps("click:#tv_apply")
    }

    @Test
    fun aGroupIsCreatedAndItsChatOpensFromTheConversations() {
        val screens = signedIn()
        screens.open(CreateCroupActivity::class.java)
        // its checks, in order: name, avatar, description, size
        screens.steps("click:#tv_apply")
        screens.has("toast: 请输入群组名称")
        screens.steps("type:et_name=新品试用群")
        screens.applyAgain()
        screens.has("toast: 请选择群组头像")
        // the avatar: the album (a host) hands a picture, the app's editor hands it back, and it is uploaded
        val activity = screens.current
        screens.steps("click:#iv_ivatar")
        val pick = shadowOf(activity).nextStartedActivityForResult
        val png = File(activity.cacheDir, "group.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        screens.idle(300)
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals("EditorActivity", edit.intent.component?.shortClassName?.substringAfterLast('.'))
        // the editor hands the picture back as its result
        assertEquals("EditorActivity", screens.current.javaClass.simpleName)
        screens.current.setResult(Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("mul_extra_output_uri" /* the editor's output extra */, arrayListOf(Uri.fromFile(png))))
        screens.current.finish()
        screens.idle(1500)
        screens.has("toast: 图片上传成功")
        screens.applyAgain()
        screens.has("toast: 请输入群组描述")
        screens.steps("type:et_desc=新品先试后买")
        screens.applyAgain()
        screens.has("toast: 请输入群人数")
        screens.steps("type:et_max=50")
        screens.applyAgain()
        screens.idle(2000)
        screens.has("toast: 提交申请成功")
        // the creator owns its IM team, and the conversations list it: its chat opens from there
        val team = NIMClient.getService(TeamService::class.java).queryTeamListBlock().first { it.name == "新品试用群" }
        assertEquals(TeamMemberType.Owner, NIMClient.getService(TeamService::class.java).queryTeamMemberBlock(team.id, "im_10002").type)
        assertEquals("MainActivity", screens.current.javaClass.simpleName)
        screens.steps("click:学园;wait:1000;click:新品试用群;wait:2000")
        assertEquals("TeamMessageActivity", screens.current.javaClass.simpleName)
        screens.has("新品试用群(1人)")
    }

    @Test
    fun aFriendIsLabelled() {
        val screens = signedIn()
        // the friend's labels so far (none) come with the account, as the screen reads them
        screens.start(Intent(RuntimeEnvironment.getApplication(), LabelActivity::class.java)
            .putExtra("params_str4", "im_10001").putExtra("params_str3", "[]"))
        // a new label from the bottom popup is made on the server and chosen
        screens.steps("click:#tv_item_label_add;wait:500;type:ed_pop_add_label_input=老客户;click:#btn_pop_add_label_complete;wait:1500")
        screens.has("toast: 添加成功")
        screens.has("老客户")
        // one typed into the field is chosen, then taken off again (its chip, then its delete)
        val input = screens.current.findViewById<EditText>(R.id.ed_label_input)
        input.setText("爱进货")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        screens.idle(500)
        screens.has("爱进货")
        screens.steps("click:爱进货;click:#tv_item_label_chosed_del")
        assertFalse(screens.texts().contains("爱进货"))
        screens.steps("click:完成;wait:1500")
        screens.has("toast: 保存成功")
        // the server keeps the friend under the label
        var labels: List<QueryLabelsVo> = emptyList()
        HttpCall.getInstance().queryLabels(hashMapOf(), object : Observer<List<QueryLabelsVo>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(value: List<QueryLabelsVo>) { labels = value }
            override fun onError(e: Throwable) { throw e }
            override fun onComplete() {}
        })
        for (i in 0 until 20) if (labels.isEmpty()) screens.idle(200)
        assertEquals(listOf("老客户" to 1), labels.map { it.labelName to it.count })
    }
}
