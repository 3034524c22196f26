package com.melrovan.commonlib.feature.um.apm.internal

/**
 * APM 上报的异常基类
 */
abstract class APMException(msg: String) : Exception(msg)
