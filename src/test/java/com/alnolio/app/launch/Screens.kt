package com.alnolio.app.launch

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.startup.InitializationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alnolio.app.RoopyApp
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.ReqVerifyForLogin
import com.alnolio.app.usr.feature.login.b2cUrl
import com.alnolio.app.usr.feature.login.webUrl
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.net.loginApi
import com.melrovan.commonlib.component.PreferenceUtils
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The screen as a user sees it under Robolectric: opens the LAUNCHER activity as a home screen
 * would, follows each activity the app starts, takes a user's steps and writes what shows.
 * Steps (`;`-separated): `wait:MS`, `click:TEXT` (or `click:#ID`), `type:ID=TEXT`,
 * `code:ID=PHONE` (types the SMS code the server sent to PHONE), `back`, `scroll:TEXT`, `shot:NAME`, `tap:X,Y` (dp),
 * `allow` (the system's permission dialog answered with allow), `icon:DESC` (the Compose icon described as DESC),
 * `press:X,Y` (dp; a long press), `pull:TEXT` (drags the list that shows TEXT down and lifts). With [finger] (the start
 * command, and the start path's test), `click:` touches the screen where the view or node shows, and `click:`, `type:` and
 * `submit:` act only on one with a visible part; else (the other tests) it clicks the view or node directly.
 */
class Screens(private val out: String, private val finger: Boolean = false) {
    lateinit var current: Activity

    /** The activities started and not finished, the one shown last; each with the intent that started it. */
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()

    /** The implicit intents the app started (hosts that aren't here: a map app, the browser), oldest first. */
    val hostIntents = ArrayList<Intent>()

    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        startupProvider()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        println("application: ${app.javaClass.name}, launcher: $launcher")
        current = open(main.setClassName(app, launcher))
        idle(3000)
    }

    /**
     * A returning shop owner: privacy agreed (the dialog's own init calls) and [phone] logged in
     * through the app's login calls with the code the stand-in sent; the start-up provider runs as
     * on a device, so IM logs in after the login as it does in the app.
     */
    fun signIn(phone: String = "13800000002") {
        startupProvider()
        PreferenceUtils.saveBoolean("Privacy", true)
        com.melrovan.apm.APM.onPrivacyAgreed()
        RoopyApp.initNetworkManagerAfterPrivacyAgreed()
        RoopyApp.initImAfterPrivacyAgreed()
        runBlocking { loginApi(b2cUrl).reqVerifyForLogin(ReqVerifyForLogin(phone, "LOGIN").toMap()) }
        UsrLogin.login(runBlocking { loginApi(webUrl).loginNew(LoginRequestBody(phone, StubServer.sentCode(phone)!!)) }.model)
        idle(1000)
    }

    private var providerStarted = false

    /** The manifest's start-up provider (process lifecycle), which a device starts with the app. */
    private fun startupProvider() {
        if (providerStarted) return
        providerStarted = true
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** Opens the screen of [intent] as the app starts it (an explicit intent), and follows the screens it starts. */
    fun start(intent: Intent): Activity {
        current = open(intent)
        idle(2000)
        return current
    }

    /** Navigates by an ARouter path as the code does ([build] adds the extras), from the screen shown or the app. */
    fun route(path: String, build: Postcard.() -> Unit = {}) {
        val from: Context = if (stack.isEmpty()) RuntimeEnvironment.getApplication() else current
        ARouter.getInstance().build(path).apply(build).navigation(from)
        idle(2000)
    }

    fun steps(steps: String) {
        for (step in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("step: $step")
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "wait" -> idle(arg.toLong())
                "click" -> click(arg)
                "type" -> arg.split('=', limit = 2).let { type(it[0], it[1]) }
                "code" -> arg.split('=', limit = 2).let { type(it[0], StubServer.sentCode(it[1]) ?: error("no code sent to ${it[1]}")) }
                "submit" -> submit(arg)
                "back" -> back()
                "scroll" -> scroll(arg)
                "shot" -> save(File(out).resolveSibling(arg).path)
                "tap" -> arg.split(',').let { tap(it[0].toFloat(), it[1].toFloat()) }
                "press" -> arg.split(',').let { tap(it[0].toFloat(), it[1].toFloat(), hold = 3000) }
                "allow" -> allow()
                "icon" -> tapIcon(arg)
                "pull" -> pull(arg)
                else -> error("unknown step $step")
            }
            idle(1000)
        }
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.lastOrNull()?.first?.pause()?.stop()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack += controller to intent
        return controller.get()
    }

    /**
     * Drops the finished activities from the stack; when the one shown finished, the one under it
     * gets its result (if it asked for one) and shows again.
     */
    private fun closeFinished() {
        while (stack.isNotEmpty() && stack.any { it.first.get().isFinishing }) {
            val i = stack.indexOfFirst { it.first.get().isFinishing }
            val (controller, intent) = stack.removeAt(i)
            val shown = i == stack.size
            controller.pause().stop().destroy()
            println("finished: ${controller.get().javaClass.name}")
            val under = stack.lastOrNull() ?: return
            if (!shown) continue
            val child = shadowOf(controller.get())
            runCatching { shadowOf(under.first.get()).receiveResult(intent, child.resultCode, child.resultIntent) }
            under.first.restart().resume()
            current = under.first.get()
        }
    }

    /**
     * The system's permission dialog (a host) answered with allow: the permissions the screen shown asked
     * for last are granted, and the system's answer to its request is handed back to it as on a device.
     */
    private fun allow() {
        val names = (shadowOf(current).lastRequestedPermission ?: error("no permission asked")).requestedPermissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        shadowOf(current).receiveResult(current.packageManager.buildRequestPermissionsIntent(names), Activity.RESULT_OK,
            Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { android.content.pm.PackageManager.PERMISSION_GRANTED }))
    }

    /** The back key on the screen shown: the dialog, popup or activity on top takes it. */
    private fun back() {
        val target = dialogs().lastOrNull()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = KeyEvent(action, KeyEvent.KEYCODE_BACK)
            if (target != null) target.dispatchKeyEvent(event) else current.dispatchKeyEvent(event)
        }
    }

    /**
     * Swipes on the screen shown (the dialog on top, else the activity), as a finger does, until a
     * view (one of its lines) or Compose node showing [text] is on screen; the lists, app bars and pagers under the finger
     * take the drag as they take a user's. Where a view showing [text] is laid out off screen, the finger swipes the
     * nearest parent that scrolls towards it (a pager's or a panel's next page to the left), else up on the screen.
     */
    private fun scroll(text: String) {
        var last = onScreen()
        var still = 0
        while (true) {
            fun showsText(v: View) = (v as? TextView)?.text?.toString()?.lines()?.contains(text) == true
            if (roots().any { root -> views(root).any { visible(it) && showsText(it) } ||
                        semantics(root).any { n -> texts(n).any { it == text } && n.boundsInRoot.height > 0 } }) return
            val off = roots().reversed().firstNotNullOfOrNull { root -> views(root).firstOrNull { it.isShown && showsText(it) } }
            frame() // drawn, as a device draws each frame: what the swipe moves asks for the next one, whose pre-draw moves what follows it (an app bar's content)
            if (off == null || !swipeTowards(off)) swipeUp(roots().last())
            idle(500)
            val now = onScreen()
            if (now == last && ++still >= 2) error("'$text' not found by scrolling")
            if (now != last) still = 0
            last = now
        }
    }

    /** Where the visible views are on screen: what a swipe moves. */
    private fun onScreen(): List<Rect> = roots().flatMap { views(it) }.map { v -> Rect().also { if (!v.isShown || !v.getGlobalVisibleRect(it)) it.setEmpty() } }

    private fun swipeUp(root: View) = swipe(root, root.width / 2f, root.height * 0.7f, root.width / 2f, root.height * 0.3f)

    /**
     * Swipes the nearest parent of [v] that scrolls towards it across that parent's visible part: left where [v] lies to
     * its right, up where below, down where above (not a list showing a strip under a quarter of the window high, where a
     * finger swipes the screen). False when no parent scrolls that way.
     */
    private fun swipeTowards(v: View): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val r = Rect()
        var p = v.parent as? View
        while (p != null) {
            if (p.getGlobalVisibleRect(r)) {
                val tall = r.height() * 4 >= p.rootView.height
                val (dx, dy) = when {
                    at[0] >= r.right && p.canScrollHorizontally(1) -> -1 to 0
                    at[0] + v.width <= r.left && p.canScrollHorizontally(-1) -> 1 to 0
                    at[1] >= r.bottom && tall && p.canScrollVertically(1) -> 0 to -1
                    at[1] + v.height <= r.top && tall && p.canScrollVertically(-1) -> 0 to 1
                    else -> 0 to 0
                }
                if (dx != 0 || dy != 0) {
                    val root = p.rootView
                    swipe(root, r.exactCenterX() - dx * r.width() * 0.3f, r.exactCenterY() - dy * r.height() * 0.3f,
                        r.exactCenterX() + dx * r.width() * 0.3f, r.exactCenterY() + dy * r.height() * 0.3f)
                    return true
                }
            }
            p = p.parent as? View
        }
        return false
    }

    /** A finger on [root]'s window drags from (x0, y0) to (x1, y1) px, rests, and lifts. */
    fun swipe(root: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t0 = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float, t: Long) =
            MotionEvent.obtain(t0, t, action, x, y, 0).let { root.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, x0, y0, t0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, t0 + i * 16L)
        // the finger rests before it lifts, so the list stops where it was dragged to
        touch(MotionEvent.ACTION_MOVE, x1, y1, t0 + 400)
        touch(MotionEvent.ACTION_UP, x1, y1, t0 + 410)
    }

    private fun visible(v: View): Boolean = v.isShown && v.getGlobalVisibleRect(Rect())

    /**
     * Runs the main looper for [ms] of its clock, in slices that give the app's worker threads
     * (requests to the stand-ins) real time too, and moves to each activity that the app started.
     */
    fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            ShadowLooper.idleMainLooper(minOf(left, 100), TimeUnit.MILLISECONDS)
            layoutCompose()
            left -= 100
            // 20 ms of real time for the app's worker threads (a request, its parsing), more while they are at work
            for (i in 0 until 10) if (othersWorkedDuring(20) < 2_000_000) break
            while (true) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (next.component == null) { hostIntents += next; continue }
                println("activity: ${next.component!!.className}")
                current = open(next)
                ShadowLooper.idleMainLooper()
            }
            closeFinished()
        }
    }

    /** The CPU time (ns) that the threads other than this one took while this one slept [ms]. */
    private fun othersWorkedDuring(ms: Long): Long {
        val me = Thread.currentThread().id
        fun others() = threads.allThreadIds.filter { it != me }.sumOf { threads.getThreadCpuTime(it).coerceAtLeast(0) }
        val before = others()
        Thread.sleep(ms)
        return others() - before
    }

    private val threads = java.lang.management.ManagementFactory.getThreadMXBean()

    private fun roots(): List<View> = listOf(current.window.decorView) + dialogs().mapNotNull { it.window?.decorView }

    /** The dialogs showing over the screen shown (not those a screen underneath or a finished one left open). */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { d ->
        var c: Context? = d.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        d.isShowing && (c !is Activity || c === current)
    }

    /**
     * A finger on the view (or Compose node) that shows [text] or has the id `#ID`: a tap at the centre of its visible
     * part, which whatever takes the touch there gets (the view itself, the row or card that holds it, the tile under it).
     * With [finger], one with no visible part (no size, off screen) fails the step; without it, the click goes to the
     * view or node directly (its clickable ancestor's performClick, the Compose node's OnClick).
     */
    private fun click(text: String) {
        val r = Rect()
        fun shows(v: View) = v.isShown && if (text.startsWith("#")) name(v) == text.substring(1) else (v as? TextView)?.text?.toString() == text
        if (finger) {
            for (root in roots().reversed()) {
                views(root).firstOrNull { shows(it) && it.getGlobalVisibleRect(r) }?.let { return reaching(it, text) { tap(r.exactCenterX(), r.exactCenterY(), root = root, d = 1f) } }
                views(root).filterIsInstance<ViewRootForTest>().filter { it.view.isShown }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                    .map { it to it.boundsInWindow }.firstOrNull { (n, b) -> texts(n).any { it == text } && !b.isEmpty }
                    ?.let { (_, b) -> return tap(b.center.x, b.center.y, root = root, d = 1f) }
            }
            roots().reversed().firstNotNullOfOrNull { root -> views(root).firstOrNull { shows(it) } }?.let { unreachable(text, it) }
        }
        for (root in roots().reversed()) {
            views(root).firstOrNull { shows(it) }?.let { v ->
                var target: View? = v
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: v).performClick()
                return
            }
            semantics(root).firstOrNull { node -> texts(node).any { it == text } && node.config.getOrNull(SemanticsActions.OnClick) != null }
                ?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return }
        }
        error("nothing to click shows '$text'")
    }

    /**
     * Runs [tap] on [v] (which shows [what]) and fails the step if the touch went to a view drawn over it instead (a
     * panel, a drawer's cover): no view inside [v], nor [v], was offered the touch. A disabled [v] takes no touch anyway;
     * Compose inside [v] takes its touches without offering them to a listener.
     */
    private fun reaching(v: View, what: String, tap: () -> Unit) {
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }
        var reached = !v.isEnabled || views(v).any { it is ViewRootForTest }
        val listeners = views(v).map { w ->
            val li = info.invoke(w)
            val old = li.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(li) as View.OnTouchListener?
            w.setOnTouchListener { view, e -> if (e.actionMasked == MotionEvent.ACTION_DOWN) reached = true; old?.onTouch(view, e) ?: false }
            w to old
        }
        try { tap() } finally { listeners.forEach { (w, old) -> w.setOnTouchListener(old) } }
        if (!reached) error("'$what' is under another view: a finger's touch on its ${v.javaClass.simpleName}${name(v)?.let { " #$it" } ?: ""} goes to the view over it")
    }

    /** With [finger], fails the step: [v], which shows [what], has no visible part that a finger could reach. */
    private fun unreachable(what: String, v: View): Nothing =
        error("'$what' has no visible part: ${v.javaClass.simpleName} ${name(v)?.let { "#$it " } ?: ""}${v.width}x${v.height}")

    /** The field [id] shown; with [finger], one that has a visible part. */
    private fun field(id: String): View? = roots().reversed().firstNotNullOfOrNull { root -> views(root).firstOrNull { it.isShown && name(it) == id } }
        ?.also { if (finger && !visible(it)) unreachable(id, it) }

    /** Types into the field [id]; a field made of boxes (a code input) gets the text in its first box, as a paste. */
    private fun type(id: String, text: String) {
        val v = field(id)
        val field = v as? TextView ?: (v as? ViewGroup)?.let { views(it).firstOrNull { c -> c is EditText } as? TextView }
        (field ?: error("no text field '$id'")).text = text
    }

    /** The soft keyboard's action key (search, send, done) on the field [id]: the editor action its input connection declares. */
    private fun submit(id: String) {
        val field = field(id) as? TextView ?: error("no text field '$id'")
        val info = EditorInfo().also { field.onCreateInputConnection(it) }
        if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) error("the field '$id' has no keyboard action (its key types a new line)")
        field.onEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    private fun name(v: View): String? = if (v.id > 0) runCatching { current.resources.getResourceEntryName(v.id) }.getOrNull() else null

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun semantics(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * The visible texts of the screen (and its dialog): the text views with a visible part in the window and the Compose
     * nodes whose bounds (clipped by their parents) lie partly within their view's visible part; then the last toast as
     * `toast: TEXT`.
     */
    fun texts(): List<String> = roots().flatMap { root ->
        views(root).filter { visible(it) }.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf { t -> t.isNotBlank() } } +
            views(root).filterIsInstance<ViewRootForTest>().flatMap { host ->
                val r = Rect()
                if (!host.view.isShown || !host.view.getGlobalVisibleRect(r)) return@flatMap emptyList()
                nodes(host.semanticsOwner.unmergedRootSemanticsNode).filter { n ->
                    val b = n.boundsInWindow
                    !b.isEmpty && b.left < r.right && b.right > r.left && b.top < r.bottom && b.bottom > r.top
                }.flatMap { texts(it) }
            }
    } + listOfNotNull((ShadowToast.getTextOfLatestToast() ?: toastViewText())?.let { "toast: $it" })

    fun save(base: String = out) {
        val texts = texts()
        val root = current.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        roots().forEach { it.draw(canvas) }
        File(base).parentFile?.mkdirs()
        File("$base.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("$base.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("screen: ${current.javaClass.name}; wrote $base.png and $base.txt")
        texts.forEach { println("  | $it") }
    }

    /** Taps the Compose node (a button) whose own text or a descendant's shows [text]. */
    fun tapCompose(text: String) {
        val node = roots().reversed().flatMap { semantics(it) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { text in texts(it) }
        } ?: error("no Compose node to tap shows '$text'")
        node.config[SemanticsActions.OnClick].action?.invoke()
        idle(1000)
    }

    /** Types [text] into the Compose text field whose label shows [label] (the field's SetText action). */
    fun typeInto(label: String, text: String) {
        val field = roots().flatMap { semantics(it) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && nodes(n).any { label in texts(it) }
        } ?: error("no text field labelled '$label'")
        field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
        idle(500)
    }

    /** The text of the latest toast shown with its own view (the app's customized toasts), as the user reads it. */
    private fun toastViewText(): String? = ShadowToast.getLatestToast()?.view?.let { v ->
        views(v).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf { t -> t.isNotBlank() } }.joinToString(" ").takeIf { it.isNotEmpty() }
    }

    /** Taps the [index]th Compose icon described as [description] (the icon, or the button that holds it). */
    fun tapIcon(description: String, index: Int = 0) {
        val icon = roots().reversed().flatMap { semantics(it) }
            .filter { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .getOrNull(index) ?: error("no Compose icon '$description' #$index")
        val node = generateSequence(icon) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("icon '$description' is not tappable")
        node.config[SemanticsActions.OnClick].action?.invoke()
        idle(1000)
    }

    /**
     * Taps the Compose node that shows [text] among its merged texts (a clickable card or row whose
     * texts are its children), then runs the app for a moment.
     */
    fun tap(text: String) {
        frame()
        val node = roots().reversed().flatMap { root -> views(root).filterIsInstance<ViewRootForTest>() }
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .lastOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any { it == text } }
            ?: error("nothing to tap shows '$text'")
        node.config[SemanticsActions.OnClick].action?.invoke()
        idle(1000)
    }

    /** Draws the screen once, as a device does each frame (Compose lays out its lazy lists then). */
    private fun frame() {
        val root = current.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        roots().forEach { it.draw(canvas) }
        idle(100)
    }

    /**
     * A tap at (X, Y) dp of the screen shown (a map or picture the code reads touches of); with [hold] the finger rests
     * that long of the app's clock before it lifts (a long press; [idle]'s slices give real time too, to a timeout that runs on it).
     * [click] gives pixels ([d] 1) of the window [root] that holds its view.
     */
    private fun tap(x: Float, y: Float, hold: Long = 0, root: View = roots().last(), d: Float = current.resources.displayMetrics.density) {
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            if (action == android.view.MotionEvent.ACTION_UP) idle(hold)
            val e = android.view.MotionEvent.obtain(now, android.os.SystemClock.uptimeMillis(), action, x * d, y * d, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    /** A finger on the top of [list] drags down and lets go, as a user pulls a list to refresh it. */
    fun pullDown(list: View) {
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val from = at[1] + 20f
        val t0 = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, t: Long) =
            MotionEvent.obtain(t0, t, action, x, y, 0).let { current.window.decorView.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, from, t0)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, from + 50f * i, t0 + i * 16L)
        touch(MotionEvent.ACTION_UP, from + 1000f, t0 + 400)
        idle(2000)
    }

    /** The text view showing [text] with a visible part in the window (not laid out below it, not without size), or null. */
    fun inWindow(text: String): View? =
        roots().reversed().firstNotNullOfOrNull { root -> views(root).firstOrNull { visible(it) && (it as? TextView)?.text?.toString() == text } }

    /** A finger pulls down the list that shows [text] (the nearest parent of the view showing it that scrolls, else the view). */
    private fun pull(text: String) {
        val v = inWindow(text) ?: error("no list shows '$text'")
        pullDown(generateSequence(v) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) } ?: v)
    }

    /**
     * Fails if two texts on screen overlap: the visible parts (less padding, across only where their lines are drawn) of
     * the text views of each window layer (the activity's or a dialog's content, a popup over it) are apart. A view
     * behind another layer isn't compared with it, nor a text of [meant], which the screen means to put over another (a
     * badge's count).
     */
    fun textsApart(vararg meant: String) {
        for (root in roots()) {
            val texts = views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() && it.text.toString() !in meant }.mapNotNull { t ->
                val r = Rect()
                if (!t.getGlobalVisibleRect(r)) return@mapNotNull null
                r.set(r.left + t.paddingLeft, r.top + t.paddingTop, r.right - t.paddingRight, r.bottom - t.paddingBottom)
                t.layout?.takeIf { it.lineCount > 0 }?.let { l -> // across, where its lines are drawn
                    val x = IntArray(2).also { t.getLocationInWindow(it) }[0] + t.compoundPaddingLeft - t.scrollX
                    r.left = maxOf(r.left, x + (0 until l.lineCount).minOf { l.getLineLeft(it) }.toInt())
                    r.right = minOf(r.right, x + kotlin.math.ceil((0 until l.lineCount).maxOf { l.getLineRight(it) }).toInt())
                }
                val layer = generateSequence(t as View) { it.parent as? View }.firstOrNull { it.parent === root }
                if (r.isEmpty) null else Triple(t, r, layer)
            }
            for ((i, a) in texts.withIndex()) for (b in texts.drop(i + 1)) if (a.third === b.third && Rect.intersects(a.second, b.second))
                org.junit.Assert.fail("'${a.first.text}' ${a.second} overlaps '${b.first.text}' ${b.second}")
        }
    }

    /** Fails if a SmartRefreshLayout shows its notice of an empty content (its list is not inside it). */
    fun noRefreshWarning() = org.junit.Assert.assertTrue(texts().toString(), texts().none { it.startsWith("The content view in SmartRefreshLayout is empty") })

    /** What was printed while [block] ran: the backend stand-in prints a line per request it answers. */
    fun printed(block: () -> Unit): String {
        val out = System.out
        val copy = java.io.ByteArrayOutputStream()
        System.setOut(java.io.PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { out.write(b); copy.write(b) }
        }, true))
        try { block() } finally { System.setOut(out) }
        return copy.toString()
    }

    /**
     * A device draws a frame after changes, and Compose measures and lays out its changed state in that
     * draw (a changed list composes its items then); Robolectric draws nothing, so each slice of [idle] does that step.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layoutCompose() {
        if (!::current.isInitialized) return
        roots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
    }
}
