/*
 * Builds one SplashApi client for the web host when the file loads; getVideoApi returns that
 * shared instance.
 */
@file:JvmName("SplashApiKt")

package com.alnolio.app.service.feature.openscreen

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

private val videoApi: SplashApi = RemoteApi.getApi(SplashApi::class.java, apiHostWeb)

fun getVideoApi(): SplashApi{
    return videoApi
}
