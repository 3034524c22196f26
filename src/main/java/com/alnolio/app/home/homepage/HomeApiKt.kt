/*
 * Builds one HomeApi proxy against apiHostWeb when the file loads and always returns it.
 */
@file:JvmName("HomeApiKt")

package com.alnolio.app.home.homepage

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

private val homeApi = RemoteApi.getApi(HomeApi::class.java, apiHostWeb)

fun getHomeApi(): HomeApi {
    return homeApi
}
