package com.melrovan.commonlib.router.app

import com.melrovan.commonlib.router.router
import com.melrovan.commonlib.router.app.service.IAppService
import com.melrovan.commonlib.router.app.service.TempAppService

object AppServiceProvider {
    internal var internalService: IAppService? = null
    internal var internalTempService: TempAppService? = null

    /**
     * If the route yields null or another type, the cast throws.
     */
    internal fun obtainAppService(): IAppService {
        val appService: IAppService = router.build(AppPath.SERVICE_MAIN).navigation() as IAppService
        return appService
    }

    internal fun obtainTempService(): TempAppService {
        val tempService: TempAppService = router.build(AppPath.SERVICE_TEMP).navigation() as TempAppService
        return tempService
    }
}
