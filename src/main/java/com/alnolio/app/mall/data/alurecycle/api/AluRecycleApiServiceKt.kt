/*
 * Gives a top-level accessor to AluRecycleApiService, built by RemoteApi against apiHostWeb.
 */
package com.alnolio.app.mall.data.alurecycle.api

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * A getter with no backing field, so each read calls RemoteApi.getApi again.
 */
val aluApiService: AluRecycleApiService
    get() = RemoteApi.getApi(AluRecycleApiService::class.java,apiHostWeb)
