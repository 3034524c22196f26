/*
 * Returns the cached mall API, resolving and storing it on first call.
 */
@file:JvmName("MallRouterApiKt")

package com.melrovan.commonlib.router.mall

fun getMallApi(): MallRouterApi {
    return MallProvider.internalApi
        ?: MallProvider.obtain().also {
            MallProvider.internalApi = it
        }
}
