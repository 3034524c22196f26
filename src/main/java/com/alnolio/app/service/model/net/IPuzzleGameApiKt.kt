/*
 * Gives callers an IPuzzleGameApi built by RemoteApi on the apiHostWeb host.
 */
@file:JvmName("IPuzzleGameApiKt")

package com.alnolio.app.service.model.net

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

fun getPuzzleGameApi(): IPuzzleGameApi = RemoteApi.getApi(IPuzzleGameApi::class.java, apiHostWeb)
