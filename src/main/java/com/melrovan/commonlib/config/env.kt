package com.melrovan.commonlib.config

import androidx.annotation.StringDef

/**
 * The environment names that AppConfig.init and the EnvWrapper factories take.
 */
@StringDef(envPre, envProd, envYunce, envLocal)
@Retention(AnnotationRetention.SOURCE)
annotation class env
