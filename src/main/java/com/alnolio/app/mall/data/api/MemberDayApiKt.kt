@file:JvmName("MemberDayApiKt")

package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * Binds MemberDayApi to apiHostWeb, so relative paths resolve under that host.
 */
val memberDayApi: MemberDayApi
    get() = RemoteApi.getApi(MemberDayApi::class.java, apiHostWeb)
