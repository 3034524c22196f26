/*
 * Carries messages both ways between native Android code and the page in a WebView. A native call
 * gets a rising numeric callbackId and runs window._nativeCallH5 in the page. The page answers
 * through AndroidBridge.callback, which removes the matching pendingCallbacks entry, cancels its
 * timeout and hands over the result. Calls from the page arrive through AndroidBridge.call, run
 * the registered handler on the main thread, and send the reply back through
 * window._jsBridgeCallback. Every page entry point is posted to the main thread and dropped unless
 * the current page shares the origin of the first page that started loading. A channel comes from
 * create, then needs a successful initialize before call works, and destroy clears all pending
 * state.
 */
package com.melrovan.commonlib.hybird.h5

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melrovan.commonlib.hybird.h5.lifecycle.WebMessageLifecycle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * Android ↔ H5 双向通信通道
 *
 * 基于 callbackId 的异步回调模式 + 超时兜底 + Android JavascriptInterface。
 *
 * =============================================
 * Native 调用 H5（异步，支持回调）
 * =============================================
 *
 *   channel.call("getUserInfo", params = JsonObject().apply {
 *       addProperty("userId", "123")
 *   }) { result, error ->
 *       if (error != null) {
 *           // 处理错误
 *       } else {
 *           // result 为 H5 返回的 JsonObject
 *       }
 *   }
 *
 * =============================================
 * H5 调用 Native（同步，立即回调）
 * =============================================
 *
 *   channel.register("showToast") { params ->
 *       val message = params.get("message")?.asString
 *       Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
 *       JsonObject().apply { addProperty("success", true) }
 *   }
 *
 * =============================================
 * 生命周期管理
 * =============================================
 *
 *   channel.bindToLifecycle(lifecycleOwner)
 *
 * 页面加载完成后可通过 [Config.onPageTitleReady] 回调更新标题。
 */
