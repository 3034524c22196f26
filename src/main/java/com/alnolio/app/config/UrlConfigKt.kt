/*
 * These are top-level copies taken once, when this file class initializes. Later initEnv calls do
 * not update them.
 */
@file:JvmName("UrlConfigKt")

package com.alnolio.app.config

val apiHostWeb: String = UrlConfig.apiHostWeb
val apiHostB2C: String = UrlConfig.apiHostB2C
val miniProgramType: Int = UrlConfig.miniProgramType
val imType: String = UrlConfig.imType
val imHost: String = UrlConfig.imHost
val imPort: Int = UrlConfig.imPort
val uaHost: String = UrlConfig.uaHost
