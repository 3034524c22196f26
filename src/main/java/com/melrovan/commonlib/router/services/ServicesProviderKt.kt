/*
 * Caches the services provider: the first read resolves it through obtainServices and stores it in
 * _servicesPrivate. Later reads return that instance until the field is set back to null.
 */
@file:JvmName("ServicesProviderKt")

package com.melrovan.commonlib.router.services

import com.melrovan.commonlib.router.services.api.IServicesProviderApi

/**
 * Kotlin路由快捷获取IServicesProviderApi方法
 */
val servicesApi: IServicesProviderApi
    get() {
        val currentApi = ServicesProvider._servicesPrivate
        if (currentApi != null) {
            return currentApi
        }
        val newApi = ServicesProvider.obtainServices()
        ServicesProvider._servicesPrivate = newApi
        return newApi
    }
