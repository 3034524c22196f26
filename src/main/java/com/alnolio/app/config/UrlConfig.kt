/*
 * Holds mutable global endpoint settings that initEnv copies from the wrapper chosen by
 * environment name.
 */
package com.alnolio.app.config

object UrlConfig {
    private var enviroment: String = ""

    /**
     * Web后台接口
     */
    var apiHostWeb: String = ""

    /**
     * B2C接口
     */
    var apiHostB2C: String = ""

    /**
     * 小程序版本类型
     */
    var miniProgramType: Int = 0

    /**
     * IM类型
     */
    var imType: String = ""

    /**
     * UA（通行证）
     */
    @Deprecated("说是这个没有用了，服务关了，需要确认相关操作并且删除")
    var uaHost: String = ""

    fun initEnv(env: String) {
        enviroment = env
        // An empty block leaves an empty name with LocalEnvWrapper values. An unknown name throws
        // here, before any field is assigned.
        val envWrapper = EnvWrapper.Factory.getEnv(enviroment) { }
        uaHost = envWrapper.uaHost
        apiHostWeb = envWrapper.apiHostWeb
        apiHostB2C = envWrapper.apiHostB2C
        miniProgramType = envWrapper.miniProgramType
        imType = envWrapper.imType

        // With "host:9000", imHost gets "host" and imPort gets 9000. A value without a colon
        // throws an index error, and a non-numeric port throws NumberFormatException.
        imHost = envWrapper.imHost.split(":")[0]
        imPort = envWrapper.imHost.split(":")[1].toInt()
    }

    var imHost: String = ""
    var imPort: Int = 0
}
