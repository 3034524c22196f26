/*
 * Production settings as overridable constructor defaults. Of the four fixed wrappers, only this
 * one has mini-program type 0.
 */
package com.alnolio.app.config

class ProdEnvWrapper(
    override val miniProgramType: Int = 0,
    override val uaHost: String = "https://ua.account.example/",
    override val apiHostWeb: String = "https://web.service.example/",
    override val apiHostB2C: String = "https://b2c.service.example/",
    override val imType: String = "prod"
) : EnvWrapper()
