/*
 * Pairs an OkHttp interceptor with its ordering level, which defaults to 0.
 */
package com.melrovan.core.network.internal

import okhttp3.Interceptor

class InterceptorWrapper(val interceptor: Interceptor, val level: Int = 0)
