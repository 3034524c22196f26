/*
 * Defines the per-environment host settings, with a factory that maps an environment key to one
 * concrete set; subclasses supply every abstract value, while imHost is the same for all of them.
 */
package com.melrovan.commonlib.config

/**
 *  env    环境
 */
abstract class EnvWrapper constructor(val env: String) {

    val imHost = "192.168.133.220:8093"

    abstract val apiHostB2C: String
    abstract val apiHostWeb: String
    abstract val uaHost: String
    abstract val imType: String
    abstract val miniProgramType: Int

    class Factory {
        companion object {
            /**
             * Only the empty key builds DefaultWrapper and runs block on it; block is ignored for
             * the other known keys, and an unknown key throws RuntimeException.
             */
            fun getEnv(env: String, block: ((DefaultWrapper) -> Unit)? = null): EnvWrapper =
                when (env) {
                    "pre" -> PreEnvWrapper()
                    "prod" -> ProdEnvWrapper()
                    "local" -> LocalEnvWrapper()
                    "yunce" -> YunceEnvWrapper()
                    "" -> DefaultWrapper().also { block?.invoke(it) }
                    else -> throw RuntimeException("the env $env is not definition")
                }
        }
    }
}
