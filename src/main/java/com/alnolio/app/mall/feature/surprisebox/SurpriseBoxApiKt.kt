/*
 * Exposes one SurpriseBoxApi, built by RemoteApi for the apiHostWeb host, created when this file
 * class loads.
 */
@file:JvmName("SurpriseBoxApiKt")

package com.alnolio.app.mall.feature.surprisebox

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

val surpriseBoxApi: SurpriseBoxApi = RemoteApi.getApi(
    SurpriseBoxApi::class.java,
    apiHostWeb
)
