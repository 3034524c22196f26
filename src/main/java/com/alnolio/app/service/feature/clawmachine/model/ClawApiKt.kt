/*
 * Holds one ClawApi client bound to apiHostWeb, created when this file class first loads.
 */
@file:JvmName("ClawApiKt")

package com.alnolio.app.service.feature.clawmachine.model

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

val clawApi: ClawApi = RemoteApi.getApi(ClawApi::class.java, apiHostWeb)
