/*
 * Pre-release settings as overridable constructor defaults, pairing the production IM type with
 * mini-program type 2.
 */
package com.alnolio.app.config

class PreEnvWrapper(
    override val miniProgramType: Int = 2,
    override val uaHost: String = "https://ua-pre.account.example/",
    override val apiHostWeb: String = "https://web-pre.service.example/",
    override val apiHostB2C: String = "https://b2c-pre.service.example/",
    override val imType: String = "prod"
) : EnvWrapper()
