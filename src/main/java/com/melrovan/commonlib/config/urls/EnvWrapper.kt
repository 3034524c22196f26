/*
 * Declares the hosts and settings each environment supplies, plus a factory that turns an
 * environment name into a new wrapper instance. Known names map to fixed classes. Any other name
 * becomes a DefaultWrapper that the optional block can configure.
 */
package com.melrovan.commonlib.config.urls

import com.melrovan.commonlib.config.AppConfig

abstract class EnvWrapper(val env: String) {

    abstract val miniProgramType: Int

    abstract val uaHost: String

    abstract val apiHostWeb: String
    abstract val apiHostB2C: String

    abstract val imType: String
    abstract val hyBird: String
    abstract val uploadHost: String
    abstract val aiHost: String

    class Factory {
        companion object {
            // 注意，这里创建的是新实例
            fun getEnv(
                env: String,
                block: (DefaultWrapper.() -> Unit)? = null
            ): EnvWrapper {
                // The block runs only in the unknown-name branch; known names ignore it.
                return when (env) {
                    "prod" -> {
                        ProdEnvWrapper()
                    }

                    "yunce" -> {
                        YunceEnvWrapper()
                    }

                    "pre" -> {
                        PreEnvWrapper()
                    }

                    "local" -> {
                        LocalEnvWrapper()
                    }

                    else -> {
                        // An unknown non-empty name throws when isProd is true; an empty name, or
                        // any unknown name outside prod, is logged to stderr and falls back.
                        // Before AppConfig.init, buildType is still "prod", so a name like "dev"
                        // throws.
                        if (AppConfig.isProd() && env.isNotEmpty()) {
                            throw RuntimeException("the env $env is not definition")
                        } else {
                            System.err.println("the env $env is not definition")
                        }

                        DefaultWrapper().apply {
                            block?.invoke(this)
                        }
                    }
                }
            }
        }
    }
}
