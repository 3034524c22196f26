package com.melrovan.commonlib.feature.um.apm

/**
 * The common lib's APM is the foundation's com.melrovan.apm.APM (Umeng crash and custom logs).
 */
typealias APM = com.melrovan.apm.APM
