/*
 * Cached accessors for the two services. The first read fetches the service through ARouter and
 * stores it in AppServiceProvider, and later reads return the stored instance.
 */
@file:JvmName("AppServiceProviderKt")

package com.melrovan.commonlib.router.app

import com.melrovan.commonlib.router.app.service.IAppService
import com.melrovan.commonlib.router.app.service.TempAppService

val appService: IAppService get() = AppServiceProvider.internalService ?: AppServiceProvider.obtainAppService().also {
    AppServiceProvider.internalService = it
}

val appTempService: TempAppService get() = AppServiceProvider.internalTempService ?: AppServiceProvider.obtainTempService().also {
    AppServiceProvider.internalTempService = it
}
