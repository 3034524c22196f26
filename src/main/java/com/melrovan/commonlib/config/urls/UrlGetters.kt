package com.melrovan.commonlib.config.urls

/**
 * The hosts as UrlConfig holds them now (after initEnv), unlike the vals in UrlConfigKt, which
 * are copied once.
 */
fun getApiHostWeb(): String = UrlConfig.apiHostWeb

fun getApiHostB2C(): String = UrlConfig.apiHostB2C

fun getUploadHost(): String = UrlConfig.uploadHost

fun getHyBirdNew(): String = UrlConfig.hyBirdNew

fun getMiniProgramType(): Int = UrlConfig.miniProgramType