class WebMessageChannel private constructor(
    private val webView: WebView,
    private val config: Config,
) {

    /**
     * Only destroy sets this, and nothing ever sets it back to false. call, register and the
     * posted main-thread tasks read it, so it is marked volatile to be seen across threads.
     */
    @Volatile
    var isDestroyed: Boolean = false
        private set

    /**
     * Set only after setupBridge succeeds and cleared again by destroy. While it is false, call
     * answers at once with ChannelNotReady.
     */
    @Volatile
    var isInitialized: Boolean = false
        private set

    /**
     * Every evaluateJavascript call, every read of webView state and every timeout runs through
     * this handler, so all of them run on the main thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val logger: WebMessageLogger = config.logger

    // 原生方法 Handler 映射表：Android 注册给 H5 调用的方法
    // key: 方法名, value: 处理回调
    private val nativeHandlers = ConcurrentHashMap<String, (JsonObject) -> JsonObject>()

    // callbackId → 回调函数映射表：用于 Native 调用 H5 后的异步回调
    private val pendingCallbacks = ConcurrentHashMap<String, PendingCallback>()

    // callbackId 自增生成器
    private val requestId = AtomicInteger(1)

    // 应用加载的首个页面的来源（scheme://host:port），只处理来自该来源页面的消息
    @Volatile
    private var pageOrigin: String? = null
    // ──────────────────────────────────────────────────────────────
    // WebView 配置，添加 jsBridge 接口
    // ──────────────────────────────────────────────────────────────

    internal fun initialize() {
        // If setupBridge throws, isInitialized stays false, so a later initialize can try again.
        // After destroy, initialize does nothing.
        if (isDestroyed || isInitialized) return
        try {
            setupBridge()
            isInitialized = true
            logger.i("WebMessageChannel 初始化成功")
        } catch (t: Throwable) {
            // A failure is only logged and reported, and the channel stays not ready.
            logger.e("WebMessageChannel 初始化失败", t)
            config.globalErrorHandler?.invoke(WebMessageError.fromThrowable(t))
        }
    }

    /**
     * Turns on JavaScript, exposes the bridge to the page, and replaces any webViewClient already
     * set on this WebView.
     */
    private fun setupBridge() {
        webView.settings.apply {
            javaScriptEnabled = true
        }

        // The bridge is an inner class, so its methods can reach the channel's handler and origin
        // state. The page sees it as window.AndroidBridge.
        webView.addJavascriptInterface(AndroidBridge(), JS_INTERFACE_NAME)

        webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Only the first page that starts loading fixes the allowed origin; later
                // navigations never change it. Once the WebView moves to a page with another
                // origin, isFromPageOrigin rejects that page's messages.
                if (pageOrigin == null) pageOrigin = originOf(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs on every finished page, before the destroyed check; injectJsBridgeFallback
                // checks isDestroyed itself.
                injectJsBridgeFallback()
                if (view == null || isDestroyed) return
                // The title is read in a posted task, and isDestroyed is checked again because
                // destroy may run between the post and the task.
                mainHandler.post {
                    if (isDestroyed) return@post
                    try {
                        config.onPageTitleReady?.invoke(view.title)
                    } catch (t: Throwable) {
                        logger.e("onPageTitleReady 回调执行失败", t)
                        config.globalErrorHandler?.invoke(WebMessageError.fromThrowable(t))
                    }
                }
            }

            // SSL 证书校验失败时终止加载
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling the handler stops the load of a page whose certificate fails
                // validation.
                handler?.cancel()
            }

            // Returning false lets the WebView load every navigation itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
        }
    }

    /**
     * 向 WebView 注入 JS Bridge 的兜底定义。
     */
    private fun injectJsBridgeFallback() {
        if (isDestroyed) return
        mainHandler.post {
            try {
                // Each global is set to a no-op only when the page has not defined it yet, so the
                // page's own definitions are kept. The calls in call and callbackToH5 are also
                // guarded with &&, so an undefined function is skipped rather than raising an
                // error.
                webView.evaluateJavascript(
                    """
                    (function() {
                      try {
                        window._jsBridgeCallback = window._jsBridgeCallback || function(_) {};
                        window._nativeCallH5 = window._nativeCallH5 || function(_, __, ___) {};
                      } catch (e) {}
                    })();
                    """.trimIndent(),
                    null
                )
                logger.d("JS fallback 注入完成")
            } catch (t: Throwable) {
                logger.e("JS fallback 注入失败", t)
                config.globalErrorHandler?.invoke(WebMessageError.fromThrowable(t))
            }
        }
    }

    // ──────────────────────────────────────────────────────────────
    // H5 → Native 入站消息处理（H5 调用 Android）
    // ──────────────────────────────────────────────────────────────

    /**
     * H5 主动调用 → Android 同步注册方法，执行回调立即返回
     * H5 调用：
     * AndroidBridge.call(JSON.stringify({
     *   method: "showToast",
     *   params: {
     *       message: "Android:你好"
     *   },
     *   callbackId: "7"
     * }));
     */
    private fun handleCallFromH5(jsonStr: String) {
        logger.messageReceive("fromH5_call", jsonStr)
        // If the input is not valid JSON or not an object, a ParseError is reported and the
        // message is dropped without a reply, since no callbackId can be read from it.
        val json: JsonObject = try {
            JsonParser.parseString(jsonStr).asJsonObject
        } catch (t: Throwable) {
            config.globalErrorHandler?.invoke(WebMessageError.ParseError(jsonStr))
            return
        }

        // A message whose method is missing, blank or not a primitive is dropped silently, with no
        // reply and no error report.
        val method = runCatching { json.get("method")?.asString?.takeIf { it.isNotBlank() } }.getOrNull() ?: return
        val params = coerceParams(json.get("params"))
        // A numeric id is turned into a string by asString, so callbackId: 7 becomes "7".
        val callbackId = runCatching { json.get("callbackId")?.asString }.getOrNull()
        logger.i("H5->Native: method=$method, callbackId=${callbackId ?: "null"}, params=$params")

        val handler = nativeHandlers[method]
        // For an unknown method, a reply with code 404 is sent only when the message has a
        // callbackId, but NativeMethodNotFound is always reported.
        if (handler == null) {
            if (!callbackId.isNullOrBlank()) {
                callbackToH5(callbackId, JsonObject().apply {
                    addProperty("code", 404)
                    addProperty("message", "原生方法未找到: $method")
                })
            }
            config.globalErrorHandler?.invoke(WebMessageError.NativeMethodNotFound)
            return
        }

        // The handler runs synchronously on the main thread, because AndroidBridge.call posts
        // here. Without a callbackId the result is dropped and only logged.
        try {
            val result = handler(params) ?: JsonObject()
            if (!callbackId.isNullOrBlank()) {
                callbackToH5(callbackId, result)
            } else {
                logger.e("H5->Native 未携带 callbackId，无法回调。method=$method")
            }
        } catch (t: Throwable) {
            // If the handler throws, the page gets code 500 with the exception message, or the
            // class name when the message is null.
            if (!callbackId.isNullOrBlank()) {
                callbackToH5(callbackId, JsonObject().apply {
                    addProperty("code", 500)
                    addProperty("message", "原生方法执行失败: ${t.message ?: t.javaClass.simpleName}")
                })
            }
            config.globalErrorHandler?.invoke(WebMessageError.fromThrowable(t))
        }
    }

    /**
     * Accepts an object, or a string that holds a JSON object. For example, "{\"a\":1}" becomes
     * {a:1}, while an array, a number or an unparsable string becomes an empty object.
     */
    private fun coerceParams(paramsEl: JsonElement?): JsonObject {
        if (paramsEl == null || paramsEl.isJsonNull) return JsonObject()

        return try {
            when {
                paramsEl.isJsonObject -> paramsEl.asJsonObject
                paramsEl.isJsonPrimitive && paramsEl.asJsonPrimitive.isString -> {
                    val s = paramsEl.asString
                    val parsed = JsonParser.parseString(s)
                    when {
                        parsed.isJsonObject -> parsed.asJsonObject
                        else -> JsonObject()
                    }
                }
                else -> JsonObject()
            }
        } catch (t: Throwable) {
            JsonObject()
        }
    }

    // ──────────────────────────────────────────────────────────────
    // H5 → Native 回调处理（H5 执行完调 Android 的回调结果）
    // ──────────────────────────────────────────────────────────────
    /**
     * H5 回传 Native 调用 H5 的执行结果
     *
     * H5 调用：
     * AndroidBridge.callback("7", JSON.stringify({
     *   success:true,
     *   data:"Android 已收到消息"
     * }));
     *
     */
    private fun handleCallbackFromH5(callbackId: String, resultJson: String?) {
        logger.messageReceive("fromH5_callback", "callbackId=$callbackId, result=$resultJson")
        // The entry is removed first. A reply that arrives after the timeout, or a second reply
        // for the same id, finds nothing and is ignored.
        val pending = pendingCallbacks.remove(callbackId) ?: return
        // Cancels the timeout runnable that call scheduled, so it does not run later.
        mainHandler.removeCallbacks(pending.timeoutRunnable)

        // A blank, invalid or non-object result becomes an empty object. On this path the error
        // passed to the caller is always null.
        val resultJsonObj: JsonObject = try {
            resultJson?.takeIf { it.isNotBlank() }
                ?.let { JsonParser.parseString(it) }
                ?.takeIf { it.isJsonObject }
                ?.asJsonObject
                ?: JsonObject()
        } catch (t: Throwable) {
            JsonObject()
        }

        // 将 H5 返回的结果通知给 Native 调用方的回调函数
        pending.callback(resultJsonObj, null)
    }

    // ──────────────────────────────────────────────────────────────
    // Android → H5 回调（回传 H5 调用 Android 的执行结果）
    // ──────────────────────────────────────────────────────────────

    private fun callbackToH5(callbackId: String, result: JsonElement?) {
        // The page receives {"callbackId":"7","result":{...}}, and a null result is sent as an
        // empty object.
        val wrapper = JsonObject().apply {
            addProperty("callbackId", callbackId)
            add("result", result ?: JsonObject())
        }.toString()

        mainHandler.post {
            try {
                // quote turns the JSON text into a JavaScript string literal, which JSON.parse
                // turns back into an object. Quotes inside the data therefore cannot break the
                // script.
                val quoted = JSONObject.quote(wrapper)
                webView.evaluateJavascript(
                    "window._jsBridgeCallback && window._jsBridgeCallback(JSON.parse($quoted));",
                    null
                )
                logger.messageSend("toH5_callback", wrapper)
            } catch (t: Throwable) {
                logger.e("回调 H5 失败", t)
                config.globalErrorHandler?.invoke(WebMessageError.fromThrowable(t))
            }
        }
    }

    private fun originOf(url: String?): String? =
        url?.let { Uri.parse(it) }?.takeIf { it.host != null }?.let { "${it.scheme}://${it.host}:${it.port}" }

    // 当前页面与应用加载的页面同源时才处理 H5 的消息（主线程调用）
    private fun isFromPageOrigin(): Boolean = pageOrigin != null && originOf(webView.url) == pageOrigin

    // ──────────────────────────────────────────────────────────────
    // Public API
    // ──────────────────────────────────────────────────────────────

    /**
     * 注册原生方法 Handler（H5 → Native 调用）
     *
     * @param method 与 H5 约定的方法名，如 "showToast"、"navigateTo"
     * @param handler (params: JsonObject) -> JsonObject  同步处理，立即返回结果
     */
    fun register(method: String, handler: (params: JsonObject) -> JsonObject) {
        // Registering a name again replaces the earlier handler. After destroy, registrations are
        // ignored.
        if (isDestroyed) return
        nativeHandlers[method] = handler
        logger.i("注册原生方法: $method")
    }

    /**
     * Native 调用 H5 的方法（异步，携带 callback）
     *
     * @param method H5 接收的方法名
     * @param params 传给 H5 的参数
     * @param callback (result: JsonObject?, error: WebMessageError?) -> Unit
     */
    fun call(
        method: String,
        params: JsonObject = JsonObject(),
        callback: ((result: JsonObject?, error: WebMessageError?) -> Unit)? = null,
    ) {
        // In this case the callback runs synchronously on the caller's thread, before any id is
        // used.
        if (!isInitialized || isDestroyed) {
            callback?.invoke(null, WebMessageError.ChannelNotReady)
            return
        }

        // Ids start at 1 and go up by one for each call on this channel, so the ids are "1", "2"
        // and so on.
        val callbackId = requestId.getAndIncrement().toString()

        // 超时兜底
        val timeoutRunnable = Runnable {
            // The reply path and the timeout both remove the entry, so whichever runs first wins
            // and the other does nothing.
            val pending = pendingCallbacks.remove(callbackId) ?: return@Runnable
            pending.callback(null, WebMessageError.TimeoutError)
        }
        // Without a callback nothing is tracked or timed. The page still receives a callbackId,
        // and any reply to it is ignored.
        if (callback != null) {
            pendingCallbacks[callbackId] = PendingCallback(callback, timeoutRunnable)
            // With the default timeoutMs of 5000, an unanswered call gets TimeoutError on the main
            // thread about 5 seconds later.
            mainHandler.postDelayed(timeoutRunnable, config.timeoutMs)
        }

        // Both values are serialized on the calling thread when call runs, not later when the
        // posted task runs.
        val methodJson = JSONObject.quote(method)
        val paramsJson = params.toString()

        mainHandler.post {
            try {
                val paramsQuoted = JSONObject.quote(paramsJson)
                val cbQuoted = JSONObject.quote(callbackId)
                // For example, this produces window._nativeCallH5("getUserInfo",
                // JSON.parse("{\"userId\":\"123\"}"), "1").
                webView.evaluateJavascript(
                    "window._nativeCallH5 && window._nativeCallH5($methodJson, JSON.parse($paramsQuoted), $cbQuoted);",
                    null
                )
                logger.messageSend("toH5_call", JsonObject().apply {
                    addProperty("method", method)
                    add("params", params)
                    addProperty("callbackId", callbackId)
                }.toString())
            } catch (t: Throwable) {
                // Removing the entry and its timeout makes sure the caller gets only this error,
                // and not a TimeoutError later as well.
                val pending = pendingCallbacks.remove(callbackId)
                pending?.let { mainHandler.removeCallbacks(it.timeoutRunnable) }
                callback?.invoke(null, WebMessageError.fromThrowable(t))
                config.globalErrorHandler?.invoke(WebMessageError.fromThrowable(t))
            }
        }
    }

    // ──────────────────────────────────────────────────────────────
    // 生命周期
    // ──────────────────────────────────────────────────────────────

    internal fun pause() {
    }

    internal fun resume() {
    }

    /**
     * 销毁通道，释放所有资源。幂等：重复调用无副作用。
     */
    internal fun destroy() {
        if (isDestroyed) return
        isDestroyed = true
        isInitialized = false
        // Timeouts are cancelled before the map is cleared, so no callback fires after destroy.
        // Callers still waiting receive neither a result nor an error.
        pendingCallbacks.values.forEach { mainHandler.removeCallbacks(it.timeoutRunnable) }
        pendingCallbacks.clear()
        nativeHandlers.clear()
    }

    companion object {
        /**
         * The name of the global object the page uses, for example AndroidBridge.call(...).
         */
        private const val JS_INTERFACE_NAME = "AndroidBridge"

        const val DEFAULT_TIMEOUT_MS = 5_000L

        /**
         * create does not set up the bridge; initialize must be called before call will send
         * anything.
         */
        internal fun create(webView: WebView, config: Config): WebMessageChannel =
            WebMessageChannel(webView, config)
    }

    /**
     * 绑定到页面生命周期。
     *
     * @return 绑定的 WebMessageLifecycle
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner): WebMessageLifecycle {
        return WebMessageLifecycle(this).also { it.bindTo(lifecycleOwner) }
    }

    /**
     * 通道配置
     */
    data class Config(
        val logger: WebMessageLogger = WebMessageLogger.DEFAULT,
        val globalErrorHandler: ((WebMessageError) -> Unit)? = null,
        val timeoutMs: Long = DEFAULT_TIMEOUT_MS,
        var onPageTitleReady: ((title: String?) -> Unit)? = null,
    )

    /**
     * Keeps a caller's callback together with its timeout runnable, so the reply path can cancel
     * the timeout and destroy can cancel every one.
     */
    private data class PendingCallback(
        val callback: (result: JsonObject?, error: WebMessageError?) -> Unit,
        val timeoutRunnable: Runnable,
    )

    // ──────────────────────────────────────────────────────────────
    // JS → Android 入站通道（window.AndroidBridge）
    // ──────────────────────────────────────────────────────────────

    private inner class AndroidBridge {

        /**
         * JavascriptInterface methods run on a WebView background thread. The work is posted to
         * the main thread, where webView.url can be read for the origin check.
         */
        @JavascriptInterface
        fun call(json: String?) {
            // A null or blank message is dropped before anything is posted.
            if (json.isNullOrBlank()) return
            mainHandler.post { if (isFromPageOrigin()) handleCallFromH5(json) }
        }

        @JavascriptInterface
        fun callback(callbackId: String?, resultJson: String?) {
            // A reply without an id cannot be matched, so it is dropped before anything is posted.
            if (callbackId.isNullOrBlank()) return
            mainHandler.post { if (isFromPageOrigin()) handleCallbackFromH5(callbackId, resultJson) }
        }
    }
}
