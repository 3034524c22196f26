/*
 * Exposes one shared IntegralExchangeApi instance, created by RemoteApi.getApi against apiHostWeb
 * when this file's class initializes.
 */
@file:JvmName("IntegralExchangeApiKt")

package com.alnolio.app.mall.feature.integralexchange

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

val IEApi: IntegralExchangeApi = RemoteApi.getApi(IntegralExchangeApi::class.java, apiHostWeb)
