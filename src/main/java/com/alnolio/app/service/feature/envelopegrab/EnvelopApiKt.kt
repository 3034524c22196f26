@file:JvmName("EnvelopApiKt")

package com.alnolio.app.service.feature.envelopegrab

import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.core.network.RemoteApi

/**
 * Created once on first use; the host is read only then.
 */
val envelopApi = RemoteApi.getApi(
    EnvelopApi::class.java,// 类（Class）
    getApiHostWeb()// 接口域名
)

@JvmName("getEnvelopApiInstance") // the property envelopApi already has the getter getEnvelopApi()
internal fun getEnvelopApi(): EnvelopApi {
    return envelopApi
}
