@file:JvmName("MemberCodeApiKt")

package com.alnolio.app.usr.feature.membercode

import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * Created once, when this file's class first loads, against getApiHostWeb().
 */
val memberCodeApi: MemberCodeApi = RemoteApi.getApi(MemberCodeApi::class.java, getApiHostWeb())
