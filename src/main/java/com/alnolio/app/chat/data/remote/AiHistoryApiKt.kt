/*
 * Builds AiHistoryApi clients through RemoteApi: one on aiHost for history calls, normalized to
 * end in a slash, and one on apiHostWeb for configuration.
 */
@file:JvmName("AiHistoryApiKt")

package com.alnolio.app.chat.data.remote

import com.melrovan.commonlib.config.urls.aiHost
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

fun getAiHistoryApi(): AiHistoryApi =
    RemoteApi.getApi(AiHistoryApi::class.java, ensureTrailingSlash(aiHost))

fun getAiConfigApi(): AiHistoryApi =
    RemoteApi.getApi(AiHistoryApi::class.java, apiHostWeb)

/**
 * Retrofit needs a base URL ending in a slash: "a/b" becomes "a/b/", and "a/b/" is kept unchanged.
 */
private fun ensureTrailingSlash(url: String): String =
    if (url.endsWith("/")) url else "$url/"
