package com.alnolio.app.service.feature.blackboard

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.service.feature.blackboard.detail.BlackboardDetailActivity
import com.alnolio.app.service.feature.blackboard.themes.ThemeActivity
import com.alnolio.app.service.feature.blackboard.publishes.publishesViewModel
import com.melrovan.commonlib.router.services.servicesApi
import android.os.Looper
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
 * The blackboard on the backend stand-in, from the screens that open it: the college feed and its
 * themes (Services tab), a theme's posts by latest and hottest, a post's detail with its likes,
 * comments, vote and goods, reporting and blocking an author, one's own post (review status,
 * rewards, delete), a group's blackboards (group chat menu) and one's posts by review status
 * (Mine tab).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BlackboardTest {
    private var screens: Screens? = null

    /** The screens of a test close with it, so their observers (app events) don't outlive it. */
    @After
    fun stopServer() {
        com.melrovan.utils.ActivityUtils.finishAllActivities(false)
        screens?.idle(200)
        StubServer.stop()
    }

    private fun main(): Screens {
        StubServer.start()
        com.alnolio.app.chat.feature.router.internal.ImLoginCacheHelper.clearCache() // a new process: no IM token kept from an earlier test
        val screens = Screens("target/launch/blackboard")
        screens.signIn()
        com.melrovan.commonlib.router.usr.userApi.queryUsrMineInfo() // as the login screen does after the login
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        this.screens = screens
        return screens
    }

    /** Draws the screen as a device frame does, so lazy Compose lists lay out their items. */
    private fun Screens.frame() {
        val root = current.window.decorView
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
        idle(500)
    }

    private fun Screens.has(text: String) = assertTrue("$text in ${texts()}", texts().any { it.contains(text) })

    private fun Screens.hasNot(text: String) = assertFalse("$text not in ${texts()}", texts().any { it.contains(text) })

    /** Opens a post's detail as the platform notices and IM cards open it. */
    private fun Screens.detail(id: String) {
        BlackboardDetailActivity.start(current, id)
        idle(3000)
    }

    /** The feed shows approved posts (not one's own in review), the themes tab the theme; the theme sorts its posts. */
    @Test
    fun collegeFeedThemesAndThemePosts() {
        val screens = main()
        screens.steps("click:服务;wait:2000;click:#iv_blackboard;wait:3000")
        screens.frame()
        screens.has("春季陈列怎么选？")
        screens.has("便利店的彩妆货架")
        screens.hasNot("新到的防晒试用装")
        screens.tapCompose("所有主题")
        screens.frame()
        screens.has("我的店铺陈列")
        screens.tapCompose("我的店铺陈列")
        assertTrue(screens.current is ThemeActivity)
        screens.has("3条内容")
        // latest first, one's own post in review shows in its theme
        val latest = screens.texts().filter { it in TITLES }
        assertEquals(listOf("新到的防晒试用装", "便利店的彩妆货架"), latest.take(2))
        screens.steps("click:最热;wait:2500")
        assertEquals("我家门店的香氛角", screens.texts().first { it in TITLES })
    }

    /** A post's content and comments; like and unlike; a comment; a vote; its goods; a share to a group. */
    @Test
    fun detailLikeCommentVoteAndGoods() {
        val screens = main()
        screens.detail("bb01")
        screens.has("春季陈列怎么选？")
        screens.steps("scroll:清新风更显货")
        screens.has("清新风更显货")
        screens.has("1人参与")
        assertTrue(screens.current.findViewById<android.view.View>(com.alnolio.app.service.R.id.tv_zan).getGlobalVisibleRect(android.graphics.Rect())) // on screen, where a finger likes the post
        screens.steps("click:#tv_zan;wait:1500")
        assertEquals(2, StubServer.state().blackboardLikes("bb01"))
        val zan = screens.current.findViewById<android.widget.TextView>(com.alnolio.app.service.R.id.tv_zan)
        repeat(30) { if (zan.text.toString() != "2") screens.idle(100) } // the answer reached the screen (on a loaded machine it comes late)
        Thread.sleep(900) // the like takes one tap in 800 ms of the wall clock; a user takes longer
        screens.steps("click:#tv_zan;wait:1500")
        assertEquals(1, StubServer.state().blackboardLikes("bb01"))

        screens.steps("click:#et_input;wait:1000")
        val input = views(screens.current.window.decorView).filterIsInstance<EditText>().single()
        input.setText("复古风也不错")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        screens.idle(2000)
        screens.has("评论成功")
        screens.has("复古风也不错")

        screens.tapCompose("复古风")
        screens.idle(1500)
        screens.has("投票成功")
        screens.has("2人参与")
        screens.has("已选择 \"复古风\"")

        // shared to a group chat as a blackboard card
        repeat(100) { if (com.netease.nimlib.sdk.NIMClient.getStatus() != com.netease.nimlib.sdk.StatusCode.LOGINED) screens.idle(100) }
        screens.steps("click:#iv_share;wait:1000;click:#tv_my_chat_group;wait:1000;click:店主交流一群（3）;click:#tv_send;wait:1500")
        screens.has("分享成功")
        assertEquals(listOf("bb01"), StubServer.state().blackboardsShared("13800000002"))

        screens.tapCompose("提到商品")
        screens.idle(1000)
        screens.has("补水保湿面霜")
    }

    /** A report needs its reason and closes the post; a block takes the author's posts out of one's lists. */
    @Test
    fun reportAndBlockAuthor() {
        val screens = main()
        screens.detail("bb03")
        screens.steps("click:#iv_publishes_avatar;click:举报;wait:500")
        views(screens.current.window.decorView).filterIsInstance<EditText>().last().setText("图片与主题无关")
        screens.steps("click:OK;wait:2000")
        screens.has("举报成功")
        screens.detail("bb03")
        screens.steps("click:#iv_publishes_avatar;click:拉黑;wait:500;click:确认;wait:2000")
        screens.has("拉黑成功")
        assertEquals(listOf("10001"), StubServer.state().blockedAuthors("13800000002"))
        screens.steps("wait:1000")
        screens.start(Intent(RuntimeEnvironment.getApplication(), ThemeActivity::class.java).putExtra("blackboardThemeId", "t01"))
        screens.hasNot("我家门店的香氛角")
    }

    /** One's own approved post shows its rewards (a prize to order), then is deleted. */
    @Test
    fun ownPostRewardsAndDelete() {
        val screens = main()
        screens.detail("bb04")
        screens.has("20学分")
        screens.steps("click:更多奖励;wait:1500")
        screens.has("洁面乳小样")
        // the prize is ordered on the confirm-order screen, with the prize record (the order itself is the store's job)
        views(screens.current.window.decorView).first { (it as? android.widget.TextView)?.text?.toString() == "洁面乳小样" }.let { v ->
            var target: android.view.View? = v
            while (target != null && !target.isClickable) target = target.parent as? android.view.View
            (target ?: v).performClick()
        }
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        val order = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.alnolio.app.order.OrderConfirmActivity", order.component!!.className)
        assertTrue(order.extras.toString(), order.getStringExtra("gameData")!!.contains("gpbb04"))
        screens.steps("back;wait:500")
        screens.steps("click:#iv_share;wait:1000;click:删除;wait:500;click:确认;wait:2000")
        screens.has("删除成功")
        assertFalse(StubServer.state().blackboardTitles("13800000002").contains("便利店的彩妆货架"))
    }

    /** A refused post shows its reason; re-edited (title), with the agreement ticked, it is sent again and waits for review. */
    @Test
    fun refusedPostReEditedAndSentAgain() {
        val screens = main()
        screens.detail("bb06")
        screens.has("图片不清晰，请重新上传")
        screens.steps("click:#iv_share;wait:1000;click:重新编辑;wait:3000")
        screens.frame()
        val title = screens.nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "模糊的门头照" }
        title.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("清晰的门头照"))
        screens.idle(500)
        screens.tapCompose("发布")
        screens.has("请查看同意《示例书院用户共创内容协议》")
        assertEquals("模糊的门头照|PUBLISH_FAIL", StubServer.state().blackboardReview("bb06"))
        screens.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("确认按钮") == true }
            .config[SemanticsActions.OnClick].action?.invoke()
        screens.idle(500)
        screens.tapCompose("发布")
        screens.idle(3000)
        screens.has("编辑成功")
        assertEquals("清晰的门头照|NOT_AUDIT", StubServer.state().blackboardReview("bb06"))
    }

    /**
     * A new post from its theme's 出黑板报: the picture the picker hands over (a file on the
     * device), a title and the agreement; it is uploaded, sent for review and listed first in my posts.
     */
    @Test
    fun newPostInTheme() {
        val screens = main()
        screens.start(Intent(RuntimeEnvironment.getApplication(), ThemeActivity::class.java).putExtra("blackboardThemeId", "t01"))
        screens.steps("click:出黑板报;wait:3000")
        val publish = screens.current as com.alnolio.app.service.feature.blackboard.publishes.PublishesActivity
        screens.frame()
        // the 关联商品 sheet lists the hot goods at their prices (氨基酸洁面乳 ￥49.90), then back closes it
        screens.tapCompose("关联商品")
        screens.frame()
        screens.has("49.90")
        screens.steps("back")
        screens.tapCompose("发布")
        screens.has("请选择照片或视频")
        val photo = picture("door.png")
        val uri = DeviceAlbum.add(photo)
        // the picker's answer (the album's entry of the picture), as PublishesScreen hands it to the view model
        publish.publishesViewModel().addMedias(publish, listOf(com.melrovan.utils.media.AlbumMediaInfo(
            uri, 1L, photo.name, photo.length(), "image/png", photo.path, null, 40, 30)))
        screens.idle(1000)
        screens.typeInto("请输入标题", "新刷的门头")
        screens.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("确认按钮") == true }
            .config[SemanticsActions.OnClick].action?.invoke()
        screens.idle(500)
        screens.tapCompose("发布")
        screens.idle(4000)
        screens.has("发布成功")
        assertTrue(StubServer.state().blackboardTitles("13800000002").contains("新刷的门头"))
        screens.steps("wait:1000")
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        screens.steps("click:我的;wait:2000;click:我的黑板报;wait:2000")
        // its row: title, likes, review status
        val texts = screens.texts()
        assertEquals("审核中", texts[texts.indexOf("新刷的门头") + 2])
    }

    /** A picture file on the device's storage, as the album lists it. */
    private fun picture(name: String): java.io.File {
        val photo = java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name)
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return photo
    }

    /** A group's blackboards from its chat menu, one blackboard from an IM card; one's posts by review status from the Mine tab. */
    @Test
    fun groupBlackboardsAndMyPosts() {
        val screens = main()
        servicesApi.showHbbListForChat(screens.current.window.decorView, "g002")
        screens.idle(3000)
        screens.has("面霜PK：清爽还是滋润？")
        screens.hasNot("春季陈列怎么选？")
        // an IM card's blackboard opens straight on its detail
        servicesApi.showHbb(screens.current.window.decorView, "bb01")
        screens.idle(3000)
        screens.has("春季陈列怎么选？")
        screens.steps("scroll:清新风更显货")
        screens.has("清新风更显货")
        screens.steps("back;wait:1000")
        screens.steps("back;wait:1000;click:我的;wait:2000;click:我的黑板报;wait:2000")
        screens.has("新到的防晒试用装")
        screens.steps("click:未通过;wait:2000")
        repeat(10) { if ("模糊的门头照" !in screens.texts()) screens.frame() } // the tab's page and its lazy list lay out on a drawn frame
        screens.has("模糊的门头照")
        screens.hasNot("便利店的彩妆货架")
    }

    /**
     * A comment with a photo: the picture the picker hands over (a file on the device) goes
     * to the editor, which returns it kept; it is uploaded and sent with the comment.
     */
    @Test
    fun commentWithEditedPhoto() {
        val screens = main()
        screens.detail("bb03")
        screens.steps("click:#et_input;wait:1000")
        val photo = picture("shelf.png")
        com.jeremyliao.liveeventbus.LiveEventBus.get<String>("toEditor").post(android.net.Uri.fromFile(photo).toString())
        screens.idle(2000)
        assertTrue(screens.current is com.alnolio.medias.EditorActivity)
        screens.has("1/1")
        screens.steps("click:完成;wait:1500")
        assertTrue(screens.current is BlackboardDetailActivity)
        val input = views(screens.current.window.decorView).filterIsInstance<EditText>().single()
        input.setText("这个角落布置得好")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        screens.idle(3000)
        screens.steps("scroll:这个角落布置得好")
        screens.has("这个角落布置得好")
        assertTrue(StubServer.state().blackboardCommentUrls("bb03", "这个角落布置得好").contains("files/"))
    }

    private fun Screens.nodes(): List<SemanticsNode> = views(current.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private companion object {
        val TITLES = setOf("春季陈列怎么选？", "面霜PK：清爽还是滋润？", "我家门店的香氛角", "便利店的彩妆货架", "新到的防晒试用装", "模糊的门头照")
    }
}

/**
 * The device's media store as the album picker hands its pictures over: content://media/... entries
 * of picture files on the device's storage, with their name, type and size, and their bytes.
 */
class DeviceAlbum : android.content.ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): android.database.Cursor? {
        val file = files[uri] ?: return null
        return android.database.MatrixCursor(arrayOf(android.provider.MediaStore.MediaColumns._ID, android.provider.MediaStore.MediaColumns.DISPLAY_NAME,
            android.provider.MediaStore.MediaColumns.MIME_TYPE, android.provider.MediaStore.MediaColumns.SIZE)).apply {
            addRow(arrayOf<Any>(uri.lastPathSegment!!.toLong(), file.name, "image/png", file.length()))
        }
    }

    override fun getType(uri: android.net.Uri) = if (uri in files) "image/png" else null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private val files = mutableMapOf<android.net.Uri, java.io.File>()

        /** Lists [file] in the album; its content uri. */
        fun add(file: java.io.File): android.net.Uri {
            org.robolectric.Robolectric.setupContentProvider(DeviceAlbum::class.java, "media")
            val uri = android.net.Uri.parse("content://media/external/images/media/${files.size + 1}")
            files[uri] = file
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            return uri
        }
    }
}
