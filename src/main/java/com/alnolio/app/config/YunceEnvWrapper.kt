package com.alnolio.app.config

/**
 * Settings for the environment named yunce, given as overridable constructor defaults.
 * EnvWrapper.Factory returns this wrapper for envYunce.
 */
class YunceEnvWrapper(
    override val miniProgramType: Int = 2,
    override val uaHost: String = "https://ua-yunceshi.account.example/",
    override val apiHostWeb: String = "https://web-yunceshi.service.example/",
    override val apiHostB2C: String = "https://b2c-yunceshi.service.example/",
    override val imType: String = "yunceshi"
) : EnvWrapper()
