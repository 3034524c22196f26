package com.netease.nim.uikit

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.BaseApplication
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.router.Router
import com.melrovan.commonlib.router.app.AppPath
import com.melrovan.commonlib.router.app.service.IAppService
import com.melrovan.commonlib.router.usr.UserPath
import com.melrovan.commonlib.router.usr.service.IUserConfigService
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.utils.Utils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.business.ait.AitManager
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.NimServer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.ImTokens
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/** Answers every call empty ("", false, 0, null): a logged-out user with nothing saved. */
@Suppress("UNCHECKED_CAST")
private fun <T> empty(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
    when (m.returnType) {
        String::class.java -> ""
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        else -> null
    }
} as T

// The user and app services come from app modules that are not in the build yet; the chat screen only
// reads them (user info, saved chat background), so empty ones stand in at their router paths.
class EmptyUserService : IUserConfigService by empty(IUserConfigService::class.java)
class EmptyAppService : IAppService by empty(IAppService::class.java)

/**
 * Text typed into the kit's team chat screen and sent with its send button reaches the team's
 * history and the account's recent sessions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class) // the app's Application base (RoopyApp is not in the build yet)
class TeamMessageKitTest {

    private fun provide(path: String, group: String, type: Class<*>) {
        ARouter.getInstance().addRouteGroup { it[path] = RouteMeta.build(RouteType.PROVIDER, type, path, group, -1, Int.MIN_VALUE) }
    }

    @Test
    fun textSentFromTeamScreenIsInHistoryAndRecents() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tid = "1001"
        // what the application's onCreate sets up before the chat screens
        Utils.init(app)
        AppConfig.init(app, "prod")
        Toaster.init(app)
        MMKVHelper.getInstance().init(app)
        Router.initRouter()
        provide(UserPath.api_usrProvider, "usr", EmptyUserService::class.java)
        provide(AppPath.SERVICE_MAIN, "app", EmptyAppService::class.java)

        // the backend: the account's IM token, and a team owned by another account with this one in it
        NimServer.reset()
        ImTokens.register("me", "token-me")
        NimServer.putUser("me", "Me", null, null)
        NimServer.putUser("owner", "Owner", null, null)
        NimServer.putTeam(tid, false, "Team", null, "owner")
        NimServer.putTeamMember(tid, false, "me", TeamMemberType.Normal, null, false)

        NIMClient.init(app, null, SDKOptions())
        NimUIKit.init(app, UIKitOptions())
        // the app sets its own team customization here (SessionHelper.init, not in the build yet)
        NimUIKit.setCommonTeamSessionCustomization(SessionCustomization())
        var loggedIn = false
        NimUIKit.login(LoginInfo("me", "token-me"), object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo) { loggedIn = true }
            override fun onFailed(code: Int) {}
            override fun onException(exception: Throwable) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loggedIn)

        // the screen NimUIKit.startTeamSession opens from another screen
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        NimUIKit.startTeamSession(from, tid)
        val intent: Intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(TeamMessageActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.editTextMessage).setText("hello team")
        activity.findViewById<View>(R.id.buttonSendMessage).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val msgService = NIMClient.getService(MsgService::class.java)
        var history: List<IMMessage>? = null
        msgService.queryMessageListEx(MessageBuilder.createEmptyMessage(tid, SessionTypeEnum.Team, Long.MAX_VALUE),
            QueryDirectionEnum.QUERY_OLD, 10, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(param: List<IMMessage>) { history = param }
                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable) {}
            })
        shadowOf(Looper.getMainLooper()).idle()
        val sent = history!!.single { it.content == "hello team" }
        assertEquals("me", sent.fromAccount)

        val recent = msgService.queryRecentContactsBlock().single { it.contactId == tid }
        assertEquals(SessionTypeEnum.Team, recent.sessionType)
        assertEquals(sent.uuid, recent.recentMessageId)
        assertEquals("hello team", recent.content)

        // members' messages arriving while the chat is open keep its newest message in view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        repeat(30) {
            NimServer.sendText("owner", tid, SessionTypeEnum.Team, "news $it")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val list = activity.findViewById<RecyclerView>(R.id.messageListView)
        assertEquals(list.adapter!!.itemCount - 1, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())

        // with @ off in the kit's options, a long press on a member's avatar is taken and changes nothing
        NimUIKitImpl.getOptions().aitEnable = false
        val plain = Robolectric.buildActivity(TeamMessageActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val avatar = views(plain.get().window.decorView).first { it.id == R.id.message_item_portrait_left && it.isShown }
        assertTrue(avatar.performLongClick())
        // a tip sent without push whose answer comes after the chat was closed
        LiveEventBus.get<String>("tu_and_tu").post("owner")
        plain.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        // a manager's "@所有人" in a super team mentions its members (fetched when the "@" opened the member picker)
        NimServer.putTeam("2001", true, "Super", null, "owner")
        NimServer.putTeamMember("2001", true, "me", TeamMemberType.Manager, null, false)
        NimUIKit.getSuperTeamProvider().fetchTeamMemberList("2001", null)
        shadowOf(Looper.getMainLooper()).idle()
        val ait = AitManager(app, "2001", "superTeam", false)
        ait.setCanOption(true)
        ait.afterTextChanged(SpannableStringBuilder("@所有人 到店了"))
        assertEquals(setOf("owner", "me"), ait.aitTeamMember.toSet())
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
