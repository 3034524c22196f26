/*
 * Resolves the user config service through the router and exposes some of its answers as
 * Java-static calls. isLogin, token and hasAuthorityVerificationOfAluRecycle all go through the
 * cached userApi getter, so only the first call does a router lookup.
 */
package com.melrovan.commonlib.router.usr

import com.melrovan.commonlib.router.getRouter
import com.melrovan.commonlib.router.usr.service.IUserConfigService

object UserProvider {


    fun obtainUserApi(): IUserConfigService =
        getRouter().build(UserPath.api_usrProvider).navigation() as IUserConfigService

    /**
     * 内部不要直接使用此变量
     */
    internal var _usrApiPrivate: IUserConfigService? = null

    /**
     * @return 是否已登录状态
     */
    @JvmStatic
    fun isLogin(): Boolean = userApi.isLogin()

    @JvmStatic
    fun token(): String = userApi.token()

    @JvmStatic
    fun hasAuthorityVerificationOfAluRecycle(): Boolean = userApi.hasAuthorityVerificationOfAluRecycle()
}
