package com.alnolio.app.chat.feature.ai

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.BaseApplication
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.router.CommonModuleInit
import com.melrovan.commonlib.router.Router
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.network.RemoteApi
import com.melrovan.utils.Utils
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.ReqVerifyForLogin
import com.alnolio.app.usr.feature.login.b2cUrl
import com.alnolio.app.usr.feature.login.webUrl
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.UsrModuleInit
import com.alnolio.app.usr.model.net.loginApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.alnolio.app.chat.domain.model.MessageCardContent
import com.alnolio.app.chat.domain.model.MessageRoundStatus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/**
 * The assistant's screen (route /chat/ActivityAiChat) loads the AI config it greets with; a
 * suggestion of that config is asked and its answer streams into the screen's messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class) // the app's Application base
class AiChatScreenTest {

    /** Lets the screen run (frames, main-thread work) until done() or the time is up. */
    private fun runUntil(timeoutMs: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun suggestionIsAskedAndItsAnswerShown() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        AppConfig.init(app, "prod")
        Toaster.init(app)
        MMKVHelper.getInstance().init(app)
        Router.initRouter()
        RemoteApi.init(app, "prod")
        CommonModuleInit.initModule(app)
        UsrModuleInit().initModule(app)
        val phone = "13800000001"
        runBlocking { loginApi(b2cUrl).reqVerifyForLogin(ReqVerifyForLogin(phone, "LOGIN").toMap()) }
        UsrLogin.login(runBlocking {
            loginApi(webUrl).loginNew(LoginRequestBody(phone, StubServer.sentCode(phone)!!))
        }.model)

        // frames only when the clock moves (the screen's animations would otherwise run forever)
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AiChatActivity::class.java).setup().get()
        // the screen's view model: the one its navigation composable takes from the activity
        val viewModel = ViewModelProvider(activity, AiChatViewModelFactory())[AiChatViewModel::class.java]
        runUntil(10_000) { viewModel.aiConfig.value != null }
        val suggestion = viewModel.aiConfig.value!!.context2!!.first { "防晒" in it }

        viewModel.sendRecommendedMessage(suggestion)
        runUntil(20_000) { viewModel.messageStatus.value == MessageRoundStatus.Answered }
        assertEquals(MessageRoundStatus.Answered, viewModel.messageStatus.value)
        val answer = viewModel.flatMessageItems.value.filterIsInstance<MessageCardContent.Markdown>().first().rawText
        assertTrue(answer.contains(suggestion))
        assertTrue(answer.contains("清透防晒乳"))

        // the history icon's calls (show the sheet, load the list) show the asked conversation, loaded
        viewModel.showHistorySheet()
        viewModel.loadHistoryMessages()
        runUntil(10_000) { viewModel.historySessions.value.isLoaded }
        assertTrue(viewModel.historySessions.value.isLoaded)
        assertTrue(viewModel.historySessions.value.sessions.any { it.contentTitle == suggestion })

        // the system back button closes the shown sheet and stays on the screen
        runUntil(1_000) { false }
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(viewModel.historySessions.value.visible)
        assertFalse(activity.isFinishing)
    }
}
