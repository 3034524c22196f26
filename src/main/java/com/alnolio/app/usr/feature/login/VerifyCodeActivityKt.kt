/*
 * Reads the web and B2C API hosts from UrlConfig on each access.
 */
@file:JvmName("VerifyCodeActivityKt")

package com.alnolio.app.usr.feature.login

import com.melrovan.commonlib.config.urls.UrlConfig

val webUrl: String
    get() = UrlConfig.apiHostWeb

val b2cUrl: String
    get() = UrlConfig.apiHostB2C
