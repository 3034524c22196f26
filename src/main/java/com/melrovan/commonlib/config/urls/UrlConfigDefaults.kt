/*
 * Exposes UrlConfig values as top-level vals and declares the environment name constants. Each val
 * copies UrlConfig's value once, when this file's class first loads.
 */
@file:JvmName("UrlConfigKt")

package com.melrovan.commonlib.config.urls

const val envLocal = "local"
const val envYunce = "yunce"
const val envPre = "pre"
const val envProd = "prod"

val apiHostWeb: String = UrlConfig.apiHostWeb
val apiHostB2C: String = UrlConfig.apiHostB2C
val hyBirdUrl: String = UrlConfig.hyBirdUrl
val hyBirdNew: String = UrlConfig.hyBirdNew
val miniProgramType = UrlConfig.miniProgramType

val uaHost: String = UrlConfig.uaHost

val uploadHost: String = UrlConfig.uploadHost
val aiHost: String = UrlConfig.aiHost
