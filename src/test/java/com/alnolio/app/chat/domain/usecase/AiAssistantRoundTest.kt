/*
 * Drives the chat domain layer against the local stub server, with no screen involved. The
 * app-wide singletons are set up first. A login follows, using the code the server recorded for
 * the phone. SendMessageUseCase is then called twice, and it shares one ConversationRepository
 * with the MessageRepository built on it. Because of that shared instance, the conversation id set
 * by the first send carries into the second send and into the history, detail-paging and delete
 * calls.
 */
package com.alnolio.app.chat.domain.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.BaseApplication
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.router.CommonModuleInit
import com.melrovan.commonlib.router.Router
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.network.RemoteApi
import com.melrovan.utils.Utils
import com.alnolio.app.chat.domain.model.MessageCardContent
import com.alnolio.app.chat.domain.model.MessageCompletion
import com.alnolio.app.chat.domain.repository.ConversationRepository
import com.alnolio.app.chat.domain.repository.MessageRepository
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.ReqVerifyForLogin
import com.alnolio.app.usr.feature.login.b2cUrl
import com.alnolio.app.usr.feature.login.webUrl
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.UsrModuleInit
import com.alnolio.app.usr.model.net.loginApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Two questions sent through the assistant's send use case stream their answers into one
 * conversation; the conversation is then in the history list and its detail pages, newest round
 * first, and deleting it empties the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class) // the app's Application base
class AiAssistantRoundTest {

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Reads the first Markdown card of the newest answered round; first() throws if that round has
     * none, which fails the test.
     */
    private fun MessageRepository.lastAnswerText(): String =
        answeredMessages.value.last().list.filterIsInstance<MessageCardContent.Markdown>().first().rawText

    @Test
    fun answersStreamIntoOneConversationThatHistoryPagesAndDeletes() {
        // Every init call below must come before the first request, since the login calls right
        // after them depend on it.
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
        // This request makes the server record a code for the phone; sentCode then reads it back,
        // and `!!` fails if none was recorded.
        runBlocking { loginApi(b2cUrl).reqVerifyForLogin(ReqVerifyForLogin(phone, "LOGIN").toMap()) }
        // UsrLogin.login takes the login response's model, so the sends below run as a logged-in
        // user.
        UsrLogin.login(runBlocking {
            loginApi(webUrl).loginNew(LoginRequestBody(phone, StubServer.sentCode(phone)!!))
        }.model)

        // The use case and the message repository get this same instance; that is how both sends
        // land in one conversation.
        val conversations = ConversationRepository()
        val messages = MessageRepository(conversations)
        val send = SendMessageUseCase(conversations, messages)

        // The asserts right after expect a single COMPLETED round, so send must return only after
        // the answer has finished streaming.
        assertTrue(runBlocking { send("有哪些防晒产品？", emptyList()) })
        val first = messages.answeredMessages.value.single()
        assertEquals(MessageCompletion.COMPLETED, first.completion)
        assertTrue(messages.lastAnswerText().contains("有哪些防晒产品？"))
        assertTrue(messages.lastAnswerText().contains("清透防晒乳"))
        // This batch id is the conversation's key in the history list and the detail calls below.
        val batchNumId = conversations.currentConversation!!
        assertEquals(first.chatId, conversations.currentAiChatId)

        assertTrue(runBlocking { send("口红什么价格", emptyList()) })
        assertEquals(2, messages.answeredMessages.value.size)
        assertTrue(messages.lastAnswerText().contains("丝绒哑光口红"))
        assertEquals(batchNumId, conversations.currentConversation)

        // Two rounds still give a single history entry, titled with the first round's question.
        val list = runBlocking { conversations.loadHistoryConversation(currentPage = 1, pageSize = 10) }
        assertEquals(batchNumId, list.single().batchNumId)
        assertEquals("有哪些防晒产品？", list.single().question)
        // The detail lists rounds newest first, which is why the second question comes before the
        // first.
        val detail = runBlocking { conversations.loadChatDetail(batchNumId, "", 10) }!!
        assertEquals(listOf("口红什么价格", "有哪些防晒产品？"), detail.messages.map { it.messages.first().content })
        assertEquals(listOf(0, 0), detail.messages.map { it.status })
        assertEquals(conversations.currentAiChatId, detail.aiChatId)
        // The cursor is the newest round's aiChatId; the page returns only the round before it, so
        // the cursor round itself is not repeated.
        val earlier = runBlocking { conversations.loadChatDetail(batchNumId, detail.messages.first().aiChatId, 10) }!!
        assertEquals(first.chatId, earlier.messages.single().aiChatId)

        // The entry from the list is passed back as it is, and the reload must then be empty.
        runBlocking { conversations.deleteHistoryConversation(list.single()) }
        assertTrue(runBlocking { conversations.loadHistoryConversation(currentPage = 1, pageSize = 10) }.isEmpty())

        // a picture for the assistant goes to the assistant's upload
        val picture = java.io.File(app.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The bytes are not a real image; only the returned URL's path is checked, with the whole
        // result as the failure message.
        val uploaded = runBlocking { messages.uploadSelectedImages(listOf(android.net.Uri.fromFile(picture))) }
        assertTrue(uploaded.toString(), uploaded.single().url.contains("/files/ai"))
    }
}
