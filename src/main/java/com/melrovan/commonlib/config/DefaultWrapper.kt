/*
 * Environment whose values can be overridden one at a time through setter lambdas, falling back to
 * a LocalEnvWrapper for anything not overridden.
 */
package com.melrovan.commonlib.config

class DefaultWrapper : EnvWrapper(envLocal) {
    private val default_ = LocalEnvWrapper()

    /**
     * Bound references call default_'s getters on each read, so values that are not overridden
     * follow LocalEnvWrapper.
     */
    private var _miniProgramType: () -> Int = default_::miniProgramType
    private var _uaHost: () -> String = default_::uaHost
    private var _apiHostWeb: () -> String = default_::apiHostWeb
    private var _apiHostB2C: () -> String = default_::apiHostB2C
    private var _imType: () -> String = default_::imType

    override val miniProgramType: Int
        get() = _miniProgramType()

    override val uaHost: String
        get() = _uaHost()

    override val apiHostWeb: String
        get() = _apiHostWeb()

    override val apiHostB2C: String
        get() = _apiHostB2C()

    override val imType: String
        get() = _imType()

    /**
     * The getter invokes the stored lambda on every read, not once, so a lambda may return a
     * different value each time.
     */
    fun miniProgram(block: () -> Int) {
        _miniProgramType = block
    }

    fun uaHost(block: () -> String) {
        _uaHost = block
    }

    fun apiHostWeb(block: () -> String) {
        _apiHostWeb = block
    }

    fun apiHostB2C(block: () -> String) {
        _apiHostB2C = block
    }

    fun imType(block: () -> String) {
        _imType = block
    }
}
