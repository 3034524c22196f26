/*
 * Fetches app services from ARouter by path and holds the cached instances that
 * AppServiceProviderKt fills.
 */
package com.melrovan.commonlib.router.app

import com.melrovan.commonlib.router.router
import com.melrovan.commonlib.router.app.service.IAppService
import com.melrovan.commonlib.router.app.service.TempAppService

object AppServiceProvider {
    internal var internalService: IAppService? = null
    internal var internalTempService: TempAppService? = null

    internal fun obtainAppService(): IAppService {
        // If no provider is registered at this path, navigation returns null and the cast throws.
        return router.build(AppPath.SERVICE_MAIN).navigation() as IAppService
    }

    internal fun obtainTempService(): TempAppService {
        return router.build(AppPath.SERVICE_TEMP).navigation() as TempAppService
    }
}
