/*
 * Exposes the stored Application and the three environment names that EnvWrapper.Factory maps to
 * wrappers.
 */
@file:JvmName("AppConfigKt")

package com.alnolio.app.config

import android.app.Application

fun getApp(): Application = AppConfig.app

const val envLocal: String = "local"
const val envYunce: String = "yunce"
const val envProd: String = "prod"
