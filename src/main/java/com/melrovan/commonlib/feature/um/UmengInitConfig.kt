package com.melrovan.commonlib.feature.um

/**
 * The common lib's name for the foundation's Umeng APM config.
 */
typealias UmengInitConfig = com.melrovan.apm.internal.umeng.UmengInitConfig
