/*
 * Builds the IBlackboardApi client through RemoteApi for the apiHostWeb host.
 */
package com.alnolio.app.service.feature.blackboard.repo

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

fun getBlackboardApi(): IBlackboardApi = RemoteApi.getApi(IBlackboardApi::class.java, apiHostWeb)
