/*
 * Runs a local HTTP server that reads the JSON body and answers code 0 with data token:name when a
 * token field is present, or code 401 otherwise, then sends calls through RemoteApi with
 * processors the test registers. The call helper bridges launchRequest's onSuccess and onError
 * callbacks into a CompletableDeferred, so the blocking test waits for whichever fires. The
 * request processor adds a token only for names without guest and the response processor rewrites
 * the error message, so two calls check rewriting in both directions.
 */
package com.melrovan.core.network

import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.network.internal.IResponse
import com.melrovan.core.network.internal.ReqError
import com.melrovan.core.network.internal.interceptor.UnifiedRequestInterceptor
import com.melrovan.core.network.internal.interceptor.UnifiedResponseInterceptor
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.POST
import java.net.InetSocketAddress

/**
 * A request through RemoteApi: registered request processors rewrite the body, the server answers
 * from what it received, response processors rewrite the answer, and launchRequest delivers the
 * data or the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteApiTest {

    /**
     * Implementing IResponse lets launchRequest judge success through isSuccess, true only for
     * code 0, and hand repData to onSuccess or repCode and repMsg into the error.
     */
    private data class Reply(
        val code: String = "",
        val msg: String = "",
        val data: String? = null,
    ) : IResponse<String?> {
        override val repCode get() = code
        override val repMsg get() = msg
        override val repData get() = data
        override fun isSuccess() = code == "0"
    }

    private interface EchoApi {
        @POST("echo")
        suspend fun echo(@Body body: Map<String, String>): Reply
    }

    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers code "0" with the received token and name, or code "401" without a token.
        server.createContext("/echo") { exchange ->
            val body = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
            // A missing token field gives null here, which picks the 401 branch; the data still
            // reads null:name, but an error reply doesn't deliver it.
            val token = body.get("token")?.asString
            val reply = JsonObject().apply {
                addProperty("code", if (token == null) "401" else "0")
                addProperty("msg", if (token == null) "no token" else "ok")
                addProperty("data", "$token:${body.get("name")?.asString}")
            }
            val bytes = reply.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * A fresh IO scope runs the request while runBlocking only waits on the deferred; withTimeout
     * turns a callback that never fires into a failure after 10 seconds instead of a hang.
     */
    private fun call(name: String): Pair<String?, ReqError?> = runBlocking {
        val done = CompletableDeferred<Pair<String?, ReqError?>>()
        val api = RemoteApi.getApi(EchoApi::class.java, "http://127.0.0.1:${server.address.port}/")
        CoroutineScope(Dispatchers.IO).launchRequest({ api.echo(mapOf("name" to name)) }) {
            onSuccess { done.complete(it to null) }
            onError { done.complete(null to it) }
        }
        withTimeout(10_000) { done.await() }
    }

    @Test
    fun processorsShapeRequestAndResponse() {
        RemoteApi.addRequestProcessor(processor = object : UnifiedRequestInterceptor.RequestProcessor {
            override fun process(context: UnifiedRequestInterceptor.RequestContext) {
                // The name attribute holds the request body's name, so ann gets token t-1 while
                // guest gets none and the server answers 401.
                if (context.getAttribute("name")?.toString()?.contains("guest") != true) {
                    context.setAttribute("token", "t-1")
                }
            }
        })
        RemoteApi.addResponseProcessor(processor = object : UnifiedResponseInterceptor.ResponseProcessor {
            override fun process(context: UnifiedResponseInterceptor.ResponseContext) {
                // The replace matches only the exact compact JSON text the server writes, so
                // success replies pass through unchanged and only the 401 message changes.
                context.setModifiedBody(context.currentBody.replace("\"msg\":\"no token\"", "\"msg\":\"please log in\""))
            }
        })

        // For ann the processor adds t-1, the server answers code 0 with data t-1:ann, and
        // onSuccess fires.
        assertEquals("t-1:ann" to null, call("ann"))

        // For guest no token is sent, so code 401 with msg no token comes back, rewritten to
        // please log in before launchRequest reports the error.
        val (data, error) = call("guest")
        assertEquals(null, data)
        assertEquals("please log in", error?.errorMsg)
        assertEquals("401", error?.errorCode)
    }
}
