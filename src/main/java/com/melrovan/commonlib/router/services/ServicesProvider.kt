/*
 * Resolves the services provider through the router on each obtainServices call and casts the
 * result. _servicesPrivate is the cache slot that the servicesApi getter fills.
 */
package com.melrovan.commonlib.router.services

import com.melrovan.commonlib.router.getRouter
import com.melrovan.commonlib.router.services.api.IServicesProviderApi

object ServicesProvider {
    fun obtainServices(): IServicesProviderApi =
        getRouter().build(ServicesPath.API_SERVICES_PROVIDER).navigation() as IServicesProviderApi

    /**
     * 内部不要直接使用此变量
     */
    var _servicesPrivate: IServicesProviderApi? = null
}
