/*
 * Collects WebMessageChannel settings through chained setters, each of which writes one private
 * field and returns the same builder. build then packs those fields into a
 * WebMessageChannel.Config, creates the channel and binds it to a lifecycle when an owner was
 * given. The companion factories are shortcuts that run this same chain with a fixed subset of
 * setters. A WebView must be supplied before build, and every other setting keeps its field
 * default unless a setter changes it.
 */
package com.melrovan.commonlib.hybird.h5

import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/**
 * WebMessageChannel 构建器
 * 作用：
 * 简化创建过程 - 链式调用构建复杂对象
 * 参数验证 - 在构建时验证参数
 * 默认值管理 - 提供合理的默认值
 * 配置集中 - 所有配置项集中管理
 */
class WebMessageChannelBuilder {
    private var webView: WebView? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * withLogger, enableDebugLog and disableLog all write this one field, so whichever of them is
     * called last decides the logger.
     */
    private var logger: WebMessageLogger = WebMessageLogger.DEFAULT
    private var globalErrorHandler: ((WebMessageError) -> Unit)? = null
    /**
     * Defaults to 5000 ms; withTimeout accepts only values above zero, so 0 or a negative value
     * throws IllegalArgumentException and leaves this field unchanged.
     */
    private var timeoutMs: Long = 5000L
    private var enableAutoRetry: Boolean = false
    private var maxRetryCount: Int = 3

    fun withWebView(webView: WebView): WebMessageChannelBuilder {
        this.webView = webView
        return this
    }

    fun withLifecycleOwner(lifecycleOwner: LifecycleOwner): WebMessageChannelBuilder {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    fun withLogger(logger: WebMessageLogger): WebMessageChannelBuilder {
        this.logger = logger
        return this
    }

    fun enableDebugLog(): WebMessageChannelBuilder {
        this.logger = WebMessageLogger.DEBUG
        return this
    }

    fun disableLog(): WebMessageChannelBuilder {
        this.logger = WebMessageLogger.NONE
        return this
    }

    fun withErrorHandler(handler: (WebMessageError) -> Unit): WebMessageChannelBuilder {
        this.globalErrorHandler = handler
        return this
    }

    fun withTimeout(timeoutMs: Long): WebMessageChannelBuilder {
        require(timeoutMs > 0) { "超时时间必须大于0" }
        this.timeoutMs = timeoutMs
        return this
    }

    fun withAutoRetry(enable: Boolean, maxRetryCount: Int = 3): WebMessageChannelBuilder {
        this.enableAutoRetry = enable
        require(maxRetryCount >= 0) { "最大重试次数不能为负数" }
        this.maxRetryCount = maxRetryCount
        return this
    }

    /**
     * When callBack is given it is stored on the config as onPageTitleReady; when it is null,
     * onPageTitleReady is set to null.
     */
    fun build(callBack: ((String?) -> Unit)? = null): WebMessageChannel {
        // Throws IllegalStateException when withWebView was never called, before any config or
        // channel is created.
        val webView = this.webView ?: throw IllegalStateException("必须设置 WebView")

        // The arguments are positional, so their order must match Config's constructor: logger,
        // then error handler, then timeout.
        val config = WebMessageChannel.Config(
            logger,
            globalErrorHandler,
            timeoutMs
        )
        config.onPageTitleReady = callBack
        val channel = WebMessageChannel.create(webView, config = config)
        // The channel is bound only when a lifecycle owner was set; otherwise it is returned
        // unbound.
        lifecycleOwner?.let { channel.bindToLifecycle(it) }
        logger.i("WebMessageChannel 构建完成")
        return channel
    }
    companion object {
        fun create(webView: WebView): WebMessageChannel {
            return WebMessageChannelBuilder()
                .withWebView(webView)
                .build()
        }
        fun createWithLifecycle(
            webView: WebView,
            lifecycleOwner: LifecycleOwner
        ): WebMessageChannel {
            return WebMessageChannelBuilder()
                .withWebView(webView)
                .withLifecycleOwner(lifecycleOwner)
                .build()
        }
        fun createDebug(webView: WebView): WebMessageChannel {
            return WebMessageChannelBuilder()
                .withWebView(webView)
                .enableDebugLog()
                .build()
        }
        /**
         * A null lifecycleOwner or errorHandler skips its setter, so the builder defaults stay: no
         * lifecycle binding and no handler. timeoutMs still goes through withTimeout, so a value
         * such as 0 throws IllegalArgumentException.
         */
        fun createCustom(
            webView: WebView,
            lifecycleOwner: LifecycleOwner? = null,
            logger: WebMessageLogger = WebMessageLogger.DEFAULT,
            errorHandler: ((WebMessageError) -> Unit)? = null,
            timeoutMs: Long = 5000L
        ): WebMessageChannel {
            val builder = WebMessageChannelBuilder()
                .withWebView(webView)

            lifecycleOwner?.let { builder.withLifecycleOwner(it) }
            builder.withLogger(logger)
            errorHandler?.let { builder.withErrorHandler(it) }
            builder.withTimeout(timeoutMs)

            return builder.build()
        }
    }
}
