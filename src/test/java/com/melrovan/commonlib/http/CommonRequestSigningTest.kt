/*
 * Starts a local HTTP server that records each request's headers and JSON body and echoes goodsId
 * back, then sends one call through RemoteApi after CommonModuleInit has added its processors. The
 * setUp order matters: the server must be listening before its port builds the base URL, and
 * AppConfig and RemoteApi are initialized before CommonModuleInit registers anything. The test
 * then recomputes the MD5 sign from the body the server received and compares it with both the
 * header and the body copy.
 */
package com.melrovan.commonlib.http

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.commonlib.router.CommonModuleInit
import com.melrovan.core.network.RemoteApi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.POST
import java.net.InetSocketAddress
import java.security.MessageDigest

/**
 * The app's requests go through the processors that CommonModuleInit puts into RemoteApi: the
 * common parameters (source, version) as headers and body fields, the MD5 sign over all body
 * fields, and the response's "success" set from its code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonRequestSigningTest {

    interface EchoApi {
        @POST("sm/test/echo")
        suspend fun echo(@Body body: Map<String, @JvmSuppressWildcards Any>): BaseResult<JsonObject>
    }

    private lateinit var server: HttpServer
    private val seenHeaders = mutableMapOf<String, String>()
    private var seenBody = JsonObject()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Header names are stored lowercased so the lookups below don't depend on how the server
        // cases them, and only the first value of each header is kept.
        server.createContext("/sm/test/echo") { exchange ->
            exchange.requestHeaders.forEach { (k, v) -> seenHeaders[k.lowercase()] = v.first() }
            seenBody = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
            // The reply reads goodsId as a string from the received body, so the model's goodsId
            // can only match if the processors left that field untouched.
            val answer = """{"code":"100001","message":"ok","model":{"goodsId":"${seenBody["goodsId"].asString}"}}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppConfig.init(app, "prod")
        RemoteApi.init(app, "prod")
        CommonModuleInit.initModule(app)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun requestCarriesCommonParamsAndSign() = runBlocking {
        // Binding port 0 lets the system pick a free port, which is read back here to build the
        // base URL.
        val api = RemoteApi.getApi(EchoApi::class.java, "http://127.0.0.1:${server.address.port}/")

        val result = api.echo(mapOf("goodsId" to "g-1", "count" to 2))

        assertEquals("android", seenHeaders["source"])
        assertEquals("android", seenBody["source"].asString)
        // The version value isn't fixed by the test; only the header and body copies must agree.
        assertEquals(seenHeaders["version"], seenBody["version"].asString)
        // The sign covers every field but itself: "key=value" pairs sorted, after the prefix.
        val signed = seenBody.entrySet().filter { it.key != "sign" }
            .map { "${it.key}=${it.value.let { v -> if (v.isJsonPrimitive && v.asJsonPrimitive.isString) v.asString else v.toString() }}" }
            .sorted()
        // Each pair is followed by ?& after the fixed prefix; with only count, goodsId, source and
        // version present this is prefix + count=2?&goodsId=g-1?&source=android?&version=…?&.
        // Non-string JSON values such as 2 use their JSON text.
        val expected = md5("sign-prefix.example?&" + signed.joinToString("") { "$it?&" })
        assertEquals(expected, seenHeaders["sign"])
        assertEquals(expected, seenBody["sign"].asString)
        assertTrue(signed.contains("goodsId=g-1") && signed.contains("count=2"))
        // "100001" is the web host's success code, so the processor marks the result successful.
        assertTrue(result.success)
        assertEquals("g-1", result.model["goodsId"].asString)
    }

    /**
     * Hex-encodes each digest byte as two lowercase digits, giving the 32-character form the sign
     * is compared in.
     */
    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
