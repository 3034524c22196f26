/*
 * Test-environment settings as constructor defaults, any of which may be overridden by argument.
 * DefaultWrapper reads its values.
 */
package com.alnolio.app.config

class LocalEnvWrapper(
    override val miniProgramType: Int = 2,
    override val uaHost: String = "https://ua-test.account.example/",
    override val apiHostWeb: String = "https://web-test.service.example/",
    override val apiHostB2C: String = "https://b2c-test.service.example/",
    override val imType: String = "test"
) : EnvWrapper()
