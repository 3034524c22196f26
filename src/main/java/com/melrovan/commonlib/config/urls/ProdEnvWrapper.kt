/*
 * Production environment with every value given as an overridable constructor default; its
 * mini-program type is 0, where pre and local use 2.
 */
package com.melrovan.commonlib.config.urls

class ProdEnvWrapper(
    override val miniProgramType: Int = 0,
    override val uaHost: String = "https://ua.site-a.example/",
    override val apiHostWeb: String = "https://web.site-b.example/",
    override val apiHostB2C: String = "https://b2c.site-b.example/",
    override val hyBird: String = "https://www.site-b.example",
    override val imType: String = "prod",
    override val uploadHost: String = "https://traffic.site-b.example",
    override val aiHost: String = "https://ai.site-c.example/",
) : EnvWrapper("prod")
