package com.alnolio.app.mall.feature.active.festival.model

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * festivalApi
 * 节日服务
 */
val festivalApi: FestivalApi = RemoteApi.getApi(FestivalApi::class.java, apiHostWeb)

