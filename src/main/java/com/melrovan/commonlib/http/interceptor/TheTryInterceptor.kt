/*
 * Wraps the rest of the chain so that a failed call is logged with its URL and reported to APM,
 * then surfaces to the caller as before. Only Exception subclasses are caught, so Errors pass
 * straight through without a log or a report.
 */
package com.melrovan.commonlib.http.interceptor

import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.core.network.internal.ReqError
import com.melrovan.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 *
 * 记录并上报请求异常后继续抛出
 */
class TheTryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            e.printStackTrace()
            val url = chain.request().url.toString()
            LogUtils.eTag("Okhttp", "error:$url", e.message, e.localizedMessage)
            val exception = ReqError(e)
            APM.reportException(exception.errorWithUrl(url), "httpException")
            // The original exception is rethrown, not the ReqError wrapper, so callers see the
            // same type as without this interceptor.
            throw e
        }


    }



}
