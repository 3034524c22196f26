/*
 * Route path constants for the user module; the provider route uses a different group prefix than
 * the login route.
 */
package com.melrovan.commonlib.router.usr

/**
 * 用户模块路由相关
 */
object UsrPath {

    private const val usrPath = "/usr"


    @Deprecated("因为现在没有完全组件化，不同module用同一个group path会报错")
    private const val temp_usrPath = "/tempUsr"

    /** 用户配置服务 UsrConfigProvider 的路由地址 */
    const val api_usrProvider = "$temp_usrPath/UsrConfigProvider"



    /** 登录页地址 */
    const val activity_login = "$usrPath/login"

}
