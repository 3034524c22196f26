package com.alnolio.app.mall.feature.alurecycle.utils

/**
 * 定位超时异常
 */
class LocationTimeoutException : Exception("定位超时")
