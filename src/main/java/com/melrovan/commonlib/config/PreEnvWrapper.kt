/*
 * Supplies the "pre" environment's defaults: the pre hosts, miniProgramType 2 and imType "prod"; a
 * constructor argument can override each value.
 */
package com.melrovan.commonlib.config

class PreEnvWrapper(
    override val miniProgramType: Int = 2,
    override val uaHost: String = "https://ua-pre.company.example/",
    override val apiHostWeb: String = "https://web-pre.school.example/",
    override val apiHostB2C: String = "https://b2c-pre.school.example/",
    override val imType: String = "prod",
) : EnvWrapper("pre")
