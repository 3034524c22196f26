package com.alnolio.app.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** The product detail screen, opened on RoopyApp for a product the backend stand-in serves, shows its name and price. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailActivityTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun productDetailShowsNameAndPrice() {
        StubServer.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), GoodsDetailActivity::class.java)
            .putExtra("itemNumId", "1001")
        val screen = Robolectric.buildActivity(GoodsDetailActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            texts = texts(screen.window.decorView)
            if ("补水保湿面霜" in texts) break
        }
        assertTrue(texts.toString(), "补水保湿面霜" in texts)
        assertTrue(texts.toString(), texts.any { it.replace(" ", "").contains("89.00") })
    }

    private fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
