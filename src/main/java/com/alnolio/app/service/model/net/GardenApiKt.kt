/*
 * Gives callers a GardenApi built by RemoteApi on the apiHostWeb host.
 */
@file:JvmName("GardenApiKt")

package com.alnolio.app.service.model.net

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

fun getGardenApi(): GardenApi = RemoteApi.getApi(GardenApi::class.java, apiHostWeb)
