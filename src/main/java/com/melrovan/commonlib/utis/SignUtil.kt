package com.melrovan.commonlib.utis

/**
 * Request signature: the "key=value" pairs sorted, each followed by "?&", after the sign prefix,
 * as an MD5 hex digest (the same scheme as the common lib's SignPropertyProcessor).
 */
object SignUtil {
    private const val MD_PREFIX = "sign-prefix.example?&"

    @JvmStatic
    fun getSign(params: Map<String, String?>): String {
        val pairs = params.map { "${it.key}=${it.value.orEmpty()}" }.sorted()
        val builder = StringBuilder(MD_PREFIX)
        pairs.forEach { builder.append(it).append("?&") }
        return MD5.hexdigest(builder.toString())
    }
}
