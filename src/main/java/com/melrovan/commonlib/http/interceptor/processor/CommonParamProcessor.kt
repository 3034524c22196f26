/*
 * Request processor that adds a fixed source header and the app version header to every request
 * and copies both into the request attributes. A source attribute that is already set is kept
 * rather than overwritten, and any empty-form marker attribute is removed.
 */
package com.melrovan.commonlib.http.interceptor.processor

import com.melrovan.commonlib.config.AppConfig
import com.melrovan.core.network.internal.interceptor.UnifiedRequestInterceptor

class CommonParamProcessor : UnifiedRequestInterceptor.RequestProcessor {

    companion object {
        const val EMPTY_FORM_KEY = "rp_empty_form"

        private const val SOURCE_KEY = "source"
        private const val SOURCE_VALUE = "android"
        private const val VERSION_KEY = "version"
        /**
         * The companion reads this once when it is initialised, so a version change at runtime is
         * not picked up.
         */
        private val VERSION_VALUE: String = AppConfig.getAppVersion()
    }

    /**
     * 只添加公共参数
     */
    override fun process(context: UnifiedRequestInterceptor.RequestContext) {
        context.addHeader(SOURCE_KEY, SOURCE_VALUE)
        context.addHeader(VERSION_KEY, VERSION_VALUE)

        val source = context.getAttribute(SOURCE_KEY) ?: SOURCE_VALUE
        context.setAttribute(SOURCE_KEY, source)
        context.setAttribute(VERSION_KEY, VERSION_VALUE)
        // Removal runs only when the marker is present; a missing marker leaves the context
        // unchanged.
        val rm = context.getAttribute(EMPTY_FORM_KEY)
        if (rm != null) {
            context.removeIfHas(EMPTY_FORM_KEY)
        }
    }
}
