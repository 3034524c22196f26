package com.alnolio.app.feature

import android.content.Intent
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import org.junit.After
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
 * The credit jobs on the backend stand-in, as the seed shop owner 13800000002 (80 credits): the
 * daily sign-in on the Mine tab and the credit history it adds to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreditJobsTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun signedIn(): Screens {
        StubServer.start()
        return Screens("target/credit-jobs").apply { signIn() }
    }

    @Test
    fun signInAddsCreditsToTheBalanceAndHistory() {
        val s = signedIn()
        s.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        s.steps("click:我的;click:签到;wait:2000")
        assertTrue(s.texts().toString(), "85学分" in s.texts())

        s.route("/app/myScoreActivity")
        s.idle(1000)
        val texts = s.texts()
        assertTrue(texts.toString(), "85" in texts)
        assertTrue(texts.toString(), "每日签到" in texts && "+5" in texts)
        s.steps("click:兑换;wait:1000")
        assertTrue(s.texts().toString(), "学分兑换" in s.texts() && "-20" in s.texts())
        assertFalse(s.texts().toString(), "每日签到" in s.texts())
    }
}
