/*
 * Creates one ChristmasApi instance through RemoteApi, using apiHostWeb as the host, and shares it
 * as a top-level value.
 */
@file:JvmName("ChristmasApiKt")

package com.alnolio.app.mall.feature.blindboxes

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

val christmasApi = RemoteApi.getApi(
    ChristmasApi::class.java,
    apiHostWeb
)
