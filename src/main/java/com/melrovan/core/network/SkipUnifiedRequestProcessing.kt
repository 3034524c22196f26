package com.melrovan.core.network

/**
 * 用于跳过统一配置之后的请求处理
 */
object SkipUnifiedRequestProcessing
