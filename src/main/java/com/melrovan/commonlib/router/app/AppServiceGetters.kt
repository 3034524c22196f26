package com.melrovan.commonlib.router.app

import com.melrovan.commonlib.router.app.service.IAppService
import com.melrovan.commonlib.router.app.service.TempAppService

/**
 * Function forms of [appService] and [appTempService]; both cache the first instance.
 */
fun getAppService(): IAppService = appService

fun getAppTempService(): TempAppService = appTempService
