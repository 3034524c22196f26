/*
 * Caches the user config service in UserProvider._usrApiPrivate the first time userApi is read and
 * returns that instance afterwards. usrInit, in contrast, runs a fresh router lookup and cast on
 * every read.
 */
@file:JvmName("UserProviderKt")

package com.melrovan.commonlib.router.usr

import com.melrovan.commonlib.router.ModuleInit
import com.melrovan.commonlib.router.getRouter
import com.melrovan.commonlib.router.usr.service.IUserConfigService

/**
 * Kotlin路由快捷获取IUserConfigService方法
 */
val userApi: IUserConfigService
    get() {
        val currentApi = UserProvider._usrApiPrivate
        if (currentApi != null) {
            return currentApi
        }
        val newApi = UserProvider.obtainUserApi()
        UserProvider._usrApiPrivate = newApi
        return newApi
    }


val usrInit: ModuleInit
    get() = getRouter().build(UserPath.api_usrInit).navigation() as ModuleInit
