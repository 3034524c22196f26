/*
 * obtain does a router lookup on each call. internalApi holds the instance that getMallApi caches.
 */
package com.melrovan.commonlib.router.mall

import com.melrovan.commonlib.router.getRouter

object MallProvider {
    fun obtain(): MallRouterApi {
        return getRouter()
            .build(MallPath.mallCommonService)
            .navigation() as MallRouterApi
    }


    internal var internalApi: MallRouterApi? = null


}
