/*
 * Builds one shared ConvenienceStoreApi against apiHostWeb when this file's class is first loaded.
 */
@file:JvmName("ConvenienceStoreApiKt")

package com.alnolio.app.mall.feature.conveniencestore

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi

val convenienceApi=
    RemoteApi.getApi(
        ConvenienceStoreApi::class.java,
        apiHostWeb
    )

