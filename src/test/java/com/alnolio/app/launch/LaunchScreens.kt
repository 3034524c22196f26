package com.alnolio.app.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/**
 * Not a surefire test (its name doesn't end in Test); run by [Launcher]. Starts the backend
 * stand-in, lets Robolectric boot the manifest's Application, opens the LAUNCHER activity as a
 * home screen would, takes the steps of `launch.steps` (`;`-separated):
 * `wait:MS`, `click:TEXT`, `type:ID=TEXT`, `code:ID=PHONE` (types the SMS code the server sent to
 * PHONE), `shot:NAME`; follows each activity the app starts, and writes what the screen shows:
 * `<launch.out>.png` and `<launch.out>.txt` (the visible texts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchScreens {
    private lateinit var current: Activity

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun start() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        println("application: ${app.javaClass.name}, launcher: $launcher")
        current = open(main.setClassName(app, launcher))
        idle(3000)
        val out = System.getProperty("launch.out", "target/launch/screen")
        for (step in System.getProperty("launch.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("step: $step")
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "wait" -> idle(arg.toLong())
                "click" -> click(arg)
                "type" -> arg.split('=', limit = 2).let { type(it[0], it[1]) }
                "code" -> arg.split('=', limit = 2).let { type(it[0], StubServer.sentCode(it[1]) ?: error("no code sent to ${it[1]}")) }
                "shot" -> save(File(out).resolveSibling(arg).path)
                else -> error("unknown step $step")
            }
            idle(1000)
        }
        save(out)
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper for [ms] and moves to each activity that the app started. */
    private fun idle(ms: Long) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)
        ShadowLooper.idleMainLooper(Duration.ZERO.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (next.component == null) continue
            println("activity: ${next.component!!.className}")
            current = open(next)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun roots(): List<View> = listOfNotNull(current.window.decorView,
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun click(text: String) {
        for (root in roots().reversed()) {
            views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }?.let { v ->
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

    private fun type(id: String, text: String) {
        val res = current.resources
        val v = roots().reversed().firstNotNullOfOrNull { root -> views(root).firstOrNull { it.id > 0 && it.isShown && runCatching { res.getResourceEntryName(it.id) }.getOrNull() == id } }
        (v as? TextView ?: error("no text field '$id'")).text = text
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun semantics(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun save(base: String) {
        val texts = roots().flatMap { root ->
            views(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf { t -> t.isNotBlank() } } +
                semantics(root).flatMap { texts(it) }
        }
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
}
