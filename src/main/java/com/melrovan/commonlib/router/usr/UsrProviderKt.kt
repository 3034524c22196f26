/*
 * Returns the cached user service, routing to create it only while the cache field is still null.
 */
package com.melrovan.commonlib.router.usr

import com.melrovan.commonlib.router.usr.service.UsrConfigProvider

/** 获取用户服务，首次获取时通过路由创建并缓存 */
fun getUsrApi(): UsrConfigProvider {
    var provider = UsrProvider._usrApiPrivate
    if (provider == null) {
        provider = UsrProvider.obtainUserApi()
        UsrProvider._usrApiPrivate = provider
    }
    return provider
}
