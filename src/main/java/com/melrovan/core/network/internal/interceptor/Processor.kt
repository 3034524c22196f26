package com.melrovan.core.network.internal.interceptor

/**
 * 请求/响应处理器的公共父接口
 */
interface Processor {
}
