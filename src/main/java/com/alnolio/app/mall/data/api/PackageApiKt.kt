@file:JvmName("PackageApiKt")

package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * Binds PackageApi to getApiHostWeb(), so relative paths resolve under that host.
 */
fun getPackageApi(): PackageApi {
    return RemoteApi.getApi(PackageApi::class.java, getApiHostWeb())
}
