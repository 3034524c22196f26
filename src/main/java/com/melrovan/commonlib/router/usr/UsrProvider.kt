/*
 * Resolves the UsrConfigProvider service through the router at UsrPath.api_usrProvider; getUsrApi
 * keeps the result in the public cache field.
 */
package com.melrovan.commonlib.router.usr

import com.melrovan.commonlib.router.router
import com.melrovan.commonlib.router.usr.service.UsrConfigProvider

object UsrProvider {

    /** 缓存的用户服务实例 */
    var _usrApiPrivate: UsrConfigProvider? = null

    /**
     * 通过路由获取 UsrConfigProvider 实例
     */
    fun obtainUserApi(): UsrConfigProvider {
        return router.build(UsrPath.api_usrProvider).navigation() as UsrConfigProvider
    }


}
