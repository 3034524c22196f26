/*
 * Environment settings that start from LocalEnvWrapper values, where each value can be replaced by
 * a supplier lambda through its setter function. EnvWrapper.Factory returns one of these for an
 * empty name and runs the caller's block on it.
 */
package com.alnolio.app.config

/**
 * 基于[LocalEnvWrapper]的自定义环境配置
 */
class DefaultWrapper : EnvWrapper() {
    private val default_ = LocalEnvWrapper()
    /**
     * Each getter invokes its lambda on every read, so a supplier set here can return a different
     * value each time.
     */
    private var _miniProgramType: () -> Int = { default_.miniProgramType }
    private var _uaHost: () -> String = { default_.uaHost }
    private var _apiHostWeb: () -> String = { default_.apiHostWeb }
    private var _apiHostB2C: () -> String = { default_.apiHostB2C }
    private var _imType: () -> String = { default_.imType }

    override val miniProgramType: Int get() = _miniProgramType.invoke()
    override val uaHost: String get() = _uaHost.invoke()
    override val apiHostWeb: String get() = _apiHostWeb.invoke()
    override val apiHostB2C: String get() = _apiHostB2C.invoke()
    override val imType: String get() = _imType.invoke()

    /**
     * The setter name differs from the miniProgramType property it feeds.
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
