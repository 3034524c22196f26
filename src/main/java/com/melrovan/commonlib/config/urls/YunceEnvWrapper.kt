/*
 * Host set for the yunce environment, registered with EnvWrapper under envYunce. Every host is a
 * constructor default, so a caller can override a single one and keep the rest.
 */
package com.melrovan.commonlib.config.urls

class YunceEnvWrapper(
    override val miniProgramType: Int = 2,
    override val uaHost: String = "https://ua-yunceshi.corpnet.example/",
    override val apiHostWeb: String = "https://web-yunceshi.learnhub.example/",
    override val apiHostB2C: String = "https://b2c-yunceshi.learnhub.example/",
    override val hyBird: String = "https://www-yunceshi.learnhub.example",
    override val imType: String = "yunceshi",
    override val uploadHost: String = "https://traffic-yunceshi.learnhub.example/",
    override val aiHost: String = "https://ai-yunceshi.aiplatform.example/",
) : EnvWrapper(envYunce)
