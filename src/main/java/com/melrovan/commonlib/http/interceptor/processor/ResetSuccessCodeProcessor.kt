/*
 * Response processor that rewrites the JSON body of a successful HTTP response by adding a boolean
 * success field. The field is true only when the body's code equals the success code for the
 * request's host. If the code is one of a fixed set of login-invalid codes, it also shows the
 * server message as a toast, logs the user out and opens the login screen on the UI thread. A
 * two-second debounce flag, shared by all instances, limits how often that happens. If parsing
 * fails, the body is left as it was and the exception message is stored as an attribute.
 */
package com.melrovan.commonlib.http.interceptor.processor

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.melrovan.commonlib.config.urls.getApiHostB2C
import com.melrovan.commonlib.http.model.REP_SUCCESS_CODE
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.router.usr.toLoginDefault
import com.melrovan.core.network.internal.interceptor.UnifiedResponseInterceptor
import com.melrovan.utils.ThreadUtils
import com.melrovan.utils.kotlinext.toast
import okhttp3.HttpUrl

/**
 * 修改success字段success and toast错误信息
 */
class ResetSuccessCodeProcessor : UnifiedResponseInterceptor.ResponseProcessor {

    companion object {
        private const val SUCCESS_CODE_B2C = "1000"
        private const val SUCCESS_CODE_WEB = REP_SUCCESS_CODE

        // 防抖逻辑
        private const val LOGIN_INVALID_COOLDOWN_MILLIS = 2000L

        /**
         * The flag lives in the companion, so the debounce covers every instance; the reset is
         * posted to the UI thread while network threads read the flag.
         */
        @Volatile
        private var handlingLoginInvalid = false

        private val LOGIN_INVALID_CODES = setOf(
            "100210",
            "100205",
            "3054",
            "3045",
            "3024",
            "200100",
            "200101",
            "200103",
            "200104",
            "200105",
            "200106"
        )
    }

    override fun process(context: UnifiedResponseInterceptor.ResponseContext) {
        if (context.isSuccess()) {
            val url = context.originalResponse.request.url
            try {
                // Parse response
                val responseJson = JsonParser.parseString(context.currentBody).asJsonObject
                val successCode = if (isB2CUrl(url)) SUCCESS_CODE_B2C else SUCCESS_CODE_WEB
                // A missing code becomes "0", which matches neither success code, so the body gets
                // success=false.
                val code = responseJson["code"]?.asString ?: "0"
                // Login-invalid handling runs in addition to the success rewrite below, not
                // instead of it.
                if (code in LOGIN_INVALID_CODES) {
                    val message = responseJson.stringOrNull("message")
                        ?: responseJson.stringOrNull("msg")
                    handleLoginInvalid(context, message)
                }
                // For a B2C host, "1000" gives true and "100001" gives false; for any other host,
                // the reverse holds.
                val success = code == successCode
                // add replaces any success field the server already sent.
                responseJson.add("success", JsonPrimitive(success))
                val updatedBody = responseJson.toString()
                context.setModifiedBody(updatedBody)
            } catch (e: Exception) {
                // Record error
                context.setAttribute("enhancementError", e.message)
            }
        }
    }

    /**
     * This is a plain substring test on the whole URL, so the B2C host string appearing anywhere
     * in it counts.
     */
    private fun isB2CUrl(url: HttpUrl) = url.toString().contains(getApiHostB2C())


    /**
     * Returns null for an absent or JSON-null field; asString can still throw for an object or
     * array, and the caller's catch absorbs that.
     */
    private fun JsonObject.stringOrNull(key: String): String? {
        val element = get(key) ?: return null
        if (element.isJsonNull) return null
        return element.asString
    }

    private fun handleLoginInvalid(
        context: UnifiedResponseInterceptor.ResponseContext,
        message: String?
    ) {
        if (!shouldHandleLoginInvalid()) return
        ThreadUtils.runOnUiThread {
            toast(message)
            // Each step is wrapped on its own, so a failing logout still lets the navigation to
            // login run.
            runCatching { getUserApi().logout() }.onFailure { it.printStackTrace() }
            runCatching { toLoginDefault() }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Returns true only while the flag is clear, then sets it; the flag stays set until the
     * delayed UI-thread reset 2000 ms later, so login-invalid responses inside that window are
     * ignored.
     */
    private fun shouldHandleLoginInvalid(): Boolean {
        synchronized(this) {
            if (handlingLoginInvalid) return false
            handlingLoginInvalid = true
            ThreadUtils.runOnUiThreadDelayed({
                handlingLoginInvalid = false
            }, LOGIN_INVALID_COOLDOWN_MILLIS)
            return true
        }
    }
}
