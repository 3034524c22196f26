/*
 * Caller-tagged environment reported as env "env:<tag>"; a non-empty web or B2C host replaces the
 * inherited one, while an empty one falls back to the DefaultWrapper getter.
 */
package com.melrovan.commonlib.config.urls

/**
 * 自定义环境
 */
class CustomEnvWrapper(
    val tag: String,
    val web: String = "",
    val b2c: String = "",
) : DefaultWrapper("env:${tag}") {
    fun getTitle() = "$tag:${web}"

    override val apiHostWeb: String
        get() = web.takeUnless { it.isEmpty() } ?: super.apiHostWeb

    override val apiHostB2C: String
        get() = b2c.takeUnless { it.isEmpty() } ?: super.apiHostB2C
}
