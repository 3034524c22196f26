@file:JvmName("MemberCodeApiKt")

package com.alnolio.app.usr.feature.membercode

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * Created once, when this file's class first loads, against apiHostWeb.
 */
val memberCodeApi: MemberCodeApi = RemoteApi.getApi(MemberCodeApi::class.java, apiHostWeb)
