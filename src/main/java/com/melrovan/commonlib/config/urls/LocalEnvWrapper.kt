/*
 * Local test environment with every value given as a constructor default that each instance can
 * override; DefaultWrapper reads its starting values from one of these.
 */
package com.melrovan.commonlib.config.urls

class LocalEnvWrapper(
    override val miniProgramType: Int = 2,
    override val uaHost: String = "https://ua-test.site-a.example/",
    override val apiHostWeb: String = "https://web-test.site-b.example/",
    override val apiHostB2C: String = "https://b2c-test.site-b.example/",
    override val imType: String = "test",
    override val hyBird: String = "https://www-test.site-b.example",
    override val uploadHost: String = "https://traffic-yunceshi.site-b.example",
    override val aiHost: String = "https://ai-test.site-c.example/",
) : EnvWrapper("local")
