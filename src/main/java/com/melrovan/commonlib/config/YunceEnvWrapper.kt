/*
 * Supplies the "yunce" environment's defaults: the yunceshi hosts, miniProgramType 2 and imType
 * "yunceshi"; a constructor argument can override each value.
 */
package com.melrovan.commonlib.config

class YunceEnvWrapper constructor(
    override val miniProgramType: Int = 2,
    override val uaHost: String = "https://ua-yunceshi.company.example/",
    override val apiHostWeb: String = "https://web-yunceshi.school.example/",
    override val apiHostB2C: String = "https://b2c-yunceshi.school.example/",
    override val imType: String = "yunceshi",
) : EnvWrapper("yunce")
