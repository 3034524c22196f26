/*
 * Defines the settings every environment supplies, and a factory that picks a fixed wrapper by
 * name or builds a customizable DefaultWrapper.
 */
package com.alnolio.app.config

abstract class EnvWrapper {
    abstract val miniProgramType: Int
    abstract val uaHost: String
    abstract val apiHostWeb: String
    abstract val apiHostB2C: String
    abstract val imType: String
    /**
     * This host:port string is shared by all subclasses, and UrlConfig.initEnv splits it at the
     * colon.
     */
    val imHost: String = "192.168.133.220:8093"

    class Factory {
        companion object {
            // 环境名为空时返回默认配置，可通过block自定义
            fun getEnv(env: String, block: (DefaultWrapper.() -> Unit)? = null): EnvWrapper {
                when (env) {
                    envLocal -> return LocalEnvWrapper()
                    envYunce -> return YunceEnvWrapper()
                    envProd -> return ProdEnvWrapper()
                }
                if (env.isNotEmpty()) {
                    throw RuntimeException("the env $env is not definition")
                }
                // The block runs with DefaultWrapper as receiver, so its setter calls replace
                // values. A null block keeps the LocalEnvWrapper values.
                return DefaultWrapper().apply { block?.invoke(this) }
            }
        }
    }
}
