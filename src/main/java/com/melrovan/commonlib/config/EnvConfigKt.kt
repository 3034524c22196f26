/*
 * Top-level copies of EnvConfig values, read once when this file's class initialises; later
 * initEnv changes are not seen, so first access must come after initEnv.
 */
@file:JvmName("EnvConfigKt")

package com.melrovan.commonlib.config

const val envPre = "pre"
const val envProd = "prod"
const val envYunce = "yunce"
const val envLocal = "local"

val apiHostWeb: String = EnvConfig.apiHostWeb
val apiHostB2C: String = EnvConfig.apiHostB2C


val miniProgramType: Int = EnvConfig.getMiniProgramType()

val uaHost: String = EnvConfig.uaHost

val imType: String = EnvConfig.imType

val imHost: String = EnvConfig.imHost

val imPort: Int = EnvConfig.imPort
