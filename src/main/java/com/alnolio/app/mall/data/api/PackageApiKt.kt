@file:JvmName("PackageApiKt")

package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * Binds PackageApi to apiHostWeb, so relative paths resolve under that host.
 */
fun getPackageApi(): PackageApi {
    return RemoteApi.getApi(PackageApi::class.java, apiHostWeb)
}
