/*
 * Chooses the network logging interceptor by build type: the V2 logger in debuggable builds and
 * the SDK's OkHttpInterceptor otherwise.
 */
package com.melrovan.commonlib.http.interceptor

import com.efs.sdk.net.OkHttpInterceptor
import com.melrovan.utils.AppUtils
import kotlin.jvm.JvmStatic
import okhttp3.Interceptor

class OkhttpLogging {
    companion object {
        @JvmStatic
        fun loggingGet(): Interceptor =
            if (AppUtils.isAppDebug()) OkHttpLoggingInterceptorV2() else OkHttpInterceptor()
    }

}
