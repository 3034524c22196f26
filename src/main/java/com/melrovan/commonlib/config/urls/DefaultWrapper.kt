/*
 * Fallback environment in which every host getter calls a stored lambda. Each lambda starts by
 * reading the same property from a private LocalEnvWrapper, and the setter methods put a new
 * lambda in its place. Because the lambda runs on every read, a replacement applies from the next
 * read, and a lambda may return a different value each time.
 */
package com.melrovan.commonlib.config.urls

/**
 * 未知环境默认方案
 */
open class DefaultWrapper(env: String = "local") : EnvWrapper(env = env) {

    /**
     * One local instance per wrapper supplies the starting values.
     */
    private val default_ = LocalEnvWrapper()

    private var _miniProgram: () -> Int = { default_.miniProgramType }
    private var _uaHost: () -> String = { default_.uaHost }
    private var _apiHostWeb: () -> String = { default_.apiHostWeb }
    private var _apiHostB2C: () -> String = { default_.apiHostB2C }
    private var _imType: () -> String = { default_.imType }
    private var _hyBird: () -> String = { default_.hyBird }
    private var _uploadHost: () -> String = { default_.uploadHost }
    private var _aiHost: () -> String = { default_.aiHost }

    fun miniProgram(block: () -> Int) {
        _miniProgram = block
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

    fun uploadHost(block: () -> String) {
        _uploadHost = block
    }

    override val miniProgramType: Int get() = _miniProgram()

    override val uaHost: String get() = _uaHost()

    override val apiHostWeb: String get() = _apiHostWeb()

    override val apiHostB2C: String get() = _apiHostB2C()

    override val imType: String get() = _imType()

    /**
     * hyBird and aiHost have no setter here, so they always keep the local values.
     */
    override val hyBird: String get() = _hyBird()

    override val uploadHost: String get() = _uploadHost()

    override val aiHost: String get() = _aiHost()
}
