@file:JvmName("OrderApiKt")

package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * Binds OrderApi to apiHostWeb, so relative paths resolve under that host.
 */
fun getOrderApi(): OrderApi {
    return RemoteApi.getApi(OrderApi::class.java, apiHostWeb)

}
