/*
 * Request processor that signs each request from its attributes. It turns every attribute into a
 * key=value string, sorts the strings, appends "?&" after each, adds a fixed prefix and takes the
 * lowercase MD5 hex. The result is added as a sign header and as an attribute; with no attributes,
 * nothing is added.
 */
package com.melrovan.commonlib.http.interceptor.processor

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.melrovan.core.network.internal.interceptor.UnifiedRequestInterceptor
import com.melrovan.utils.EncryptUtils

/**
 * 签名处理器
 */
class SignPropertyProcessor : UnifiedRequestInterceptor.RequestProcessor {

    companion object {
        private const val MD_PREFIX = "sign-prefix.example?&"
        private const val SIGN_KEY = "sign"
        private const val COMPAT_SIGN_KEY = "compat_sign"
    }

    override fun process(context: UnifiedRequestInterceptor.RequestContext) {
        val params = mutableListOf<String>()
        context.attributes.map { params.add("${it.key}=${toSignValue(it.value)}") }
        if (params.isNotEmpty()) {
            val sign = getSign(params)
            context.addHeader(SIGN_KEY, sign)
            context.setAttribute(SIGN_KEY, sign)
        }
    }

    private fun getSign(params: List<String>): String {
        val signBuilder = StringBuilder()
        val sortedParams = params.toTypedArray()
        // Sorting whole key=value strings makes the signature independent of attribute order: b=2
        // and a=1 always give "a=1?&b=2?&".
        sortedParams.sort()
        for (param in sortedParams) {
            signBuilder.append(param).append("?&")
        }
        return EncryptUtils.encryptMD5ToString("$MD_PREFIX$signBuilder")
            .lowercase()
    }

    /**
     * A list signs as its last element, and an empty list signs as an empty string. JSON strings
     * sign without quotes, and other JSON signs in its serialised form.
     */
    private fun toSignValue(value: Any?): String = when (value) {
        null, JsonNull.INSTANCE -> ""
        is JsonPrimitive -> if (value.isString) value.asString else value.toString()
        is JsonElement -> value.toString()
        is List<*> -> toSignValue(value.lastOrNull())
        else -> value.toString()
    }
}
