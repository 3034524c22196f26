/*
 * Gives callers a GameApi built by RemoteApi on the apiHostWeb host.
 */
@file:JvmName("GameApiKt")

package com.alnolio.app.service.model.net

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

fun getGameApi(): GameApi = RemoteApi.getApi(GameApi::class.java, apiHostWeb)
