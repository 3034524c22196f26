/*
 * Supplies the "local" environment's defaults, pointing at the test hosts with miniProgramType 2
 * and imType "test"; a constructor argument can override each value.
 */
package com.melrovan.commonlib.config

class LocalEnvWrapper constructor(
    override val miniProgramType: Int = 2,
    override val uaHost: String = "https://ua-test.company.example/",
    override val apiHostWeb: String = "https://web-test.school.example/",
    override val apiHostB2C: String = "https://b2c-test.school.example/",
    override val imType: String = "test",
) : EnvWrapper("local")
