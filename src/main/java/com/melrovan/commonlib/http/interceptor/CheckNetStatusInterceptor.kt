/*
 * Holds each outgoing request while the device reports no network, polling the connection state on
 * the IO dispatcher, and then forwards the request whether or not the network came back.
 */
package com.melrovan.commonlib.http.interceptor

import android.util.Log
import com.melrovan.commonlib.network.NetworkStatus
import com.melrovan.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 无网络时阻塞等待网络恢复后再请求
 */
class CheckNetStatusInterceptor : Interceptor {
    companion object {
        private val TAG = CheckNetStatusInterceptor::class.simpleName
        private const val RETRY_TIMES = 10
        private const val CHECK_TIME_MILLIS = 900L
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // 如果网络有问题则阻塞等待,然后执行请求
        if (!NetworkStatus.isNetworkConnected) {
            Log.d(TAG, """网络不可用,开始阻塞等待 
$url""")
            // runBlocking parks the OkHttp calling thread until polling ends; the logged time is
            // poll count times 900, e.g. 3 polls logs 2700ms.
            val reTimes = runBlocking {
//                副线程操作
                doWhileNetworkBroke()
            }
            Log.d(TAG, """阻塞结束,耗时:${reTimes * CHECK_TIME_MILLIS}ms 
$url""")
        }
        return chain.proceed(request)
    }

    /**
     * @description: 网络断开后的循环阻塞操作,返回等待的次数
     */
    // note: 这个方法运行在 IO线程
    suspend fun doWhileNetworkBroke() = withContext(Dispatchers.IO) {
        var i = 0
        // At most 10 polls of 900ms, so about 9 seconds at longest; returns 0 when connected on
        // entry.
        while (!NetworkStatus.isNetworkConnected && i < RETRY_TIMES) {
            i++
            delay(CHECK_TIME_MILLIS)
            LogUtils.i("循环:$i,${NetworkStatus.isNetworkConnected}")
        }
        i
    }


}
