@file:JvmName("OrderApiKt")

package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * Binds OrderApi to getApiHostWeb(), so relative paths resolve under that host.
 */
fun getOrderApi(): OrderApi {
    return RemoteApi.getApi(OrderApi::class.java, getApiHostWeb())

}
