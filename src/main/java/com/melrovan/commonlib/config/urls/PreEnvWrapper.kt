/*
 * Pre environment with every value given as an overridable constructor default; it shares
 * mini-program type 2 with local but uses the prod IM type.
 */
package com.melrovan.commonlib.config.urls

class PreEnvWrapper(
    override val miniProgramType: Int = 2,
    override val uaHost: String = "https://ua-pre.site-a.example/",
    override val apiHostWeb: String = "https://web-pre.site-b.example/",
    override val apiHostB2C: String = "https://b2c-pre.site-b.example/",
    override val hyBird: String = "https://www-pre.site-b.example",
    override val imType: String = "prod",
    override val uploadHost: String = "https://traffic-pre.site-b.example",
    override val aiHost: String = "https://ai-pre.site-c.example/",
) : EnvWrapper("pre")
