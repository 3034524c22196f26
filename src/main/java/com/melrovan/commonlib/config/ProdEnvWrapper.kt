/*
 * Supplies the "prod" environment's defaults: the production hosts, miniProgramType 0 and imType
 * "prod"; a constructor argument can override each value.
 */
package com.melrovan.commonlib.config

class ProdEnvWrapper(
    override val miniProgramType: Int = 0,
    override val uaHost: String = "https://ua.company.example/",
    override val apiHostWeb: String = "https://web.school.example/",
    override val apiHostB2C: String = "https://b2c.school.example/",
    override val imType: String = "prod",
) : EnvWrapper("prod")
