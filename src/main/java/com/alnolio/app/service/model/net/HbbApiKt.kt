/*
 * Builds an HbbApi through RemoteApi on apiHostWeb unless another base URL is passed.
 */
@file:JvmName("HbbApiKt")

package com.alnolio.app.service.model.net

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

fun hbbApi(baseUrl: String = apiHostWeb): HbbApi = RemoteApi.getApi(
    HbbApi::class.java, baseUrl
)
