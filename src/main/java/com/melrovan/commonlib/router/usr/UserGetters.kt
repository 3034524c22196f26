package com.melrovan.commonlib.router.usr

import com.melrovan.commonlib.router.ModuleInit
import com.melrovan.commonlib.router.usr.service.IUserConfigService

/**
 * Function forms of [userApi] (cached) and [usrInit] (navigated on each call).
 */
fun getUserApi(): IUserConfigService = userApi

fun getUsrInit(): ModuleInit = usrInit
